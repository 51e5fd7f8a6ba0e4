/*
 * Menu action for one list row. It reads the lookup key and id of the contact at the stored
 * position from the activity's adapter. When an account is present, it opens PickFriendsActivity
 * and expects a result under request code 1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;

import com.zalnerel.contact_binder.ui.ContactListActivity;
import com.zalnerel.contact_binder.ui.PickFriendsActivity;

public class OpenFriendPickerAction extends ContactActionBase {
	final ContactListActivity activity;
	final int position;
	public OpenFriendPickerAction(ContactListActivity activity,Context context,int stringResId,int position) {
		super(context,stringResId);
		this.activity = activity;
		this.position = position;
	}
	@Override
	public void openFriendPicker() {
		// getItem returns the adapter's cursor moved to that position; any other object is
		// ignored.
		Object obj = ContactListActivity.getCursorAdapter(activity).getItem(position);
        if (obj instanceof Cursor) {
        	Cursor cursor = (Cursor)obj;
			final String lookupKey = cursor.getString(cursor
				.getColumnIndex(Contacts.LOOKUP_KEY));
			final int contactId = cursor.getInt(cursor.getColumnIndex(Contacts._ID));
        	DebugLog.log("lookupKey = "+lookupKey);
        	DebugLog.log("contactId = "+contactId);
        	if (!isAccountMissing()) {
    			Intent intent = new Intent(activity, PickFriendsActivity.class);
    			intent.putExtra("LOOKUP",lookupKey);
    			// PickerDoneListener copies these extras back into the result, so the caller
    			// learns which contact the picked friend belongs to.
    			intent.putExtra("CONTACT_ID", contactId);
    			PickFriendsActivity.putPickerExtras(intent, null, false, true);
    			activity.startActivityForResult(intent, 1);
        	}
        }
		
	}
}
