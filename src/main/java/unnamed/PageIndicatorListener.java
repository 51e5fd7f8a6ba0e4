package unnamed;

import android.support.v4.view.ViewPager;

/**
 * A page indicator that receives the callbacks of {@link ViewPager.OnPageChangeListener}.
 *
 */
public interface PageIndicatorListener extends ViewPager.OnPageChangeListener { }
