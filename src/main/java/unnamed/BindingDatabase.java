package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract.Data;

import com.zalnerel.contact_binder.ContactBinderApplication;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Zugriff auf die Kontaktbindungen in der app internen SQLite Datenbank.
 *
 */
public class BindingDatabase {

	/**
	 * Gibt die Bindings zu einem bestimmten Facebook-Benutzer zurück.
	 * @param context	Context.
	 * @param facebookUser	Facebook-Benutzer, dessen Bindings gelesen werden.
	 * @param typedText	Optionaler Filter auf den Kontaktnamen.
	 * @return ArrayList mit ContactBinding-Einträgen oder null.
	 */
	synchronized public static ArrayList<ContactBinding> getSuggestions(Context context, String facebookUser, String typedText) {
		// Bindings are read without a name filter; filtering happens below against the current
		// Android display name, not the stored facebook_name.
		Cursor cursorUserBindings = getContactBindings(facebookUser, null);
		ArrayList<ContactBinding> suggestions = null;

		// Returns null when the cursor is null or holds no bindings. A non-null but empty list
		// means every contact was dropped or filtered out.
		if (cursorUserBindings != null && cursorUserBindings.getCount() != 0) {
			suggestions = new ArrayList<ContactBinding>(cursorUserBindings.getCount());

			boolean isTypedText = (typedText != null && typedText != "");
			if (isTypedText) {
				typedText = typedText.toLowerCase();
			}
			
			// Für diese Bindungen die Infos aus der Android Kontaktdatenbank holen.
			while (cursorUserBindings.moveToNext()) {
				String lookupKey = cursorUserBindings.getString(cursorUserBindings.getColumnIndex("lookup_key"));
				int contactId = cursorUserBindings.getInt(cursorUserBindings.getColumnIndex("contact_id"));
				Cursor cursorAndroidContact = ContactDataHelper.queryContact(context, lookupKey, contactId);

				// Wenn kein Kontakt mehr bekannt, binding auch nicht zurückgeben.
				if (cursorAndroidContact == null) {
					continue;
				}

				// A contact cursor with no rows also drops the binding, but the cursor is still
				// closed below.
				if (cursorAndroidContact.moveToFirst()) {
					String contactName = cursorAndroidContact.getString(cursorAndroidContact.getColumnIndex(Data.DISPLAY_NAME));
					
					// Name filtern.
					if (!isTypedText || AppUtils.matchesPrefix(contactName, typedText)) {
						ContactBinding sugg = new ContactBinding(
								cursorUserBindings.getInt(cursorUserBindings.getColumnIndex("_id")),
								lookupKey,
								contactId,
								cursorUserBindings.getString(cursorUserBindings.getColumnIndex("facebook_name")),
								contactName);

						suggestions.add(sugg);
					}
				}

				// Kontaktinformationen Cursor schliessen.
				cursorAndroidContact.close();
			}

			// ContactBinding must be Comparable; the list order comes from its compareTo.
			Collections.sort(suggestions);
		}
		if (cursorUserBindings != null) {
			cursorUserBindings.close();
		}
		
		return suggestions;
	}

	/**
	 * Returns null if either key is null; otherwise the caller must close the cursor. The
	 * arguments go in the order facebookUser, lookupKey, which matches the query's placeholders.
	 */
	public static Cursor getFacebookIdForContact(String lookupKey, String facebookUser) {
		Cursor facebookIdCursor = null;

		if (lookupKey != null && facebookUser != null) {
			SQLiteDatabase db = ContactBinderApplication.getInstance().getDatabase();
			facebookIdCursor = db.rawQuery(BindingQueries.queryGetFacebookIdForContact(), new String[]{facebookUser, lookupKey});
		}
		
		return facebookIdCursor;
	}
	
	public static void removeAllBindings(String facebookUser) {
		SQLiteDatabase db = ContactBinderApplication.getInstance().getDatabase();

		// false builds the DELETE without the lookup_key condition, so every binding of this user
		// is removed.
		String sql = BindingQueries.queryRemoveContactBinding(false);

		// Execute and finish transaction.
		db.beginTransaction();
		try {
			db.execSQL(sql, new String[]{facebookUser});
			db.setTransactionSuccessful();
		} catch(SQLException e) {
			// The SQLException is logged and swallowed. setTransactionSuccessful was not reached,
			// so endTransaction rolls the delete back.
			DebugLog.logError(e.toString());
		} finally {
			db.endTransaction();
		}
	}
	
	/**
	 * Aktualisiert eine bestehende Kontaktbindung oder legt eine neue in der Tabelle "bindings" an.
	 * 
	 * @param lookupKey	Lookup-Key des Kontakts.
	 * @param contactId	Id des Kontakts.
	 * @param facebookUser	Facebook-Benutzer.
	 * @param facebookId	Facebook-Id des gebundenen Partners.
	 * @param facebookName	Facebook-Name des gebundenen Partners.
	 */
	public static void saveBinding(String lookupKey, int contactId, String facebookUser, String facebookId, String facebookName) {
		SQLiteDatabase db = ContactBinderApplication.getInstance().getDatabase();

		// If a row for this user and lookup key exists, it is updated in place; otherwise a new
		// row is inserted. Repeated saves for the same pair therefore reuse the first matching
		// row.
		Cursor cursor = db.rawQuery(BindingQueries.queryGetBindingInfoForContact(), (facebookUser == null || facebookUser.equals("")) ? null : new String[]{facebookUser, lookupKey});
		if(cursor.moveToNext()) {
			int bindingId = cursor.getInt(cursor.getColumnIndex("_id"));
			String sql = BindingQueries.queryUpdateContactBinding();

			// Execute and finish transaction.
			db.beginTransaction();
			try {
				// Only facebook_id and facebook_name change; the stored lookup_key and contact_id
				// stay as they are. The argument order matches SET, SET, WHERE.
				db.execSQL(sql, new String[]{facebookId, facebookName, String.valueOf(bindingId)});
				db.setTransactionSuccessful();
			} catch(SQLException e) {
				DebugLog.logError(e.toString());
			} finally {
				db.endTransaction();
			}
		} else {
			String sql = BindingQueries.queryInsertContactBinding();

			// Execute and finish transaction.
			db.beginTransaction();
			try {
				// The argument order must match the column list in queryInsertContactBinding.
				db.execSQL(sql, new String[]{lookupKey, String.valueOf(contactId), facebookUser, facebookId, facebookName});
				db.setTransactionSuccessful();
			} catch(SQLException e) {
				DebugLog.logError(e.toString());
			} finally {
				db.endTransaction();
			}
		}

		if(cursor != null) {
			cursor.close();
		}
	}

	public static Cursor getContactBindings(String facebookUser, String nameFilter) {
		Cursor bindingSuggestions = null;
		// A null user gives a null cursor, not an empty one. Callers must check for null and close
		// any non-null result.
		if(facebookUser == null) return bindingSuggestions;
			
		SQLiteDatabase db = ContactBinderApplication.getInstance().getDatabase();
		
		// Filter by selected binding name!
		boolean applyFilter = nameFilter != null && nameFilter != "" && nameFilter != "null";
		// The filter is wrapped in % on both sides, so it matches anywhere in facebook_name; for
		// example, "ann" matches "Joanna".
		bindingSuggestions = db.rawQuery(
				BindingQueries.queryGetContactBindingsForFacebookUser(applyFilter),
				applyFilter ? new String[]{facebookUser, "%" + nameFilter + "%"} : new String[]{facebookUser});

		return bindingSuggestions;
	}

	public static void removeBinding(String lookupKey, String facebookUser) {
		// Both keys are required; a null throws before the database is touched.
		if(lookupKey == null || facebookUser == null) {
			throw new IllegalArgumentException("please provide a lookupkey and a facebook user!");
		}
		
		boolean removeSpecificBinding = lookupKey != null;
		
		String sql = null;
		String[] args = null;
		
		SQLiteDatabase db = ContactBinderApplication.getInstance().getDatabase();
		
		if(removeSpecificBinding) {
			args = new String[]{facebookUser, lookupKey};
		} else {
			args = new String[]{facebookUser};
		}

		sql = BindingQueries.queryRemoveContactBinding(removeSpecificBinding);
		
		// Execute and finish transaction.
		db.beginTransaction();
		try {
			db.execSQL(sql, args);
			db.setTransactionSuccessful();
		} catch(SQLException e) {
			DebugLog.logError(e.toString());
		} finally {
			db.endTransaction();
		}
	}
}
