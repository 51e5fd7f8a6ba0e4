package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalnerel.contact_binder.ui.ContactListActivity;

/**
 * Filters the contact list by the text of the search box, each time it changes.
 */
public class SearchTextWatcher implements TextWatcher {
	final ContactListActivity activity;

	public SearchTextWatcher(ContactListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		ContactListActivity.getCursorAdapter(activity).filterByName(s.toString());
	}
}
