// Stand-in for the ViewPagerIndicator library's TitlePageIndicator, which can't be had here:
// only its SavedState type is used by the app.
package com.viewpagerindicator;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.TitlePageSavedStateCreator;

public class TitlePageIndicator extends View {

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new TitlePageSavedStateCreator();

        public SavedState(Parcel in) {
            super(in);
        }
    }
}
