// Stand-in for the Facebook Android SDK (a sign-in service), used because the real SDK
// can't be used here. This file is the base of the picker fragments: it holds the
// listeners for the Done button and for errors.
package com.facebook.widget;

import android.support.v4.app.Fragment;

import com.facebook.FacebookException;

import java.util.List;

public abstract class PickerFragment<T> extends Fragment {
    protected OnDoneButtonClickedListener onDoneButtonClickedListener;
    protected OnErrorListener onErrorListener;

    public interface OnDoneButtonClickedListener {
        void onDoneButtonClicked(PickerFragment<?> fragment);
    }

    public interface OnErrorListener {
        void onError(PickerFragment<?> fragment, FacebookException error);
    }

    public void setOnDoneButtonClickedListener(OnDoneButtonClickedListener listener) {
        onDoneButtonClickedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public abstract void loadData(boolean forceReload);

    public abstract List<T> getSelection();
}
