package com.zalnerel.contact_binder.ui.base;

import android.support.v4.app.FragmentActivity;

/**
 * The base of screens that host support-library fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {
}
