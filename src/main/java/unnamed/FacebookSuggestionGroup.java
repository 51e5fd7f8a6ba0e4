package unnamed;

import java.util.ArrayList;

/**
 * A contact without a binding and the friends suggested for it. The selected index is the friend
 * whose name equals the contact's, or -1.
 */
public class FacebookSuggestionGroup {
	private final String lookupKey;
	private final int contactId;
	private final String contactName;
	private final ArrayList<FacebookSuggestion> suggestions;
	private final int selectedIndex;

	FacebookSuggestionGroup(String lookupKey, int contactId, String contactName,
			ArrayList<FacebookSuggestion> suggestions, int selectedIndex) {
		this.lookupKey = lookupKey;
		this.contactId = contactId;
		this.contactName = contactName;
		this.suggestions = suggestions;
		this.selectedIndex = selectedIndex;
	}

	public String getLookupKey() {
		return lookupKey;
	}

	public int getContactId() {
		return contactId;
	}

	public String getContactName() {
		return contactName;
	}

	public ArrayList<FacebookSuggestion> getSuggestions() {
		return suggestions;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
}
