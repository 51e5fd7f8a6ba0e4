/*
 * Shows the help pages in a ViewPager from a HelpPagerAdapter, with a circle indicator tied to the
 * pager; both start on the first page.
 */
package com.zalnerel.contact_binder.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.base.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;

import unnamed.HelpPagerAdapter;

public class HelpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity_layout);
        HelpPagerAdapter adapter = new HelpPagerAdapter();
        ViewPager pager = (ViewPager) findViewById(R.id.helpPagerView);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        CirclePageIndicator indicator  = (CirclePageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setCurrentItem(0);
    }
}
