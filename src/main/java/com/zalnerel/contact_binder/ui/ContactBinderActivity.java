/*
 * Builds the dashboard: each of five buttons opens its screen through an OpenScreenClickListener.
 * When a Facebook session is already open, it also sends an asynchronous me request whose result
 * goes to StoreUserCallback.
 */
package com.zalnerel.contact_binder.ui;

import android.os.Bundle;

import com.facebook.Request;
import com.facebook.Session;
import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.base.BaseActivity;

import unnamed.OpenScreenClickListener;
import unnamed.StoreUserCallback;

/**
 * The dashboard that the login leads to: it stores the signed-in Facebook user and opens the
 * app's screens.
 */
public class ContactBinderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setting the listeners throws.
        setContentView(R.layout.contact_binder_activity);
        findViewById(R.id.button_contact_list).setOnClickListener(new OpenScreenClickListener(this, ContactListActivity.class));
        findViewById(R.id.button_synchronize).setOnClickListener(new OpenScreenClickListener(this, SyncContactsActivity.class));
        findViewById(R.id.button_suggestions).setOnClickListener(new OpenScreenClickListener(this, SuggestionActivity.class));
        findViewById(R.id.button_settings).setOnClickListener(new OpenScreenClickListener(this, PreferencesActivity.class));
        findViewById(R.id.button_help).setOnClickListener(new OpenScreenClickListener(this, HelpActivity.class));

        final Session session = Session.getActiveSession();
        // With no session, or one that is not opened, no request is sent; the null check keeps
        // isOpened from being called on null.
        if (session != null && session.isOpened()) {
            // executeAsync returns at once, so the callback runs after onCreate has finished.
            Request.newMeRequest(session, new StoreUserCallback()).executeAsync();
        }
    }
}
