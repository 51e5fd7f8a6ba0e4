package unnamed;

import android.database.Cursor;
import android.provider.ContactsContract.Contacts;

import com.zalnerel.contact_binder.ui.ContactListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Maps the upper-cased first letter of each display name to the first row starting with it, with
 * section names sorted. Example: rows Bob, alice, Carl give sections A, B, C at rows 1, 0, 2.
 */
public class SectionIndexHelper {

	final ContactListActivity activity;
	private String[] sectionNames;
	private HashMap<String, Integer> positions;

	public SectionIndexHelper(ContactListActivity activity,Cursor cursor) {
		this.activity = activity;
		if (cursor != null) {
			positions = new HashMap<String, Integer>();
			// start before the first row so that it is visited too
			cursor.moveToPosition(-1);
			while (cursor.moveToNext()) {

				String displayName = cursor.getString(cursor
						.getColumnIndex(Contacts.DISPLAY_NAME));
				// Rows without a display name, or with an empty one, get no section.
				if (displayName != null && displayName.length() > 0) {
					String sectionName = displayName.substring(0, 1)
							.toUpperCase();
					if (positions.get(sectionName) == null) {
						positions.put(sectionName, cursor.getPosition());
					}
				}
			}

			// Leaves the cursor on its first row for the adapter.
			cursor.moveToFirst();
			Set<String> setSections = positions.keySet();
			ArrayList<String> arrayListSections = new ArrayList<String>(
					setSections);
			Collections.sort(arrayListSections);
			sectionNames = new String[arrayListSections.size()];
			arrayListSections.toArray(sectionNames);
		}
	}

	public int getSectionPosition(int section) {

		// A section past the end returns the section count, not a row. Example: with 3 sections,
		// section 5 gives 3.
		return section < sectionNames.length ? positions.get(sectionNames[section]) : sectionNames.length;
	}

	public Object[] getSectionNames() {
		return sectionNames;
	}

	/** The section whose first row is the last at or before the position. */
	public int getSectionForPosition(int position) {
		int section = 0;
		int start = -1;
		for (int i = 0; i < sectionNames.length; i++) {
			int first = positions.get(sectionNames[i]);
			if (first <= position && first > start) {
				section = i;
				start = first;
			}
		}
		return section;
	}
}
