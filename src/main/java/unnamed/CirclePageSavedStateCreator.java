/*
 * Rebuilds CirclePageIndicator.SavedState objects from a Parcel and allocates typed arrays, as
 * Android's Parcelable.Creator contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.CirclePageIndicator;

public final class CirclePageSavedStateCreator implements Parcelable.Creator<CirclePageIndicator.SavedState> {

    @Override
    public CirclePageIndicator.SavedState createFromParcel(Parcel source) {
        return new CirclePageIndicator.SavedState(source);
    }

    @Override
    public CirclePageIndicator.SavedState[] newArray(int size) {
        // The array's slots are all null; Android fills them when it reads.
        return new CirclePageIndicator.SavedState[size];
    }
}
