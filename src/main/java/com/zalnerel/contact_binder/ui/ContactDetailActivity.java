/*
 * Fills the detail screen from three lookups keyed by the LOOKUP extra: the display name from the
 * contacts provider, the photo or a default drawable, and the bound friend's facebook_name from
 * BindingDatabase for the stored Facebook user. Each part is filled on its own, so a missing
 * contact, photo or binding leaves only its own view unset.
 */
package com.zalnerel.contact_binder.ui;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.base.BaseActivity;

import unnamed.AppPreferences;
import unnamed.BindingDatabase;
import unnamed.ContactDataHelper;

/**
 * Shows one contact, given by the extras LOOKUP and CONTACT_ID: its name, its photo and the name
 * of the Facebook friend it is bound to.
 */
public class ContactDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_detail_activity);
        final String lookupKey = getIntent().getStringExtra("LOOKUP");
        // A missing CONTACT_ID extra yields 0; the helpers called here match only by lookup key,
        // so the id is passed along but not used for matching.
        final int contactId = getIntent().getIntExtra("CONTACT_ID", 0);

        Cursor contact = ContactDataHelper.queryContact(this, lookupKey, contactId);
        // queryContact returns null both when the query fails and when no row matches, so a
        // non-null cursor has at least one row.
        if (contact != null) {
            contact.moveToFirst();
            ((TextView) findViewById(R.id.contact_name)).setText(contact.getString(contact.getColumnIndex(Contacts.DISPLAY_NAME)));
            contact.close();
        }

        ImageView picture = (ImageView) findViewById(R.id.contact_picture);
        Bitmap photo = ContactDataHelper.loadContactPhoto(this, lookupKey, contactId);
        // A contact without a photo, or one whose stored bytes fail to decode, gets the default
        // drawable.
        if (photo == null) {
            picture.setImageResource(R.drawable.default_contact);
        } else {
            picture.setImageBitmap(photo);
        }

        Cursor binding = BindingDatabase.getFacebookIdForContact(lookupKey, AppPreferences.getInstance().getFacebookUser());
        if (binding != null) {
            // No row means this contact has no binding for the stored user, and the nickname view
            // is left unset.
            if (binding.moveToFirst()) {
                ((TextView) findViewById(R.id.contact_nickname)).setText(binding.getString(binding.getColumnIndex("facebook_name")));
            }
            binding.close();
        }
    }
}
