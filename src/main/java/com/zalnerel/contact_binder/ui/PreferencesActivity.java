/*
 * Shows the app's settings screen from an XML resource, stored in the shared preferences file
 * named here, and attaches ReminderPreferenceListener to the auto-sync list preference.
 */
package com.zalnerel.contact_binder.ui;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.zalnerel.contact_binder.R;

import unnamed.ReminderPreferenceListener;

    public class PreferencesActivity extends PreferenceActivity {

        @SuppressWarnings("deprecation")
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before addPreferencesFromResource so the inflated preferences read and
            // write this named file and not the default one.
            getPreferenceManager().setSharedPreferencesName("contactBinderPreferences");
            addPreferencesFromResource(R.xml.contactbinderpreferences);
            ListPreference listPreference = (ListPreference) findPreference("pref_key_auto_sync");
            // If the resource has no preference with this key, the screen still loads, just
            // without the listener.
            if (listPreference != null) {
                listPreference.setOnPreferenceChangeListener(new ReminderPreferenceListener(this));
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }

        @Override
        protected void onResume() {
            super.onResume();
        }
    }
