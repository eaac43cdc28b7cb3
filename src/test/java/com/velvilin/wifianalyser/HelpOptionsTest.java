/*
 * Robolectric tests that open the help and options entries from MainActivity and check the intent
 * each one starts. Each target activity is then built from the very intent it was started with, so
 * the chain is followed as a user would tap through it. The first test goes from the drawer to the
 * feedback screen, then to the mail composer, then to the licences page and back Up. The second
 * test checks the settings and rate-me menu items.
 */
package com.velvilin.wifianalyser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class HelpOptionsTest {

    @Test
    public void helpSendsFeedbackAndOpensTheLicencesWhoseUpGoesBack() throws Exception {
        // App.startWithLocation returns a MainActivity that the test then drives without further
        // setup.
        MainActivity main = App.startWithLocation();
        App.choose(main, R.id.nav_help_feedback);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpFeedbackActivity.class.getName(), open.getComponent().getClassName());

        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class, open).setup().get();
        // The first child of the feedback button's parent is taken as the screen's intro text, so
        // this fails if the layout puts anything before that text.
        assertTrue(((TextView) ((ViewGroup) help.findViewById(R.id.feedback_btn).getParent()).getChildAt(0))
                .getText().toString().startsWith("Networks lists"));
        help.findViewById(R.id.feedback_btn).performClick();
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A bare mailto: URI leaves the recipient to the mail app that handles ACTION_SENDTO.
        assertEquals("mailto:", mail.getDataString());
        App.idle();

        help.findViewById(R.id.licenses_btn).performClick();
        open = shadowOf(help).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), open.getComponent().getClassName());

        LicenseActivity licenses = Robolectric.buildActivity(LicenseActivity.class, open).setup().get();
        // The WebView is expected to be the direct child of the content frame, so the activity's
        // content view is the WebView itself.
        WebView page = (WebView) ((ViewGroup) licenses.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
        // Clicking android.R.id.home is the toolbar's Up arrow.
        shadowOf(licenses).clickMenuItem(android.R.id.home);
        assertTrue(licenses.isFinishing());
        // The AndroidNavigateUp shadow keeps the intent Up navigated with, which shows where the
        // licences screen returns to.
        assertEquals(HelpFeedbackActivity.class.getName(), ((AndroidNavigateUp) Shadow.extract(licenses)).upIntent.getComponent().getClassName());
    }

    @Test
    public void optionsMenuOpensSettingsAndTheStoreListing() throws Exception {
        MainActivity main = App.startWithLocation();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_rate_me);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market: URI is built from the application id.
        assertEquals("market://details?id=com.velvilin.wifianalyser", store.getDataString());
    }
}
