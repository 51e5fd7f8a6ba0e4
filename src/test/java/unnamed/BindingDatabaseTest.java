/*
 * Exercises BindingDatabase's save, lookup, removal and suggestion queries against the real
 * bindings database, where bindings are keyed by contact lookup key and Facebook user.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.provider.ContactsContract.Contacts;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BindingDatabaseTest extends AppTestCase {

    /**
     * Reads facebook_name from the first row of that user's binding for the contact, or returns
     * null when there is none.
     */
    private static String facebookName(String lookupKey, String user) {
        Cursor cursor = BindingDatabase.getFacebookIdForContact(lookupKey, user);
        String name = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("facebook_name")) : null;
        cursor.close();
        return name;
    }

    @Test
    public void saveUpdatesTheBindingOfTheSameUserAndContact() {
        BindingDatabase.saveBinding("k1", 1, "Erika", "201", "Max");
        // Saving again for the same key and user replaces the earlier binding, while another
        // user's binding of the same contact stays separate.
        BindingDatabase.saveBinding("k1", 1, "Erika", "202", "Moritz");
        BindingDatabase.saveBinding("k1", 1, "Hans", "203", "Anna");

        assertEquals("Moritz", facebookName("k1", "Erika"));
        assertEquals("Anna", facebookName("k1", "Hans"));
        assertEquals(1, bindings("Erika", null));
        // "rit" sits inside "Moritz", so the name filter matches within the name, not only at its
        // start.
        assertEquals(1, bindings("Erika", "rit"));
        assertEquals(0, bindings("Erika", "Max"));
        assertNull(BindingDatabase.getContactBindings(null, null));
        assertNull(BindingDatabase.getFacebookIdForContact("k1", null));
    }

    @Test
    public void removeTakesOneBindingOrAllOfOneUser() {
        BindingDatabase.saveBinding("k1", 1, "Erika", "201", "Max");
        BindingDatabase.saveBinding("k2", 2, "Erika", "202", "Moritz");
        BindingDatabase.saveBinding("k1", 1, "Hans", "203", "Anna");

        BindingDatabase.removeBinding("k1", "Erika");
        assertNull(facebookName("k1", "Erika"));
        assertEquals("Moritz", facebookName("k2", "Erika"));

        BindingDatabase.removeAllBindings("Erika");
        assertEquals(0, bindings("Erika", null));
        assertEquals("Anna", facebookName("k1", "Hans"));
    }

    @Test
    public void suggestionsDropGoneContactsAndSortByContactName() {
        String zora = addContact("Zora Zett");
        String anna = addContact("Anna Alt");
        BindingDatabase.saveBinding(zora, contactId(zora), "Erika", "201", "Z");
        BindingDatabase.saveBinding(anna, contactId(anna), "Erika", "202", "A");
        BindingDatabase.saveBinding("gone", 99, "Erika", "203", "G");
        // Recording starts after the saves, so only the cursors opened by getSuggestions below are
        // checked.
        List<Cursor> bindingCursors = recordBindingCursors();

        ArrayList<ContactBinding> bindings = BindingDatabase.getSuggestions(app, "Erika", null);
        // The binding keyed "gone" has no contact in the provider and is dropped. The rest come
        // ordered by contact name, so Anna comes before Zora even though Zora was saved first.
        assertEquals(2, bindings.size());
        assertEquals("Anna Alt", bindings.get(0).contactName);
        assertEquals("Zora Zett", bindings.get(1).contactName);
        assertEquals(1, BindingDatabase.getSuggestions(app, "Erika", "zett").size());

        app.getContentResolver().delete(Contacts.CONTENT_URI, Contacts.LOOKUP_KEY + "=?", new String[]{zora});
        assertEquals(1, BindingDatabase.getSuggestions(app, "Erika", null).size());
        // A user with no bindings gets null rather than an empty list.
        assertNull(BindingDatabase.getSuggestions(app, "Hans", null));
        assertAllClosed(bindingCursors);
    }
}
