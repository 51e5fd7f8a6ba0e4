/*
 * Rebuilds UnderlinePageIndicator.SavedState objects from a Parcel and allocates typed arrays, as
 * Android's Parcelable.Creator contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.UnderlinePageIndicator;

public final class UnderlinePageSavedStateCreator implements Parcelable.Creator<UnderlinePageIndicator.SavedState> {

    @Override
    public UnderlinePageIndicator.SavedState createFromParcel(Parcel source) {
        return new UnderlinePageIndicator.SavedState(source);
    }

    @Override
    public UnderlinePageIndicator.SavedState[] newArray(int size) {
        // The array's slots are all null; Android fills them when it reads.
        return new UnderlinePageIndicator.SavedState[size];
    }
}
