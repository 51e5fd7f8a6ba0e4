package com.zalnerel.contact_binder.ui.base;

import android.app.Activity;

/**
 * A plain platform activity for screens that keep the theme's action bar.
 */
public class BaseActionBarActivity extends Activity {
}
