/*
 * Rebuilds TitlePageIndicator.SavedState objects from a Parcel and allocates typed arrays, as
 * Android's Parcelable.Creator contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.TitlePageIndicator;

public final class TitlePageSavedStateCreator implements Parcelable.Creator<TitlePageIndicator.SavedState> {

    @Override
    public TitlePageIndicator.SavedState createFromParcel(Parcel source) {
        return new TitlePageIndicator.SavedState(source);
    }

    @Override
    public TitlePageIndicator.SavedState[] newArray(int size) {
        // The array's slots are all null; Android fills them when it reads.
        return new TitlePageIndicator.SavedState[size];
    }
}
