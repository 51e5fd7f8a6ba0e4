/*
 * Hosts Facebook's FriendPickerFragment, configured through intent extras that putPickerExtras
 * writes and that the fragment reads as its arguments. The fragment is added on first creation and
 * found again after re-creation. Errors and the Done button are handed to PickerErrorListener and
 * PickerDoneListener. Data is reloaded on every onStart, and failures are shown in an error
 * dialog.
 */
package com.zalnerel.contact_binder.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.facebook.widget.FriendPickerFragment;
import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.base.BaseFragmentActivity;

import unnamed.PickerErrorListener;
import unnamed.PickerDoneListener;

public class PickFriendsActivity extends BaseFragmentActivity {

    public FriendPickerFragment friendPicker;

    /**
     * These extra keys must match the argument names FriendPickerFragment reads; the caller's
     * intent must carry them for the fragment built in onCreate.
     */
    public static void putPickerExtras(final Intent data, final String facebookId, final boolean multiSelect, final boolean showTitleBar) {
        // Arguments for the fragment are supplied in our intent extras.
        data.putExtra("com.facebook.widget.FriendPickerFragment.UserId", facebookId);
        data.putExtra("com.facebook.widget.FriendPickerFragment.MultiSelect", multiSelect);
        data.putExtra("com.facebook.widget.PickerFragment.ShowTitleBar", showTitleBar);
    }

    public static void showError(PickFriendsActivity pickFriendsActivity, Exception exception) {
        pickFriendsActivity.showErrorDialog(exception);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_friends_activity);

        FragmentManager fm = getSupportFragmentManager();
        // Adding the fragment only when there is no saved state avoids a second copy after
        // re-creation, because the fragment manager restores the first one.
        if (savedInstanceState == null) {
            // First time, set up our fragment.
            Bundle args = getIntent().getExtras();
            friendPicker = new FriendPickerFragment(args);
            fm.beginTransaction().add(R.id.friend_picker_fragment, friendPicker).commit();
        } else {
            // Subsequent (re-create), locate fragment from fragment manager
            friendPicker = (FriendPickerFragment) fm.findFragmentById(R.id.friend_picker_fragment);
        }

        // Both listeners are set in either branch, so a restored fragment is also bound to this
        // new activity instance.
        friendPicker.setOnErrorListener(new PickerErrorListener(this));
        friendPicker.setOnDoneButtonClickedListener(new PickerDoneListener(this));
    }

    private void showErrorDialog(Exception error) {
        // The exception's message becomes the dialog body; OK has a null listener and just
        // dismisses the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.error_dialog_title).setMessage(error.getMessage())
                .setPositiveButton(R.string.ok, null).show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Runs on every start, including a return from the background. Any exception is shown
            // as a dialog instead of being thrown.
            friendPicker.loadData(false);
        } catch (final Exception exception) {
            showErrorDialog(exception);
        }
    }


}
