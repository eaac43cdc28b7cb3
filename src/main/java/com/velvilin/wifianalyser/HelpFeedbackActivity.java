/*
 * Help screen with two actions: the feedback button opens a mail app with a preset subject and no
 * recipient, and the licences button opens LicenseActivity.
 */
package com.velvilin.wifianalyser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The help text, the feedback mail and the way to the licences.
 */
public class HelpFeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_help_feedback);

        ButterKnife.bind(this);

        ((ApplicationComponent) com.b.a.a.b_2.a(this))
                .newActivityComponent(new com.b.a.a.a.d(this))
                .inject(this);

        // Null when the theme gives no action bar; only then is the Up arrow left off.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @OnClick(R.id.feedback_btn)
    void onFeedback(View view) {
        // ACTION_SENDTO with a bare mailto: URI offers only apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
        startActivity(intent);
    }

    @OnClick(R.id.licenses_btn)
    void onLicenses(View view) {
        startActivity(new Intent(this, LicenseActivity.class));
    }
}
