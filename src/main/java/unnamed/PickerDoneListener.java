/*
 * Ends the friend picker when its done button is pressed. It builds a result intent that echoes
 * the LOOKUP and CONTACT_ID extras of the launching intent and adds the id and name of the first
 * selected friend. It then sets RESULT_OK and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.model.GraphUser;
import com.facebook.widget.PickerFragment;
import com.zalnerel.contact_binder.ui.PickFriendsActivity;

import java.util.List;

public class PickerDoneListener implements PickerFragment.OnDoneButtonClickedListener {
	final PickFriendsActivity activity;
	
	public PickerDoneListener(final PickFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDoneButtonClicked(PickerFragment<?> fragment) {
		Intent resultIntent = new Intent();

		Bundle extras = activity.getIntent().getExtras();
		if (extras != null) {
			final String lookupKey = extras.getString("LOOKUP");
			final int contactId = extras.getInt("CONTACT_ID");
			resultIntent.putExtra("LOOKUP",lookupKey);
			resultIntent.putExtra("CONTACT_ID",contactId);
		}

		List<GraphUser> selectedUsers = activity.friendPicker.getSelection();
		// With no selection the result is still OK but carries no friend extras; only the first
		// selected user is used.
		if (selectedUsers != null && selectedUsers.size() > 0) {
			GraphUser user = selectedUsers.get(0);
			if (user != null) {
				resultIntent.putExtra("FACEBOOK_FRIEND_USER",user.getId());
				resultIntent.putExtra("FACEBOOK_FRIEND_NAME",user.getName());
			}
		}
		activity.setResult(Activity.RESULT_OK, resultIntent);
		activity.finish();
	}
}
