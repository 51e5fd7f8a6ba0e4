/*
 * Holds one binding row together with its contact's display name; sorting a list of these orders
 * it by that name, ignoring case.
 */
package unnamed;

/**
 * Eine Kontaktbindung mit dem Namen ihres Android-Kontakts, nach diesem sortierbar.
 */
public class ContactBinding implements Comparable<ContactBinding> {
	final int id;
	final String lookupKey;
	final int contactId;
	final String facebookName;
	final String contactName;

	ContactBinding(int id, String lookupKey, int contactId, String facebookName, String contactName) {
		this.id = id;
		this.lookupKey = lookupKey;
		this.contactId = contactId;
		this.facebookName = facebookName;
		this.contactName = contactName;
	}

	@Override
	public int compareTo(ContactBinding other) {
		// Names that differ only in case compare as 0, so their relative order after a sort is
		// left to the sort; a null contactName throws NullPointerException.
		return contactName.compareToIgnoreCase(other.contactName);
	}
}
