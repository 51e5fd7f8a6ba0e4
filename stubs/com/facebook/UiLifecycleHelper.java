// Stand-in for the Facebook Android SDK (a sign-in service), used because the real SDK
// can't be used here. This file follows the host activity's lifecycle; it only saves
// the active session's state.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UiLifecycleHelper {
    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    // The lifecycle methods below do nothing: the stand-in login needs no lifecycle tracking.

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
        Session.saveSession(Session.getActiveSession(), outState);
    }
}
