// Stand-in for the ViewPagerIndicator library's UnderlinePageIndicator, which can't be had here:
// holds only the state that the app's fade runnables read through the static accessors.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.FadeOutRunnable;
import unnamed.UnderlinePageSavedStateCreator;

/**
 * Draws nothing and reads no attributes, unlike the library view; fadeStep and fades are never
 * set, so they stay 0 and false.
 */
public class UnderlinePageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fadeStep;
    private boolean fades;
    private final Runnable fader = new FadeOutRunnable(this);

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Paint getPaint(UnderlinePageIndicator i) {
        return i.paint;
    }

    public static int getFadeStep(UnderlinePageIndicator i) {
        return i.fadeStep;
    }

    public static boolean getFades(UnderlinePageIndicator i) {
        return i.fades;
    }

    public static Runnable getFadeRunnable(UnderlinePageIndicator i) {
        return i.fader;
    }

    public static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new UnderlinePageSavedStateCreator();

        public SavedState(Parcel in) {
            super(in);
        }
    }
}
