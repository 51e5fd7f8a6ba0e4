// Stand-in for the Facebook Android SDK (a sign-in service), used because the real SDK
// can't be used here. This file is the login session: opening it succeeds at once, its
// callback is posted to the main thread, and whether it was opened can be saved to and
// restored from a Bundle.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Session {
    private static final String OPENED_KEY = "com.facebook.Session.opened";

    private static Session activeSession;

    private SessionState state = SessionState.CREATED;

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI,
            StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        session.openForRead(new OpenRequest(activity).setCallback(callback));
        return session;
    }

    public static Session restoreSession(Context context, Object tokenCache,
            StatusCallback callback, Bundle bundle) {
        if (bundle == null || !bundle.getBoolean(OPENED_KEY, false)) {
            return null;
        }
        Session session = new Session(context);
        session.state = SessionState.CREATED_TOKEN_LOADED;
        return session;
    }

    public static void saveSession(Session session, Bundle bundle) {
        bundle.putBoolean(OPENED_KEY, session != null && session.isOpened());
    }

    // As with a real sign-in, the callback hears of the opened state later, on the main thread.
    public void openForRead(final OpenRequest request) {
        state = SessionState.OPENED;
        if (request.callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    request.callback.call(Session.this, SessionState.OPENED, null);
                }
            });
        }
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public static class OpenRequest {
        private StatusCallback callback;

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }
}
