package com.zalnerel.contact_binder.ui.base;

import android.app.Activity;

/**
 * A plain platform activity, the base of the app's screens.
 */
public class BaseActivity extends Activity {
}
