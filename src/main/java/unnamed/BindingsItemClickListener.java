package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zalnerel.contact_binder.ui.ContactListActivity;

/**
 * Listener, reicht das anklicken eines Eintrags der Bindungsliste an die Activity weiter.
 *
 */
public class BindingsItemClickListener implements AdapterView.OnItemClickListener {

	final ContactListActivity activity;
	
	public BindingsItemClickListener(ContactListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes all four click arguments on unchanged; the only state kept is the activity.
		activity.onFacebookFriendClick(parent, view, position, id);
	}

}
