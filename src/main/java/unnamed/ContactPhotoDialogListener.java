/*
 * Handles the three items of the photo-change dialog. Item 0 starts camera capture into a new
 * image URI kept on the activity, item 1 opens a picker for any openable image, and item 2 clears
 * the current contact's photo and refreshes the list. Results come back to the activity under
 * request codes 3 and 4. The dialog is cancelled after any choice.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zalnerel.contact_binder.ui.ContactListActivity;

/**
 * The button click logic used in ContactListActivity
 * for displaying the photo change dialog.
 */
public class ContactPhotoDialogListener implements DialogInterface.OnClickListener {
	final ContactListActivity activity;

	public ContactPhotoDialogListener(ContactListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			try {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The URI is stored on the activity and then passed as EXTRA_OUTPUT, so the camera
				// app writes the full image to that location.
				ContactListActivity.setImageUri(activity,ImageFileProvider.createImageUri());
				intent.putExtra(MediaStore.EXTRA_OUTPUT,ContactListActivity.getImageUri(activity));
				activity.startActivityForResult(intent, 3);
			} catch (ActivityNotFoundException anfe) {
				Toast.makeText(activity, "Whoops - your device doesn't support capturing images!", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			activity.startActivityForResult(intent, 4);
			break;
		case 2:
			ContactDataHelper.setContactPhoto(activity, ContactListActivity.getContactLookup(activity), 0, null);
			ContactListActivity.getCursorAdapter(activity).notifyDataSetChanged();
			break;
		}
		// Reached for every index; an index other than 0 to 2 only closes the dialog.
		dialog.cancel();
	}
}
