package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

/**
 * Zugriff auf die Android Kontaktdatenbank über den ContentResolver.
 */
public class ContactDataHelper {

    private static final String[] CONTACT_COLUMNS = {Contacts._ID, Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME};

    /**
     * Alle Kontakte, die der Auswahl entsprechen (null: alle), nach Anzeigename sortiert.
     */
    public static Cursor queryContacts(Context context, String selection) {
        return context.getContentResolver().query(Contacts.CONTENT_URI, CONTACT_COLUMNS, selection, null,
                Contacts.DISPLAY_NAME);
    }

    /**
     * Die Kontakte, deren Anzeigename oder eines seiner Wörter mit dem Text beginnt, nach der Regel
     * von AppUtils.matchesPrefix; bei leerem Text alle.
     */
    public static Cursor queryContactsByName(Context context, String text) {
        Cursor contacts = queryContacts(context, null);
        if (text.length() == 0) {
            return contacts;
        }
        MatrixCursor matches = new MatrixCursor(CONTACT_COLUMNS);
        while (contacts.moveToNext()) {
            if (AppUtils.matchesPrefix(contacts.getString(2), text)) {
                matches.addRow(new Object[]{contacts.getLong(0), contacts.getString(1), contacts.getString(2)});
            }
        }
        contacts.close();
        return matches;
    }

    /**
     * Der Kontakt mit diesem Lookup-Key samt Anzeigename, oder null, wenn es ihn nicht mehr gibt.
     */
    public static Cursor queryContact(Context context, String lookupKey, int contactId) {
        Cursor cursor = context.getContentResolver().query(Contacts.CONTENT_URI, CONTACT_COLUMNS,
                Contacts.LOOKUP_KEY + "=?", new String[]{lookupKey}, null);
        if (cursor != null && cursor.getCount() == 0) {
            cursor.close();
            cursor = null;
        }
        return cursor;
    }

    /**
     * Das Foto des Kontakts, oder null, wenn er keines hat.
     */
    public static Bitmap loadContactPhoto(Context context, String lookupKey, long contactId) {
        Bitmap photo = null;
        Cursor cursor = context.getContentResolver().query(Data.CONTENT_URI, new String[]{Photo.PHOTO},
                Data.LOOKUP_KEY + "=? AND " + Data.MIMETYPE + "=?", new String[]{lookupKey, Photo.CONTENT_ITEM_TYPE}, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getBlob(0) != null) {
                byte[] bytes = cursor.getBlob(0);
                photo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            cursor.close();
        }
        return photo;
    }

    /**
     * Schreibt das Foto des Kontakts; null entfernt es.
     *
     * @param rawContactId Roh-Kontakt, der das Foto erhält; 0 für den ersten des Kontakts.
     */
    public static void setContactPhoto(Context context, String lookupKey, int rawContactId, byte[] photo) {
        ContentValues values = null;
        if (photo != null) {
            values = new ContentValues();
            values.put(Photo.PHOTO, photo);
        }
        writeData(context, lookupKey, rawContactId, Photo.CONTENT_ITEM_TYPE, values, true);
    }

    /**
     * Schreibt eine Datenzeile dieser Art in den Kontakt: eine vorhandene wird nur bei replace
     * ersetzt, null löscht sie. Enthalten die Werte einen Typ (Event.TYPE), gilt nur die Zeile
     * dieses Typs; eine Zeile mit gleichem DATA1 bleibt, wie sie ist.
     *
     * @return true, wenn geschrieben wurde.
     */
    static boolean writeData(Context context, String lookupKey, int rawContactId, String mimeType,
            ContentValues values, boolean replace) {
        ContentResolver resolver = context.getContentResolver();
        String where = Data.LOOKUP_KEY + "=? AND " + Data.MIMETYPE + "=?";
        String[] args = new String[]{lookupKey, mimeType};
        if (values == null) {
            return resolver.delete(Data.CONTENT_URI, where, args) > 0;
        }
        if (values.containsKey(Event.TYPE)) {
            where += " AND " + Event.TYPE + "=?";
            args = new String[]{lookupKey, mimeType, values.getAsString(Event.TYPE)};
        }
        Cursor existing = resolver.query(Data.CONTENT_URI, new String[]{Data.DATA1}, where, args, null);
        boolean exists = existing.moveToFirst();
        boolean unchanged = exists && values.containsKey(Data.DATA1) && values.getAsString(Data.DATA1).equals(existing.getString(0));
        existing.close();
        if (exists) {
            return replace && !unchanged && resolver.update(Data.CONTENT_URI, values, where, args) > 0;
        }
        if (rawContactId == 0) {
            rawContactId = findRawContactId(context, lookupKey);
        }
        values.put(Data.RAW_CONTACT_ID, rawContactId);
        values.put(Data.MIMETYPE, mimeType);
        return resolver.insert(Data.CONTENT_URI, values) != null;
    }

    private static int findRawContactId(Context context, String lookupKey) {
        int rawContactId = 0;
        Cursor contact = queryContact(context, lookupKey, 0);
        if (contact != null) {
            contact.moveToFirst();
            Cursor raw = context.getContentResolver().query(RawContacts.CONTENT_URI, new String[]{RawContacts._ID},
                    RawContacts.CONTACT_ID + "=?", new String[]{contact.getString(0)}, null);
            if (raw.moveToFirst()) {
                rawContactId = raw.getInt(0);
            }
            raw.close();
            contact.close();
        }
        return rawContactId;
    }
}
