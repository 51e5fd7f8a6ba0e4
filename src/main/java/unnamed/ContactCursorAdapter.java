/*
 * Adapts a contacts cursor to list rows and to a fast-scroll letter index. newView inflates a row,
 * caches its child views in a ContactViewHolder tag and binds it, and bindView rebinds recycled
 * rows the same way. Each row shows the contact's name, its photo (or the activity's default
 * picture) and the Facebook name bound to it for the current account in BindingDatabase. A
 * SectionIndexHelper built from the same cursor answers the SectionIndexer calls, and it is
 * rebuilt whenever the cursor changes so the index matches the rows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.ContactsContract.Contacts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.ContactListActivity;

import java.util.Arrays;

public class ContactCursorAdapter extends CursorAdapter implements
		SectionIndexer {
	
	/**
	 * Owning activity, reached through its static accessors for the search box, list, adapter,
	 * account name and default picture.
	 */
	final ContactListActivity activity;

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Section index for the current cursor; replaced on every changeCursor.
	 */
	private SectionIndexHelper sections;

	public ContactCursorAdapter(ContactListActivity activity, Context context,
			Cursor cursor) {
		super(context, cursor);
	
		this.activity		= activity;
		this.context		= context;
		this.inflater		= activity.getLayoutInflater();
		// A null or empty cursor gives nothing to search, so the search box stops taking focus;
		// any row makes it focusable by touch.
		if (cursor != null && cursor.getCount() > 0) {
			ContactListActivity.getSearchBox(activity).setFocusableInTouchMode(true);
		} else {
			ContactListActivity.getSearchBox(activity).setFocusable(false);
		}
		// Built from the same cursor the adapter shows, so section positions are adapter
		// positions.
		this.sections		= new SectionIndexHelper(activity,cursor);
	}

	private void bindContactView(View view, Context context, Cursor cursor) {
		// The lookup key and id identify the contact both for loading its photo and for the
		// binding lookup below.
		final String lookupKey = cursor.getString(cursor
				.getColumnIndex(Contacts.LOOKUP_KEY));
		final long contactId = cursor.getLong(cursor.getColumnIndex(Contacts._ID));
		
		// The tag is the holder set in newView. Each view is null-checked, so a layout without one
		// of them just skips that part.
		final ContactViewHolder holder = (ContactViewHolder) view.getTag();
		
		if (holder.name != null) {
			String displayName = cursor.getString(cursor
					.getColumnIndex(Contacts.DISPLAY_NAME));

			holder.name.setText(displayName);
		}
		if (holder.picture != null) {
			Bitmap contactPhoto = ContactDataHelper
					.loadContactPhoto(this.context, lookupKey, contactId);

			// Contacts without a photo fall back to the activity's shared default bitmap.
			if (contactPhoto == null) {
				contactPhoto = ContactListActivity.getDefaultPicture(activity);
			}
			holder.picture.setImageBitmap(contactPhoto);
			// A new listener is made on every bind, so a recycled row's photo click targets the
			// contact it now shows.
			holder.picture.setOnClickListener(new ContactPhotoClickListener(activity, lookupKey));
		}
		if (holder.nickname != null) {
			String nickName = null;
			// Looked up per contact and account. A null cursor or an empty result leaves nickName
			// null, which clears the text; the cursor is closed in either case.
			Cursor existingBindingCursor = BindingDatabase
					.getFacebookIdForContact(lookupKey,ContactListActivity.getAccountName(activity));
			if (existingBindingCursor != null
					&& existingBindingCursor.moveToFirst()) {
				nickName = existingBindingCursor.getString(existingBindingCursor
					.getColumnIndex("facebook_name"));
			}
			if (existingBindingCursor != null) {
				existingBindingCursor.close();
			}
			holder.nickname.setText(nickName);

		}
	}
	
	/**
	 * Fast scroll is off while the filtered cursor replaces the old one and is switched back on
	 * afterwards. The swap goes through changeCursor, so the section index is rebuilt for the
	 * filtered rows.
	 */
	public void filterByName(String query) {
		ContactListActivity.getContactList(activity).setFastScrollEnabled(false);
		Cursor filteredCursor = ContactDataHelper.queryContactsByName(activity,query);
		ContactListActivity.getCursorAdapter(activity).changeCursor(filteredCursor);
		ContactListActivity.getContactList(activity).setFastScrollEnabled(true);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		bindContactView(view, context, cursor);
	}
	
	@Override
	public void changeCursor(Cursor cursor) {
		// Rebuilt before the swap so that the index describes the new rows and not positions from
		// the old cursor.
		sections = new SectionIndexHelper(activity,cursor);
		super.changeCursor(cursor);
	}

	@Override
	public int getPositionForSection(int section) {
		DebugLog.logTagged("SECTIONS","getPositionForSection:"+sections.getSectionPosition(section));
		// First row of the section. For example, with A first at row 0 and B at row 3, section 1
		// gives 3, and any section past the last gives the section count, here 2.
		return sections.getSectionPosition(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		DebugLog.logTagged("SECTIONS","getSectionForPosition:"+sections.getSectionForPosition(position));
		// The section whose first row is the latest at or before the position. With A at 0 and B
		// at 3, row 2 gives 0 and row 4 gives 1.
		return sections.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		DebugLog.logTagged("SECTIONS","getSections: "+Arrays.toString(sections.getSectionNames()));
		// Sorted, upper-cased first letters of the non-empty display names in the current cursor.
		return sections.getSectionNames();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflated without a parent. The holder keeps the found views, so binding need not search
		// the row again.
		final View contactListElement = inflater.inflate(
				R.layout.contact_list_element, null);
		final ContactViewHolder holder = new ContactViewHolder();

		holder.name = (TextView) contactListElement
				.findViewById(R.id.contact_name);
		holder.picture = (ImageView) contactListElement
				.findViewById(R.id.contact_picture);
		holder.nickname = (TextView) contactListElement
				.findViewById(R.id.contact_nickname);
		holder.frame = contactListElement.findViewById(R.id.frame);
		
		contactListElement.setTag(holder);

		// Fills the new row from the cursor's current row.
		bindContactView(contactListElement, context, cursor);

		return contactListElement;

	}

}
