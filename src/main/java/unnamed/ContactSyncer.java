/*
 * Runs two separate jobs for the stored Facebook user. sync walks the user's bindings, reads each
 * binding's facebook_id, fetches that friend and copies photo, birthday, work, location, about and
 * relationship into the contact as AppPreferences allows, reporting each binding to a
 * ProgressListener. findSuggestions fetches the friend list once and, for each contact without a
 * binding, collects the friends whose names match a word of the contact's name. Both wait on
 * Facebook requests and provider queries, so they belong off the UI thread.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.SuggestionActivity;
import com.zalnerel.contact_binder.ui.SyncContactsActivity;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Überträgt die Daten der gebundenen Facebook-Freunde in die Android Kontakte und sucht Freunde
 * für noch nicht gebundene Kontakte.
 */
public class ContactSyncer {

	/**
	 * Synchronisiert alle Bindungen des gespeicherten Facebook-Benutzers.
	 *
	 * @return Anzahl der synchronisierten Kontakte.
	 * @throws ImageLoadException wenn ein Bild nicht geladen werden kann.
	 */
	public static int sync(SyncContactsActivity activity, Session session, ProgressListener listener) throws ImageLoadException {
		AppPreferences prefs = AppPreferences.getInstance();
		String facebookUser = prefs.getFacebookUser();
		int numSynched = 0;
		// Without an opened session or a stored user, 0 is returned before the listener receives
		// any call, including setMax.
		if (session == null || !session.isOpened() || facebookUser == null) {
			return numSynched;
		}
		ArrayList<ContactBinding> bindings = BindingDatabase.getSuggestions(activity, facebookUser, null);
		if (bindings == null) {
			return numSynched;
		}
		// Each loop pass publishes an increment of 1, so a full run reaches this maximum and a
		// stopped run ends short of it.
		listener.setMax(bindings.size());

		for (ContactBinding binding : bindings) {
			// Checked before each binding, so a stop takes effect between contacts, not partway
			// through one contact's writes.
			if (listener.isFinished()) {
				break;
			}
			String facebookId = null;
			// Takes the facebook_id of the first matching row; with no row, facebookId stays null.
			Cursor cursor = BindingDatabase.getFacebookIdForContact(binding.lookupKey, facebookUser);
			if (cursor.moveToFirst()) {
				facebookId = cursor.getString(cursor.getColumnIndex("facebook_id"));
			}
			cursor.close();

			GraphUser friend = Request.executeGraphPathRequestAndWait(session, facebookId);
			// Only friends the request returns are counted, but progress is published for every
			// binding, so the returned count can be lower than the maximum.
			if (friend != null) {
				syncFriend(activity, prefs, binding, friend);
				numSynched++;
			}
			// The thumbnail is loaded after the writes, so it shows any photo this pass has just
			// set.
			listener.publishProgress(1, ContactDataHelper.loadContactPhoto(activity, binding.lookupKey, binding.contactId),
					binding.contactName);
		}
		return numSynched;
	}

	private static void syncFriend(Context context, AppPreferences prefs, ContactBinding binding, GraphUser friend) throws ImageLoadException {
		String lookupKey = binding.lookupKey;

		String picture = friend.getProperty("picture");
		// A photo is written only when photo sync is on, the friend has a picture URL, and either
		// replacing is allowed or the contact has no photo yet.
		if (prefs.isSyncPhoto() && picture != null
				&& (prefs.isReplaceImages() || ContactDataHelper.loadContactPhoto(context, lookupKey, binding.contactId) == null)) {
			// The size's type name is appended as a query parameter; for example, LARGE gives
			// picture + "?type=large".
			Bitmap photo = AppUtils.downloadBitmap(picture + "?type=" + prefs.getImageSize().type);
			if (photo != null && prefs.getImageCropMode() == CropMode.AUTOMATIC) {
				photo = AppUtils.cropToSquare(photo);
			}
			if (photo != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value 100 has no effect; rawContactId 0 sends
				// the bytes to the contact's first raw contact.
				photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
				ContactDataHelper.setContactPhoto(context, lookupKey, 0, stream.toByteArray());
			}
		}

		Date birthday = AppUtils.parseDate(friend.getBirthday());
		if (prefs.isSyncBirthday() && birthday != null) {
			ContentValues values = new ContentValues();
			// Only the form "MM/dd" has a single slash: a birthday without a year, stored as "--MM-dd".
			boolean withoutYear = friend.getBirthday().split("/").length == 2;
			// A date of 14 March formats as "--03-14" without a year, or as "1990-03-14" with year
			// 1990; Locale.US keeps the digits ASCII.
			values.put(Event.START_DATE, new SimpleDateFormat(withoutYear ? "--MM-dd" : "yyyy-MM-dd", Locale.US).format(birthday));
			values.put(Event.TYPE, Event.TYPE_BIRTHDAY);
			// The Event.TYPE value limits writeData to the birthday row, so other events stay. The
			// calendar entry is added only when writeData reports a write, so a repeat sync with
			// an unchanged birthday adds no second event.
			if (ContactDataHelper.writeData(context, lookupKey, 0, Event.CONTENT_ITEM_TYPE, values, prefs.isReplaceBirthday())
					&& prefs.isAddBirthdayToCalendar()) {
				addBirthdayToCalendar(context, binding.contactName, birthday);
			}
		}

		// Each text is written only when the friend has that property, and it replaces an existing
		// row of that kind unless that row's DATA1 already holds the same text.
		if (prefs.isSyncWork()) {
			writeText(context, lookupKey, Organization.CONTENT_ITEM_TYPE, Organization.COMPANY, friend.getProperty("work"));
		}
		if (prefs.isSyncLocation()) {
			writeText(context, lookupKey, StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.FORMATTED_ADDRESS, friend.getProperty("location"));
		}
		if (prefs.isSyncAbout()) {
			writeText(context, lookupKey, Note.CONTENT_ITEM_TYPE, Note.NOTE, friend.getProperty("about"));
		}
		if (prefs.isSyncRelationship()) {
			writeText(context, lookupKey, Relation.CONTENT_ITEM_TYPE, Relation.NAME, friend.getProperty("relationship"));
		}
	}

	private static void writeText(Context context, String lookupKey, String mimeType, String column, String text) {
		if (text != null) {
			ContentValues values = new ContentValues();
			values.put(column, text);
			// rawContactId 0 makes writeData look up the contact's first raw contact when it has
			// to insert a new row.
			ContactDataHelper.writeData(context, lookupKey, 0, mimeType, values, true);
		}
	}

	/**
	 * Legt den Geburtstag als jährlichen ganztägigen Termin im ersten Kalender an; ohne Kalender
	 * geschieht nichts.
	 */
	private static void addBirthdayToCalendar(Context context, String contactName, Date birthday) {
		// Ordered by _ID, so the first row is the calendar with the lowest id.
		Cursor calendars = context.getContentResolver().query(Calendars.CONTENT_URI, new String[]{Calendars._ID}, null, null, Calendars._ID);
		if (calendars == null) {
			return;
		}
		if (calendars.moveToFirst()) {
			Calendar local = Calendar.getInstance();
			local.setTime(birthday);
			// The birthday's local year, month and day are rebuilt at midnight UTC, as an all-day
			// event's start requires; clear() zeroes the time fields first.
			Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			utc.clear();
			utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));

			ContentValues values = new ContentValues();
			values.put(Events.CALENDAR_ID, calendars.getLong(0));
			values.put(Events.TITLE, context.getString(R.string.birthday_event_title, contactName));
			values.put(Events.DTSTART, utc.getTimeInMillis());
			// A recurring event takes a DURATION instead of an end time; here it is one day,
			// repeated each year by the RRULE.
			values.put(Events.DURATION, "P1D");
			values.put(Events.ALL_DAY, 1);
			values.put(Events.EVENT_TIMEZONE, "UTC");
			values.put(Events.RRULE, "FREQ=YEARLY");
			context.getContentResolver().insert(Events.CONTENT_URI, values);
		}
		calendars.close();
	}

	/**
	 * Vorschläge für jeden Kontakt ohne Bindung: die Freunde, deren Name ein Wort des Kontaktnamens
	 * als Wortanfang enthält. Nie null.
	 */
	public static ArrayList<FacebookSuggestionGroup> findSuggestions(SuggestionActivity activity) {
		ArrayList<FacebookSuggestionGroup> groups = new ArrayList<FacebookSuggestionGroup>();
		String facebookUser = AppPreferences.getInstance().getFacebookUser();
		if (facebookUser == null) {
			return groups;
		}
		// Fetched once and reused for every contact below.
		List<GraphUser> friends = Request.executeMyFriendsRequestAndWait(Session.getActiveSession());

		Cursor contacts = ContactDataHelper.queryContacts(activity, null);
		while (contacts.moveToNext()) {
			int contactId = contacts.getInt(0);
			String lookupKey = contacts.getString(1);
			String contactName = contacts.getString(2);
			Cursor binding = BindingDatabase.getFacebookIdForContact(lookupKey, facebookUser);
			// A contact with any binding row for this user gets no suggestions.
			boolean isBound = binding.moveToFirst();
			binding.close();
			if (isBound) {
				continue;
			}

			ArrayList<FacebookSuggestion> suggestions = new ArrayList<FacebookSuggestion>();
			int selectedIndex = -1;
			for (GraphUser friend : friends) {
				// break stops at the first matching word, so a friend is added at most once per
				// contact. For "Anna Berg", a friend matching "Anna" or "Berg" through
				// matchesPrefix is added once; empty words from repeated spaces are skipped.
				for (String word : contactName.split(" ")) {
					if (word.length() > 0 && AppUtils.matchesPrefix(friend.getName(), word)) {
						if (friend.getName().equalsIgnoreCase(contactName)) {
							// The index is the list size before the add, so it points at this
							// friend; a later exact match in the friend list overwrites an earlier
							// one.
							selectedIndex = suggestions.size();
						}
						suggestions.add(new FacebookSuggestion(friend.getId(), friend.getName()));
						break;
					}
				}
			}
			// Contacts with no matching friend produce no group.
			if (!suggestions.isEmpty()) {
				groups.add(new FacebookSuggestionGroup(lookupKey, contactId, contactName, suggestions, selectedIndex));
			}
		}
		contacts.close();
		return groups;
	}
}
