/*
 * Robolectric tests of contact synchronization. Each test starts a local HTTP server that serves a
 * PNG for any path ending in ".png", answers 404 otherwise, and records every requested URI. Each
 * test also signs in as "Erika" with Graph JSON listing three friends and binds the local contacts
 * Max and Anna to friend ids 201 and 202. Building SyncContactsActivity runs the sync. Contact
 * data rows, photos and yearly calendar events are then read back through the ContentResolver,
 * alongside the progress bar and the result dialog. The last test checks SuggestionActivity's list
 * for an unbound contact.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.CalendarContract;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.SuggestionActivity;
import com.zalnerel.contact_binder.ui.SyncContactsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class SyncTest extends AppTestCase {
    private HttpServer server;
    /**
     * Holds the path plus query of each request, in arrival order, so tests can see which picture
     * size was asked for.
     */
    private final List<String> requests = new ArrayList<String>();
    private String max;
    private String anna;

    @Before
    public void setUpFriends() throws Exception {
        // The served picture is 40x20. With default settings Max's stored photo ends up 20 wide,
        // and with cropping disabled it stays 40, so the width tells the two apart.
        final byte[] picture = ContactListActivityTest.png(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        // Port 0 lets the system pick a free port; signInWithPicture reads the real port back
        // through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            boolean found = exchange.getRequestURI().getPath().endsWith(".png");
            // A length of -1 tells HttpExchange that no body follows, which is what the 404 answer
            // needs.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? picture.length : -1);
            if (found) {
                exchange.getResponseBody().write(picture);
            }
            exchange.close();
        });
        server.start();
        AppPreferences.getInstance().setFacebookUser("Erika");
        max = addContact("Max Beispiel");
        anna = addContact("Anna Alt");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * annaPicture is appended to the server URL as Anna's picture path; a path not ending in
     * ".png" makes the server answer 404. Max's birthday has a year but Anna's ("12/24") has none.
     * Friend 203 gets no binding, which leaves it only as a suggestion candidate.
     */
    private void signInWithPicture(String annaPicture) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        signIn("{\"me\": {\"id\": \"100\", \"name\": \"Erika\"}, \"friends\": ["
                + "{\"id\": \"201\", \"name\": \"Max Beispiel\", \"birthday\": \"08/15/1985\", \"picture\": \"" + url + "max.png\","
                + " \"work\": \"Beispiel GmbH\", \"location\": \"Berlin\", \"about\": \"Hiking\", \"relationship\": \"Married\"},"
                + "{\"id\": \"202\", \"name\": \"Anna Alt\", \"birthday\": \"12/24\", \"picture\": \"" + url + annaPicture + "\"},"
                + "{\"id\": \"203\", \"name\": \"Annabel Lee\"}]}");
        // Only these two contacts are bound under user Erika, so the sync has exactly two contacts
        // to process.
        BindingDatabase.saveBinding(max, contactId(max), "Erika", "201", "Max Beispiel");
        BindingDatabase.saveBinding(anna, contactId(anna), "Erika", "202", "Anna Alt");
    }

    private SyncContactsActivity sync() {
        SyncContactsActivity activity = Robolectric.buildActivity(SyncContactsActivity.class).setup().get();
        idle();
        return activity;
    }

    private void setEvent(String lookupKey, int type, String date) {
        ContentValues values = new ContentValues();
        values.put(Event.START_DATE, date);
        values.put(Event.TYPE, type);
        ContactDataHelper.writeData(app, lookupKey, 0, Event.CONTENT_ITEM_TYPE, values, true);
    }

    /** The contact's date of that Event type, or null. */
    private String event(String lookupKey, int type) {
        // The query filters on lookup key, MIME type and event type together, so a contact's
        // birthday and anniversary rows are told apart. Only the first matching row is read.
        Cursor cursor = app.getContentResolver().query(Data.CONTENT_URI, new String[]{Event.START_DATE},
                Data.LOOKUP_KEY + "=? AND " + Data.MIMETYPE + "=? AND " + Event.TYPE + "=?",
                new String[]{lookupKey, Event.CONTENT_ITEM_TYPE, String.valueOf(type)}, null);
        String date = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return date;
    }

    private int yearlyEvents() {
        // Counts calendar events whose repeat rule is FREQ=YEARLY. These are the events the sync
        // adds while pref_key_add_birthday_to_calendar is on.
        Cursor events = app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null,
                CalendarContract.Events.RRULE + "=?", new String[]{"FREQ=YEARLY"}, null);
        int count = events.getCount();
        events.close();
        return count;
    }

    @Test
    public void syncWritesEachFieldAndReportsTwoContacts() throws Exception {
        signInWithPicture("anna.png");
        // Anna gets an old birthday and Max an anniversary first. With default settings Anna's
        // birthday is replaced by the friend's, while Max's anniversary must survive the sync.
        setEvent(anna, Event.TYPE_BIRTHDAY, "1970-01-01");
        setEvent(max, Event.TYPE_ANNIVERSARY, "2015-06-20");
        // Inserting a calendar named Personal before the sync gives the sync a calendar to add the
        // yearly events to.
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, "Personal");
        app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, calendar);

        SyncContactsActivity activity = sync();

        assertEquals(20, ContactDataHelper.loadContactPhoto(app, max, 0).getWidth());
        // Graph birthdays come as MM/dd/yyyy or MM/dd. So 08/15/1985 becomes 1985-08-15, and
        // 12/24, which has no year, becomes --12-24.
        assertEquals("1985-08-15", event(max, Event.TYPE_BIRTHDAY));
        assertEquals("--12-24", event(anna, Event.TYPE_BIRTHDAY));
        assertEquals("Beispiel GmbH", data(max, Organization.CONTENT_ITEM_TYPE));
        assertEquals("Berlin", data(max, StructuredPostal.CONTENT_ITEM_TYPE));
        assertEquals("Hiking", data(max, Note.CONTENT_ITEM_TYPE));
        assertEquals("Married", data(max, Relation.CONTENT_ITEM_TYPE));
        // Max and Anna each get one yearly event, giving 2.
        assertEquals(2, yearlyEvents());
        // The default image size requests the picture with type=normal.
        assertTrue(requests.contains("/max.png?type=normal"));

        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.progressBar);
        // Both max and progress are 2, one step per bound contact, so the bar ends full.
        assertEquals(2, progress.getMax());
        assertEquals(2, progress.getProgress());
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(result).getMessage().toString();
        assertTrue(message, message.contains("2 contacts were synchronized"));
        assertFalse(message, message.contains("##"));
        // The neutral button is shown after a successful sync. The clicks below show it opens the
        // app's market page, and the positive button finishes the activity.
        assertEquals(View.VISIBLE, result.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());

        result.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.zalnerel.contact_binder", store.getDataString());
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        // A second sync must not add duplicate yearly events (still 2) and must leave Max's
        // anniversary untouched.
        sync();
        assertEquals(2, yearlyEvents());
        assertEquals("2015-06-20", event(max, Event.TYPE_ANNIVERSARY));
    }

    @Test
    public void switchedOffPartsAreLeftAlone() throws Exception {
        signInWithPicture("anna.png");
        setEvent(anna, Event.TYPE_BIRTHDAY, "1970-01-01");
        setEvent(max, Event.TYPE_ANNIVERSARY, "2015-06-20");
        ContactDataHelper.setContactPhoto(app, anna, 0, ContactListActivityTest.png(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, "Personal");
        app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, calendar);
        // Turns off work, birthday replacement, picture replacement and calendar entries, and sets
        // image size "3" with cropping "disabled". commit() writes these synchronously, before the
        // activity is built.
        AppPreferences.getInstance().preferences.edit().putBoolean("pref_key_sync_work", false)
                .putBoolean("pref_key_replace_birthday", false).putBoolean("pref_key_replace_images", false)
                .putBoolean("pref_key_add_birthday_to_calendar", false)
                .putString("pref_key_image_size", "3").putString("pref_key_image_crop", "disabled").commit();

        sync();

        // Work is off, so no Organization row is written, but location is not switched off and
        // still arrives.
        assertNull(data(max, Organization.CONTENT_ITEM_TYPE));
        assertEquals("Berlin", data(max, StructuredPostal.CONTENT_ITEM_TYPE));
        // Anna keeps her old birthday because replacement is off; Max had none, so his birthday is
        // still added.
        assertEquals("1970-01-01", event(anna, Event.TYPE_BIRTHDAY));
        assertEquals("1985-08-15", event(max, Event.TYPE_BIRTHDAY));
        // Anna keeps her 8x8 photo and her picture is never requested. Max's picture is fetched
        // with type=large for size "3" and stays 40 wide because cropping is off.
        assertEquals(8, ContactDataHelper.loadContactPhoto(app, anna, 0).getWidth());
        assertEquals(40, ContactDataHelper.loadContactPhoto(app, max, 0).getWidth());
        assertEquals("[/max.png?type=large]", requests.toString());
        assertEquals(0, yearlyEvents());
    }

    @Test
    public void aPictureThatFailsGivesTheNoInternetMessage() throws Exception {
        // Anna's picture path lacks ".png", so the server answers 404. That failure ends the sync
        // with the no_internet message and the neutral button hidden.
        signInWithPicture("missing");

        SyncContactsActivity activity = sync();

        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.no_internet), shadowOf(result).getMessage().toString());
        assertEquals(View.GONE, result.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    }

    @Test
    public void withoutAnOpenSessionNothingIsSynced() throws Exception {
        signInWithPicture("anna.png");
        // Clearing the active session after sign-in makes the Graph reads find no data, so no
        // field is written and the dialog reports that nothing was synchronized.
        com.facebook.Session.setActiveSession(null);

        SyncContactsActivity activity = sync();

        assertNull(data(max, Organization.CONTENT_ITEM_TYPE));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.contains(activity.getString(R.string.contact_binder_activity_no_contacts_synched)));
    }

    @Test
    public void suggestionsListUnboundContactsWithTheExactMatchChecked() throws Exception {
        signInWithPicture("anna.png");
        // Anna loses her binding and Zora is added without one, yet only one group appears, for
        // Anna; Max stays bound and is not listed.
        BindingDatabase.removeBinding(anna, "Erika");
        addContact("Zora Nobody");

        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        idle();

        ExpandableListView list = activity.getExpandableListView();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.suggestion_progress_bar).getVisibility());
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        View group = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        assertEquals("Anna Alt", ((TextView) group.findViewById(R.id.contact_name)).getText().toString());
        // Anna's group has two candidates: the exact name "Anna Alt" first and checked, then
        // "Annabel Lee" unchecked.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        View exact = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("Anna Alt", ((TextView) exact.findViewById(R.id.facebook_suggestion_name)).getText().toString());
        assertTrue(((CheckBox) exact.findViewById(R.id.facebook_suggestion_selected)).isChecked());
        View other = list.getExpandableListAdapter().getChildView(0, 1, true, null, list);
        assertEquals("Annabel Lee", ((TextView) other.findViewById(R.id.facebook_suggestion_name)).getText().toString());
        assertFalse(((CheckBox) other.findViewById(R.id.facebook_suggestion_selected)).isChecked());
    }
}
