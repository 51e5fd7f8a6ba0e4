/*
 * Lists the phone's contacts through a ContactCursorAdapter that is filtered by a search box, and
 * lets the user link a contact to a Facebook friend or set the contact's photo. A tap starts a
 * friend-picker action, a long tap opens ContactDetailActivity, and the results come back through
 * onActivityResult keyed by request code. The photo flow needs several round trips, so the contact
 * lookup and image URI live in fields between them. Listener and task classes receive the activity
 * and reach its private state through the static accessors. All of this state is set up in
 * onCreate, so none of it may be used before that runs.
 */
package com.zalnerel.contact_binder.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.base.BaseActionBarActivity;

import java.io.ByteArrayOutputStream;

import com.google.android.gms.ads.AdRequest;
import unnamed.BindingsItemClickListener;
import unnamed.AppPreferences;
import unnamed.ContactDataHelper;
import unnamed.BindingDatabase;
import unnamed.DebugLog;
import unnamed.ImageFileProvider;
import unnamed.ContactLongClickListener;
import unnamed.SearchTextWatcher;
import unnamed.ContactPhotoDialogListener;
import unnamed.OpenFriendPickerAction;
import unnamed.ConfirmRemoveRunnable;
import unnamed.RefreshContactsTask;
import unnamed.ContactCursorAdapter;

public class ContactListActivity extends BaseActionBarActivity {
    /**
     * The order of these labels fixes the index that the chooser dialog passes to
     * ContactPhotoDialogListener when an item is picked.
     */
    final String[] imageOptions = {"Capture Image", "Choose Image", "Remove Image"};
    private ListView contactList;
    private AlertDialog imageChooserDialog;
    /**
     * Holds the image location across the capture, gallery and crop steps, because the crop result
     * (case 201) does not bring it back.
     */
    private Uri imageUri;
    /**
     * Lookup key of the contact whose photo is being changed; case 201 writes the cropped photo to
     * this contact.
     */
    private String contactLookup;
    private Handler handler;
    private EditText searchBox;
    private Bitmap defaultPicture;
    private String accountName;
    private ContactCursorAdapter cursorAdapter;
    private AppPreferences prefs = AppPreferences.getInstance();


    /**
     * The static setters store the value on the given activity and return that same value.
     */
    public static Uri setImageUri(final ContactListActivity parentActivity, Uri imageUri) {
        parentActivity.imageUri = imageUri;
        return imageUri;
    }

    public static ContactCursorAdapter getCursorAdapter(ContactListActivity parentActivity) {
        return parentActivity.cursorAdapter;
    }

    public static Uri getImageUri(ContactListActivity parentActivity) {
        return parentActivity.imageUri;

    }

    public static String getContactLookup(final ContactListActivity parentActivity) {
        return parentActivity.contactLookup;
    }

    public static String setContactLookup(final ContactListActivity parentActivity, String contactLookup) {
        parentActivity.contactLookup = contactLookup;
        return contactLookup;
    }

    public static void showImageChooser(ContactListActivity parentActivity) {
        // The dialog is built in onCreate, so this must not run before onCreate.
        parentActivity.imageChooserDialog.show();
    }

    public static void runRemoveBindings(ContactListActivity parentActivity) {
        parentActivity.removeBindings();

    }

    public static String getAccountName(final ContactListActivity parentActivity) {
        return parentActivity.accountName;
    }

    public static EditText getSearchBox(ContactListActivity parentActivity) {
        return parentActivity.searchBox;
    }

    public static Bitmap getDefaultPicture(final ContactListActivity parentActivity) {
        return parentActivity.defaultPicture;
    }

    public static ListView getContactList(final ContactListActivity parentActivity) {
        return parentActivity.contactList;
    }

    /**
     * Shows the progress dialog before starting the task and hands that same dialog to
     * RefreshContactsTask.
     */
    private void removeBindings() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.please_wait_remove_binginds));
        dialog.show();
        final RefreshContactsTask task = new RefreshContactsTask(this, dialog);
        task.execute();
    }

    /**
     * Handles a click on a contact of the list.
     */
    public void onFacebookFriendClick(final AdapterView<?> parent, View v, int position, long id) {
        // The activity is passed twice, together with the loading message and the tapped row's
        // position, and the action is shown at once.
        final OpenFriendPickerAction action = new OpenFriendPickerAction(this, this, R.string.please_wait_loading_facebook, position);
        action.show();
    }


    /**
     * This method is executed when the user long clicks a contact
     *
     * @return true if the clicked item was a contact
     */
    public boolean onContactLongClick(View v, int position, long id) {
        boolean consumeClick = false;
        // The lookup key and id are read only when the adapter item is a Cursor, and then from its
        // current row. Otherwise the method returns false.
        Object selectedItem = this.cursorAdapter.getItem(position);

        if (selectedItem instanceof Cursor) {
            Cursor cursor = (Cursor) selectedItem;
            String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
            int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            final Intent intent = new Intent(this, ContactDetailActivity.class);
            // ContactDetailActivity receives the extras LOOKUP and CONTACT_ID, the same keys that
            // case 1 below reads back.
            intent.putExtra("LOOKUP", lookupKey);
            intent.putExtra("CONTACT_ID", contactId);

            startActivity(intent);
            consumeClick = true;
        }
        return consumeClick;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picture chosen from the gallery
                case 4:
                    // A gallery pick replaces imageUri with the chosen item's URI and then crops
                    // it.
                    imageUri = data.getData();
                    ImageFileProvider.cropImage(this, imageUri);
                    break;
                // Picture taken with the camera
                case 3:
                    // The camera result's data is not read; cropping relies on imageUri already
                    // holding the capture target, for example one stored through setImageUri.
                    ImageFileProvider.cropImage(this, imageUri);
                    break;
                // Cropped picture
                case 201:
                    Bitmap photo = data.getExtras().getParcelable("data");
                    Toast.makeText(this, "picture: " + imageUri, Toast.LENGTH_SHORT).show();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The photo is encoded as PNG; the quality value 100 has no effect on PNG,
                    // which is lossless.
                    photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] photoByte = stream.toByteArray();
                    // The bytes are written to the contact held in contactLookup. The 0 argument
                    // is passed as it stands.
                    ContactDataHelper.setContactPhoto(this, contactLookup, 0, photoByte);
                    break;

                // Facebook friend picked
                case 1:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String lookup = bundle.getString("LOOKUP");
                            int contactId = bundle.getInt("CONTACT_ID");
                            String fbUserId = bundle.getString("FACEBOOK_FRIEND_USER");
                            String fbUserName = bundle.getString("FACEBOOK_FRIEND_NAME");

                            // A binding is saved only when all four extras are present and the
                            // contact id is not 0. For example, a missing FACEBOOK_FRIEND_NAME
                            // skips both the save and the toast.
                            if (lookup != null && contactId != 0 && fbUserId != null && fbUserName != null) {
                                BindingDatabase.saveBinding(lookup, contactId, AppPreferences.getInstance().getFacebookUser(), fbUserId, fbUserName);
                                Toast.makeText(this, R.string.contact_successfuly_associated, Toast.LENGTH_LONG).show();
                            }
                            // The adapter is refreshed even when nothing was saved.
                            cursorAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

            }
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_list_activity);
        searchBox = (EditText) findViewById(R.id.search);
        searchBox.setHint(R.string.contact_list_title);
        // The search box is not focusable, so it cannot take keyboard focus from this setting
        // alone.
        searchBox.setFocusable(false);
        accountName = prefs.getFacebookUser();
        defaultPicture = BitmapFactory.decodeResource(getResources(), R.drawable.default_contact);
        searchBox.setHint(R.string.contact_list_title);
        // The initial cursor comes from the query with a null second argument; onResume later
        // re-filters it by the search text.
        Cursor phoneCursor = ContactDataHelper.queryContacts(this, null);
        cursorAdapter = new ContactCursorAdapter(this, this, phoneCursor);
        contactList = (ListView) findViewById(R.id.listView);
        contactList.setAdapter(cursorAdapter);
        contactList.setOnItemClickListener(new BindingsItemClickListener(this));
        // A Handler built here is tied to the main thread, and onOptionsItemSelected posts the
        // delete-all confirmation to it.
        handler = new Handler();

        contactList.setOnItemLongClickListener(new ContactLongClickListener(this));

        // Search box text watcher
        searchBox.addTextChangedListener(new SearchTextWatcher(this));

        // Image source chooser dialog
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.select_dialog_item, imageOptions);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Image");
        // The dialog is only built here; showImageChooser displays it later.
        builder.setAdapter(adapter, new ContactPhotoDialogListener(this));
        imageChooserDialog = builder.create();
        // Create an ad.
        final AdView adView = (AdView) findViewById(R.id.adView);
        // Start loading the ad in the background; the configured test devices get test ads.
        adView.loadAd(new AdRequest.Builder()
                .addTestDevice(getString(R.string.test_devices)).build());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean handled = false;
        switch (item.getItemId()) {
            case R.id.action_delete_all:
                // The confirmation is posted instead of run directly, so it runs after the menu
                // callback has returned.
                handler.post(new ConfirmRemoveRunnable(this));
                handled = true;
                break;
            default:
                // Items not handled here go to the base class, and its result is returned.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.logInfo("ContactListActivity -> onResume()");
        // Re-applies the current search text on each resume, so the list matches the query after
        // returning from another screen.
        cursorAdapter.filterByName(searchBox.getText().toString());
    }

}
