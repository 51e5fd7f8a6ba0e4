/*
 * Rebuilds LinePageIndicator.SavedState objects from a Parcel and allocates typed arrays, as
 * Android's Parcelable.Creator contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.LinePageIndicator;

public final class LinePageSavedStateCreator implements Parcelable.Creator<LinePageIndicator.SavedState> {

    @Override
    public LinePageIndicator.SavedState createFromParcel(Parcel source) {
        return new LinePageIndicator.SavedState(source);
    }

    @Override
    public LinePageIndicator.SavedState[] newArray(int size) {
        // The array's slots are all null; Android fills them when it reads.
        return new LinePageIndicator.SavedState[size];
    }
}
