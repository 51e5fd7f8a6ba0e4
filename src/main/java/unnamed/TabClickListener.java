/*
 * Handles a click on a TabView by moving the indicator's ViewPager to that tab's index. When the
 * tab was already current, it also notifies the indicator's OnTabSelectedListener, if one is set.
 */
package unnamed;

import android.view.View;

import com.viewpagerindicator.TabPageIndicator;

public class TabClickListener implements View.OnClickListener {

    final TabPageIndicator indicator;

    public TabClickListener(TabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        // The cast requires that this listener is attached only to TabView instances; any other
        // view throws ClassCastException.
        TabView tabView = (TabView)view;
        // Read before setCurrentItem, because afterwards it would equal newSelected and a repeated
        // click could not be detected.
        final int oldSelected = TabPageIndicator.getViewPager(indicator).getCurrentItem();
        final int newSelected = tabView.getIndex();
        TabPageIndicator.getViewPager(indicator).setCurrentItem(newSelected);
        if (oldSelected == newSelected && TabPageIndicator.getTabSelectedListener(indicator) != null) {
            TabPageIndicator.getTabSelectedListener(indicator).onTabSelected(newSelected);
        }
    }
}
