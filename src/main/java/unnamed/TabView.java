/*
 * A TextView tab styled by the vpiTabPageIndicatorStyle attribute and tied to its
 * TabPageIndicator. It stores the page index it stands for and limits its measured width to the
 * indicator's maximum tab width.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.zalnerel.contact_binder.R;
import com.viewpagerindicator.TabPageIndicator;

public class TabView extends TextView {

    final TabPageIndicator indicator;

    public TabView(TabPageIndicator indicator, Context context) {
        super(context, null, R.attr.vpiTabPageIndicatorStyle);
        this.indicator = indicator;
    }

    private int index;

    public int getIndex() {
        return index;
    }

    /**
     * Static, and returns the value it assigns, so a caller can set the index and use it in one
     * expression.
     */
    public static int setIndex(TabView view, int value) {
        view.index = value;
        return value;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Re-measure if we went beyond our maximum size.
        if (TabPageIndicator.getMaxTabWidth(indicator) > 0 && getMeasuredWidth() > TabPageIndicator.getMaxTabWidth(indicator)) {
            // For example, with a maximum of 200 px and a first pass of 260 px, the width is fixed
            // at exactly 200; a maximum of 0 or less keeps the first measurement.
            super.onMeasure(MeasureSpec.makeMeasureSpec(TabPageIndicator.getMaxTabWidth(indicator), MeasureSpec.EXACTLY),
                heightMeasureSpec);
        }
    }
}
