/*
 * Forwards long clicks on list items to ContactListActivity.onContactLongClick, passing the row
 * view, position and id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zalnerel.contact_binder.ui.ContactListActivity;

public class ContactLongClickListener implements AdapterView.OnItemLongClickListener {

	final ContactListActivity activity;
	
	public ContactLongClickListener(ContactListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> view, View listItem, int position, long id) {
		// Returning true tells the list the long click was consumed, so no ordinary item click
		// follows.
		return activity.onContactLongClick(listItem, position, id);
	}
}
