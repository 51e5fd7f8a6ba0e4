package unnamed;

import android.view.View;

import com.zalnerel.contact_binder.ui.ContactListActivity;

/**
 * A tap on a row's photo remembers that row's contact and shows the photo chooser.
 */
public class ContactPhotoClickListener implements View.OnClickListener {
	final ContactListActivity activity;
	final String lookupKey;

	public ContactPhotoClickListener(ContactListActivity activity, String lookupKey) {
		this.activity = activity;
		this.lookupKey = lookupKey;
	}

	@Override
	public void onClick(View view) {
		ContactListActivity.setContactLookup(activity, lookupKey);
		ContactListActivity.showImageChooser(activity);
	}
}
