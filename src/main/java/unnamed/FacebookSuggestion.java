package unnamed;

/**
 * A Facebook friend suggested for a contact.
 */
public class FacebookSuggestion {
	final String id;
	final String name;

	FacebookSuggestion(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
