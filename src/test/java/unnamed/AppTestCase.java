/*
 * Base class for the Robolectric tests. Before each test it registers ContactsStubProvider under
 * the contacts, calendar and media authorities, makes AsyncTasks run inline, and points
 * AppPreferences at this test's preferences file, which it empties. It also clears the active
 * Facebook session and the graph file property. After each test it closes the bindings database
 * and shuts the providers down. Helpers add contacts, read contact data, count bindings, sign in
 * through a graph file and record the bindings database's cursors so a test can check that they
 * were closed.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.Contacts;
import android.provider.MediaStore;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.facebook.Session;
import com.zalnerel.contact_binder.ContactBinderApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import providerstub.ContactsStubProvider;

/**
 * Shared set-up: the contacts, calendar and media stand-in, AsyncTasks run inline, and the static state
 * that outlives a test (the Facebook session, AppPreferences' holder) set afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Application app;
    /**
     * Kept so that closeDatabases shuts down exactly the providers this test registered.
     */
    private final List<ContentProvider> providers = new ArrayList<ContentProvider>();

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        providers.add(Robolectric.setupContentProvider(ContactsStubProvider.class, "com.android.contacts"));
        providers.add(Robolectric.setupContentProvider(ContactsStubProvider.class, "com.android.calendar"));
        providers.add(Robolectric.setupContentProvider(ContactsStubProvider.class, MediaStore.AUTHORITY));
        // With the inline executor, an AsyncTask's background work runs on the calling thread as
        // soon as the task is executed, so tests need not wait for it.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // AppPreferences' holder keeps the first test's context: point it at this test's file.
        AppPreferences.getInstance().preferences = app.getSharedPreferences("contactBinderPreferences", 0);
        // commit writes synchronously, so the emptied preferences are in place before the test
        // body runs.
        AppPreferences.getInstance().preferences.edit().clear().commit();
        Session.setActiveSession(null);
        // Cleared so that a graph file written by signIn in an earlier test isn't read by this
        // one.
        System.clearProperty("facebook.graph.file");
    }

    @After
    public void closeDatabases() {
        ContactBinderApplication.getInstance().getDatabase().close();
        for (ContentProvider provider : providers) {
            provider.shutdown();
        }
    }

    /** The binding count of the user, as BindingDatabase.getContactBindings finds it. */
    protected static int bindings(String facebookUser, String nameFilter) {
        Cursor cursor = BindingDatabase.getContactBindings(facebookUser, nameFilter);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** Reopens the bindings database with a factory that keeps each cursor made from then on. */
    protected List<Cursor> recordBindingCursors() {
        // The current database is closed before the helper is swapped, so the old helper's
        // connection isn't left open; the replacement opens the same file on its next use.
        ContactBinderApplication.getInstance().getDatabase().close();
        final List<Cursor> cursors = new ArrayList<Cursor>();
        ReflectionHelpers.setField(ContactBinderApplication.getInstance(), "databaseHelper",
                new SQLiteOpenHelper(app, "contactbinder.db", (db, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                });
        return cursors;
    }

    protected static void assertAllClosed(List<Cursor> cursors) {
        // An empty list also fails, so a test whose code never queried the database can't pass by
        // checking nothing.
        assertFalse(cursors.isEmpty());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    /** Adds a contact with one raw contact; returns its lookup key. */
    protected String addContact(String name) {
        ContentValues contact = new ContentValues();
        // The key is built from the name, e.g. "Anna Alt" gives "lookup-Anna-Alt", so two contacts
        // with the same name share one key.
        contact.put(Contacts.LOOKUP_KEY, "lookup-" + name.replace(' ', '-'));
        contact.put(Contacts.DISPLAY_NAME, name);
        Uri uri = app.getContentResolver().insert(Contacts.CONTENT_URI, contact);
        ContentValues raw = new ContentValues();
        // The new contact's id is the last segment of the returned URI, and the raw contact is
        // linked to it through CONTACT_ID.
        raw.put(RawContacts.CONTACT_ID, Long.parseLong(uri.getLastPathSegment()));
        app.getContentResolver().insert(RawContacts.CONTENT_URI, raw);
        return contact.getAsString(Contacts.LOOKUP_KEY);
    }

    protected int contactId(String lookupKey) {
        Cursor cursor = ContactDataHelper.queryContact(app, lookupKey, 0);
        // The result of moveToFirst isn't checked, so the lookup key must belong to an existing
        // contact; column 0 is read as its id.
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        cursor.close();
        return id;
    }

    /** The first data1 of that kind for the contact, or null. */
    protected String data(String lookupKey, String mimeType) {
        Cursor cursor = app.getContentResolver().query(Data.CONTENT_URI, new String[]{Data.DATA1},
                Data.LOOKUP_KEY + "=? AND " + Data.MIMETYPE + "=?", new String[]{lookupKey, mimeType}, null);
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }

    /** Writes the Facebook stand-in's Graph file and opens the active session. */
    protected void signIn(String graphJson) throws Exception {
        File file = File.createTempFile("graph", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), graphJson.getBytes(StandardCharsets.UTF_8));
        System.setProperty("facebook.graph.file", file.getPath());
        Session session = new Session(app);
        session.openForRead(new Session.OpenRequest(null));
        Session.setActiveSession(session);
    }

    protected static void idle() {
        // Runs every task queued on the main looper, such as the dialogs or callbacks that a click
        // leaves behind.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
