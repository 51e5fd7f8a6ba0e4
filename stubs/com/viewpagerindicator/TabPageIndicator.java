// Stand-in for the ViewPagerIndicator library's TabPageIndicator, which can't be had here:
// holds only the state that the app's tab helpers read through the static accessors.
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import unnamed.OnTabSelectedListener;

public class TabPageIndicator extends View {

    private ViewPager pager;
    private OnTabSelectedListener listener;
    private int maxTabWidth;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ViewPager getViewPager(TabPageIndicator i) {
        return i.pager;
    }

    public static OnTabSelectedListener getTabSelectedListener(TabPageIndicator i) {
        return i.listener;
    }

    public static int getMaxTabWidth(TabPageIndicator i) {
        return i.maxTabWidth;
    }
}
