package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.ContactDetailActivity;
import com.zalnerel.contact_binder.ui.ContactListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ContactListActivityTest extends AppTestCase {
    private String anna;
    private String max;

    @Before
    public void setUpContacts() {
        // This is the same user as the binding below, whose nickname Max's row is expected to
        // show.
        AppPreferences.getInstance().setFacebookUser("Me");
        anna = addContact("Anna Alt");
        max = addContact("Max Beispiel");
        BindingDatabase.saveBinding(max, contactId(max), "Me", "f1", "Maxi Facebook");
    }

    private ContactListActivity start() {
        return Robolectric.buildActivity(ContactListActivity.class).setup().get();
    }

    private static View row(ContactListActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Passing null as the recycled view makes the adapter build a new row for that position.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Bitmap picture(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    @Test
    public void listShowsContactsWithPhotoAndBoundFriend() {
        // Only Anna gets a photo, an 8 by 8 bitmap that png() encodes.
        ContactDataHelper.setContactPhoto(app, anna, 0, png(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Recording starts after the binding from setup is saved, so only the cursors the list
        // opens are checked.
        List<android.database.Cursor> bindingCursors = recordBindingCursors();
        ContactListActivity activity = start();

        assertEquals(2, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
        View annaRow = row(activity, 0);
        assertEquals("Anna Alt", text(annaRow, R.id.contact_name));
        assertEquals("", text(annaRow, R.id.contact_nickname));
        assertEquals(8, picture(annaRow.findViewById(R.id.contact_picture)).getWidth());
        View maxRow = row(activity, 1);
        assertEquals("Max Beispiel", text(maxRow, R.id.contact_name));
        assertEquals("Maxi Facebook", text(maxRow, R.id.contact_nickname));
        // assertSame checks that Max's row uses the very bitmap getDefaultPicture returns.
        assertSame(ContactListActivity.getDefaultPicture(activity), picture(maxRow.findViewById(R.id.contact_picture)));
        assertAllClosed(bindingCursors);
    }

    @Test
    public void searchNarrowsTheListAndIsReappliedOnResume() {
        ActivityController<ContactListActivity> controller = Robolectric.buildActivity(ContactListActivity.class).setup();
        ContactListActivity activity = controller.get();
        EditText search = (EditText) activity.findViewById(R.id.search);
        ListView list = (ListView) activity.findViewById(R.id.listView);

        // "bei" matches Max Beispiel at the start of his second word, but not Anna Alt.
        search.setText("bei");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Max Beispiel", text(row(activity, 0), R.id.contact_name));
        search.setText("xyz");
        assertEquals(0, list.getAdapter().getCount());

        search.setText("bei");
        controller.pause();
        addContact("Bert Beilstein");
        // The contact was added while the screen was paused. After resume both "Bei" contacts are
        // listed, which shows the search text was applied again to the reloaded list.
        controller.resume();
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void removeAllBindingsAsksFirst() {
        ContactListActivity activity = start();

        shadowOf(activity).clickMenuItem(R.id.action_delete_all);
        idle();
        // The neutral button closes the dialog without removing anything, so Max keeps his
        // nickname.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("Maxi Facebook", text(row(activity, 1), R.id.contact_nickname));

        shadowOf(activity).clickMenuItem(R.id.action_delete_all);
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.remove_bindings_confirmation), shadowOf(confirm).getMessage().toString());
        // Only the positive button removes the user's bindings; the list then shows Max without a
        // nickname.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, bindings("Me", null));
        assertEquals("", text(row(activity, 1), R.id.contact_nickname));
    }

    @Test
    public void longClickOpensTheContactDetails() {
        ContactListActivity activity = start();
        ListView list = (ListView) activity.findViewById(R.id.listView);

        // Position 1 is Max, and the listener returns true, consuming the long click.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), intent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        assertEquals("Max Beispiel", ((TextView) detail.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("Maxi Facebook", ((TextView) detail.findViewById(R.id.contact_nickname)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.contact_picture)).getDrawable());
    }

    @Test
    public void photoTapCapturesCropsAndRemovesThePhoto() {
        ContactListActivity activity = start();

        row(activity, 0).findViewById(R.id.contact_picture).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        shadowOf(chooser).clickOnItem(0);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertTrue(ContactListActivity.getImageUri(activity).getPath().endsWith(".jpg"));

        // A RESULT_OK from the camera leads on to a crop request for the same image URI.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContactListActivity.getImageUri(activity), crop.getData());
        // The crop result carries the cropped picture as a Bitmap under "data". It is stored as
        // Anna's photo, 16 pixels wide, while Max still has none.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, cropped);
        assertEquals(16, ContactDataHelper.loadContactPhoto(app, anna, 0).getWidth());
        assertNull(ContactDataHelper.loadContactPhoto(app, max, 0));

        row(activity, 0).findViewById(R.id.contact_picture).performClick();
        // Item 2 of the chooser removes the photo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertNull(ContactDataHelper.loadContactPhoto(app, anna, 0));
    }

    @Test
    public void adBannerReceivesItsRequest() {
        ContactListActivity activity = start();
        // The banner's private request field is set once the activity has been set up.
        assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.adView), "request"));
    }

    @Test
    public void sectionsFollowTheFirstLetters() {
        ContactListActivity activity = start();
        ContactCursorAdapter adapter = ContactListActivity.getCursorAdapter(activity);
        addContact("bob");
        // "bob" only appears after filterByName reloads the adapter.
        adapter.filterByName("");

        // Lowercase "bob" still falls under B. The positions show the rows are ordered Anna, Max,
        // bob, so section B (index 1) starts at row 2 and M (index 2) at row 1. Index 7 lies past
        // the sections and maps to 3, the row count.
        assertEquals("[A, B, M]", java.util.Arrays.toString(adapter.getSections()));
        assertEquals(2, adapter.getPositionForSection(1));
        assertEquals(1, adapter.getPositionForSection(2));
        assertEquals(3, adapter.getPositionForSection(7));
        assertEquals(0, adapter.getSectionForPosition(0));
        assertEquals(2, adapter.getSectionForPosition(1));
        assertEquals(1, adapter.getSectionForPosition(2));

        addContact("");
        adapter.filterByName("");
        // A contact with an empty name adds no section.
        assertEquals("[A, B, M]", java.util.Arrays.toString(adapter.getSections()));
    }

    /**
     * Encodes a bitmap as PNG bytes, the form setContactPhoto takes.
     */
    static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
}
