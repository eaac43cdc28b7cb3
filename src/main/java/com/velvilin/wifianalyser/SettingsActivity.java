/*
 * Shows the preference headers and a wifi-scan preference screen, in two panes on extra-large
 * screens. summaryUpdater keeps a bound preference's summary equal to its displayed value.
 * bindPreferenceSummaryToValue attaches it and runs it once with the stored value, so the summary
 * is right before any change is made. isValidFragment limits which fragment classes the headers
 * may open. Up goes to the parent activity unless the superclass handles it first.
 */
package com.velvilin.wifianalyser;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;

import java.util.List;

public class SettingsActivity extends DelegateBaseActivity {
    private static boolean isXLargeTablet(Context context) {
        // Masks out the size bits of screenLayout and compares them with the extra-large size
        // constant.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Any other class name is refused when a header asks to open it, so a new preference
        // fragment has to be listed here.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || WiFiScanPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setupActionBar();
    }

    private void setupActionBar() {
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    private static Preference.OnPreferenceChangeListener summaryUpdater = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            String stringValue = newValue.toString();

            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue maps the stored value to the label shown to the user; a value
                // not in the list gives -1, and the summary is then cleared.
                int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value.
                preference.setSummary(
                        index >= 0
                                ? listPreference.getEntries()[index]
                                : null);

            } else if (preference instanceof RingtonePreference) {
                // For ringtone preferences, look up the correct display value
                // using RingtoneManager.
                if (TextUtils.isEmpty(stringValue)) {
                    // Empty values correspond to 'silent' (no ringtone).
                    preference.setSummary(R.string.pref_ringtone_silent);

                } else {
                    Ringtone ringtone = RingtoneManager.getRingtone(
                            preference.getContext(), Uri.parse(stringValue));

                    if (ringtone == null) {
                        // Clear the summary if there was a lookup error.
                        preference.setSummary(null);
                    } else {
                        // Set the summary to reflect the new ringtone display
                        // name.
                        String name = ringtone.getTitle(preference.getContext());
                        preference.setSummary(name);
                    }
                }

            } else {
                // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.setSummary(stringValue);
            }
            // Returning true lets the preference save the new value.
            return true;
        }
    };

    /**
     * The current value is read with getString, so a bound preference must store a string; an
     * unset key gives the empty string.
     */
    private static void bindPreferenceSummaryToValue(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(summaryUpdater);

        // Trigger the listener immediately with the preference's
        // current value.
        summaryUpdater.onPreferenceChange(preference,
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    @TargetApi(11)
    public static class WiFiScanPreferenceFragment extends PreferenceFragment {

        public WiFiScanPreferenceFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_wifi_scan);
            setHasOptionsMenu(true);
            // The key must exist in R.xml.pref_wifi_scan, because the looked-up preference is used
            // without a null check.
            bindPreferenceSummaryToValue(findPreference("wifi_scan_frequency"));

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();

            // Up inside the fragment starts SettingsActivity again, which shows the header list.
            if (id == android.R.id.home) {
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onIsMultiPane() {
        // Only extra-large screens get headers and content side by side.
        return isXLargeTablet(this);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean result;

        if (item.getItemId() == android.R.id.home) {
            // Up is offered to the superclass first, and NavUtils moves to the parent only if the
            // superclass returns false; either way the Up counts as handled.
            if(!super.onMenuItemSelected(featureId, item)) {
                android.support.v4.app.NavUtils.navigateUpFromSameTask(this);
            }

            result = true;
        }
        else {
            result = super.onMenuItemSelected(featureId, item);
        }

        return result;
    }

    @Override
    @TargetApi(11)
    public void onBuildHeaders(List<PreferenceActivity.Header> target) {
        // Each header from R.xml.pref_headers opens its fragment only if isValidFragment accepts
        // that fragment's class name.
        loadHeadersFromResource(R.xml.pref_headers, target);

    }
}
