// Stand-in for Android's contacts provider (com.android.contacts), calendar provider
// (com.android.calendar) and the media provider's file scan (media): Robolectric has none of
// them, so tests and Start register this in-memory version.
package providerstub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * Keeps contact, calendar and scanned-file rows in an unnamed, in-memory SQLite database; each
 * request picks its table from the Uri's first path segment.
 */
public class ContactsStubProvider extends ContentProvider {

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                StringBuilder data = new StringBuilder();
                for (int i = 1; i <= 14; i++) {
                    data.append(", data").append(i).append(" TEXT");
                }
                String id = "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
                db.execSQL("CREATE TABLE contacts (" + id + "lookup TEXT, display_name TEXT)");
                db.execSQL("CREATE TABLE raw_contacts (" + id + "contact_id INTEGER)");
                db.execSQL("CREATE TABLE data_rows (" + id + "raw_contact_id INTEGER, mimetype TEXT"
                        + data + ", data15 BLOB)");
                db.execSQL("CREATE VIEW data AS SELECT data_rows.*, raw_contacts.contact_id AS"
                        + " contact_id, contacts.lookup AS lookup, contacts.display_name AS"
                        + " display_name FROM data_rows"
                        + " LEFT JOIN raw_contacts ON data_rows.raw_contact_id = raw_contacts._id"
                        + " LEFT JOIN contacts ON raw_contacts.contact_id = contacts._id");
                db.execSQL("CREATE TABLE calendars (" + id + "name TEXT, calendar_displayName TEXT,"
                        + " account_name TEXT, account_type TEXT, visible INTEGER)");
                db.execSQL("CREATE TABLE events (" + id + "calendar_id INTEGER, title TEXT,"
                        + " description TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT,"
                        + " rrule TEXT, allDay INTEGER, eventTimezone TEXT)");
                db.execSQL("CREATE TABLE files (" + id + "_data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return helper.getWritableDatabase().query(table(uri), projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri,
                helper.getWritableDatabase().insert(writeTable(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(writeTable(uri), values,
                writeSelection(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(writeTable(uri),
                writeSelection(uri, selection), selectionArgs);
    }

    // MediaStore.scanFile: the scanned file gets a row, answered with that row's content Uri.
    @Override
    public Bundle call(String method, String path, Bundle extras) {
        // Ignores the method name and extras, unlike the platform media provider, which acts by
        // method.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                helper.getWritableDatabase().insert("files", null, values)));
        return out;
    }

    @Override
    public void shutdown() {
        helper.close();
    }

    @Override
    public String getType(Uri uri) {
        // Always null, whereas the real providers report MIME types.
        return null;
    }

    private static String table(Uri uri) {
        // An id appended after the table is ignored, so update and delete hit every row the
        // selection matches, unlike the real providers' item Uris.
        String table = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        if (!Arrays.asList("contacts", "raw_contacts", "data", "calendars", "events").contains(table)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return table;
    }

    // Data rows are written to data_rows, but selected through the view, so that a selection
    // may name lookup or contact_id.
    private static String writeTable(Uri uri) {
        return table(uri).equals("data") ? "data_rows" : table(uri);
    }

    private static String writeSelection(Uri uri, String selection) {
        if (!table(uri).equals("data") || TextUtils.isEmpty(selection)) {
            return selection;
        }
        return "_id IN (SELECT _id FROM data WHERE " + selection + ")";
    }
}
