/*
 * Signs the user in with a Facebook session and moves on to ContactBinderActivity once the session
 * reaches OPENED. onCreate restores or creates the active session and reopens a cached token
 * without UI. The login button and SessionStatusListener reach the private methods through the
 * static helpers. Lifecycle events are forwarded to a UiLifecycleHelper. The resumed flag, set in
 * onResume and cleared in onPause, keeps state changes from navigating while the screen is not in
 * front.
 */
package com.zalnerel.contact_binder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.base.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;

import unnamed.HelpPagerAdapter;
import unnamed.SessionStatusListener;
import unnamed.LoginClickListener;

public class LoginActivity extends BaseActivity {


    /**
     * True only between onResume and onPause; handleSessionState ignores every state while it is
     * false.
     */
    private boolean resumed = false;
    private Button loginButton;
    /**
     * Built at field initialisation, so it already exists when onCreate passes it to the lifecycle
     * helper and the session calls.
     */
    private Session.StatusCallback statusCallback = new SessionStatusListener(this);

    private UiLifecycleHelper lifecycleHelper;

    private void openFacebookSession() {
        final Session session = Session.getActiveSession();
        // A session that is neither opened nor closed is opened for read in place. An already
        // opened or closed session is replaced by Session.openActiveSession with login UI allowed.
        if (!session.isOpened() && !session.isClosed()) {
            session.openForRead(new Session.OpenRequest(this)
                    .setCallback(statusCallback));
        } else {
            Session.openActiveSession(this, true, statusCallback);
        }
    }

    private void handleSessionState(Session session, SessionState state, Exception exception) {
        // Only make changes if the activity is visible
        if (resumed) {
            if (state.equals(SessionState.OPENED)) {
                startActivity(new Intent(this, ContactBinderActivity.class));
                // Finishing removes the login screen, so Back from the next screen does not return
                // here.
                finish();

            } else if (state.isClosed()) {
                // Do nothing
            }
        }
    }

    public static void triggerFacebookLogin(LoginActivity loginActivity) {
        loginActivity.openFacebookSession();
    }

    public static void forwardSessionState(LoginActivity loginActivity, Session session, SessionState state, Exception exception) {
        loginActivity.handleSessionState(session, state, exception);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against results arriving before onCreate has created the helper.
        if (lifecycleHelper != null) {
            lifecycleHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleHelper = new UiLifecycleHelper(this, statusCallback);
        lifecycleHelper.onCreate(savedInstanceState);

        setContentView(R.layout.login_activity);

        loginButton = (Button) findViewById(R.id.facebook_login_button);
        loginButton.setOnClickListener(new LoginClickListener(this));

        // Restore the Facebook session
        final Session previousSession = Session.getActiveSession();
        // The session is restored only when no session is already active; an existing one is left
        // as it is.
        if (previousSession == null) {

            Session session = null;
            if (savedInstanceState != null) {
                session = Session.restoreSession(this, null, statusCallback, savedInstanceState);
            }
            if (session == null) {
                session = new Session(this);
            }
            Session.setActiveSession(session);
            // A token loaded from the cache is opened straight away, with no button press.
            if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
                session.openForRead(new Session.OpenRequest(this)
                        .setCallback(statusCallback));
            }
        }

        final HelpPagerAdapter adapter = new HelpPagerAdapter();
        final ViewPager pager = (ViewPager) findViewById(R.id.helpPagerView);
        pager.setAdapter(adapter);
        // The pager opens on page index 2 while the indicator is set to 0.
        pager.setCurrentItem(2);
        final CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setCurrentItem(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleHelper.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleHelper.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.onResume();
        resumed = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycleHelper.onSaveInstanceState(outState);
    }


}
