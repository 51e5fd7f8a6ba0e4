/*
 * Follows the user from Facebook login through the dashboard to binding a contact to a friend,
 * with Facebook answers read from the JSON graph that signIn writes. The login tests check three
 * things: an opened session moves LoginActivity on to ContactBinderActivity and finishes it, a
 * paused screen ignores the change, and a session saved in instance state carries into a new
 * screen. The dashboard test checks the stored user and where each button leads. The pick tests
 * open PickFriendsActivity for a contact row, check a friend and hand the result back to the list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.Session;
import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.ContactBinderActivity;
import com.zalnerel.contact_binder.ui.ContactListActivity;
import com.zalnerel.contact_binder.ui.HelpActivity;
import com.zalnerel.contact_binder.ui.LoginActivity;
import com.zalnerel.contact_binder.ui.PickFriendsActivity;
import com.zalnerel.contact_binder.ui.PreferencesActivity;
import com.zalnerel.contact_binder.ui.SuggestionActivity;
import com.zalnerel.contact_binder.ui.SyncContactsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginFlowTest extends AppTestCase {
    /**
     * The signed-in user is Erika with id 100. Her friends come in this order: Max Beispiel at
     * picker row 0, Moritz Muster at row 1.
     */
    private static final String GRAPH = "{\"me\": {\"id\": \"100\", \"name\": \"Erika\"}, \"friends\": ["
            + "{\"id\": \"201\", \"name\": \"Max Beispiel\"}, {\"id\": \"202\", \"name\": \"Moritz Muster\"}]}";

    @Test
    public void loginLeadsToTheDashboard() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.facebook_login_button).performClick();
        // idle runs what the click queued on the main looper before the outcome is checked.
        idle();

        assertEquals(ContactBinderActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(Session.getActiveSession().isOpened());
    }

    @Test
    public void stateChangeWhilePausedIsIgnored() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Pausing before the click means the opened session arrives while the screen is paused, so
        // no next screen is started.
        controller.pause();
        LoginActivity login = controller.get();
        login.findViewById(R.id.facebook_login_button).performClick();
        idle();

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void screenRestoredWithAnOpenedSessionGoesOn() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup().pause();
        controller.get().findViewById(R.id.facebook_login_button).performClick();
        Bundle state = new Bundle();
        // The state is saved after the session opened, and then the active session is cleared, so
        // the new screen can learn of the session only from the bundle.
        controller.saveInstanceState(state);
        Session.setActiveSession(null);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup(state).get();
        assertEquals(ContactBinderActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void dashboardStoresTheUserAndOpensEachScreen() throws Exception {
        signIn(GRAPH);
        Activity dashboard = Robolectric.buildActivity(ContactBinderActivity.class).setup().get();

        // The stored name and id are those of the graph's "me" entry.
        assertEquals("Erika", AppPreferences.getInstance().getFacebookUser());
        assertEquals("100", AppPreferences.getInstance().getFacebookUserId());
        // The two arrays pair up by index: each button must have text and must start the screen at
        // the same index.
        int[] buttons = {R.id.button_contact_list, R.id.button_synchronize, R.id.button_suggestions, R.id.button_settings, R.id.button_help};
        Class<?>[] screens = {ContactListActivity.class, SyncContactsActivity.class, SuggestionActivity.class, PreferencesActivity.class, HelpActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = (Button) dashboard.findViewById(buttons[i]);
            assertTrue(button.getText().length() > 0);
            button.performClick();
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void helpShowsSixPagesAndTheIndicatorFollows() {
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewPager pager = (ViewPager) help.findViewById(R.id.helpPagerView);
        View indicator = help.findViewById(R.id.indicator);

        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(0, (int) ReflectionHelpers.getField(indicator, "current"));
        // The indicator's private current field follows the page only once idle has run the queued
        // page change.
        pager.setCurrentItem(3);
        idle();
        assertEquals(3, (int) ReflectionHelpers.getField(indicator, "current"));
        TextView text = (TextView) pager.getChildAt(0).findViewById(R.id.helpTextView);
        assertTrue(text.getText().length() > 0);
    }

    private ContactListActivity contactList() {
        return Robolectric.buildActivity(ContactListActivity.class).setup().get();
    }

    /** Clicks the contact row, picks the friend at that row of the picker (or none), Done. */
    private void pick(ContactListActivity list, int row, int friendRow) {
        ListView contacts = (ListView) list.findViewById(R.id.listView);
        // The click starts the picker for a result; the started intent is then reused both to
        // build the picker and to deliver its result.
        contacts.performItemClick(null, row, 0);
        Intent picker = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(PickFriendsActivity.class.getName(), picker.getComponent().getClassName());

        PickFriendsActivity pickFriends = Robolectric.buildActivity(PickFriendsActivity.class, picker).setup().get();
        ViewGroup fragment = (ViewGroup) pickFriends.friendPicker.getView();
        // The list and the Done button are found by type as the first ListView and the first
        // Button, depth first, in the fragment's view, so Done must be the first Button there.
        ListView friends = (ListView) find(fragment, ListView.class);
        assertEquals(2, friends.getAdapter().getCount());
        // A negative friendRow leaves every row unchecked, so Done returns with no friend picked.
        if (friendRow >= 0) {
            friends.setItemChecked(friendRow, true);
        }
        find(fragment, Button.class).performClick();
        assertTrue(pickFriends.isFinishing());
        // The picker's result code and intent are handed to the list as if the picker had returned
        // to it.
        shadowOf(list).receiveResult(picker, shadowOf(pickFriends).getResultCode(), shadowOf(pickFriends).getResultIntent());
    }

    /**
     * Depth-first search that returns the first view of that type, the view itself included, or
     * null when none matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String nickname(ContactListActivity list, int row) {
        ListView contacts = (ListView) list.findViewById(R.id.listView);
        View view = contacts.getAdapter().getView(row, null, contacts);
        return ((TextView) view.findViewById(R.id.contact_nickname)).getText().toString();
    }

    @Test
    public void pickingAFriendBindsTheContact() throws Exception {
        signIn(GRAPH);
        // The user is stored by hand because no dashboard ran here; the next test shows the picker
        // won't open without a stored user.
        AppPreferences.getInstance().setFacebookUser("Erika");
        String max = addContact("Max Beispiel");
        ContactListActivity list = contactList();

        pick(list, 0, 0);
        assertEquals("Max Beispiel", nickname(list, 0));
        assertEquals(list.getString(R.string.contact_successfuly_associated), ShadowToast.getTextOfLatestToast());

        // Picking Moritz for the same contact replaces the binding, so Erika still has only one.
        pick(list, 0, 1);
        assertEquals("Moritz Muster", nickname(list, 0));
        assertEquals(1, bindings("Erika", null));

        // Picking nobody keeps the existing binding and nickname, and getSuggestions still lists
        // Max's contact.
        pick(list, 0, -1);
        assertEquals("Moritz Muster", nickname(list, 0));
        assertEquals(max, BindingDatabase.getSuggestions(app, "Erika", null).get(0).lookupKey);
    }

    @Test
    public void withoutAStoredUserThePickerDoesNotOpen() throws Exception {
        signIn(GRAPH);
        addContact("Max Beispiel");
        ContactListActivity list = contactList();

        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        assertNull(shadowOf(list).getNextStartedActivity());
        // Without a stored user the picker isn't started, and a toast reports that there is no
        // Facebook account.
        assertEquals(list.getString(R.string.no_facebook_account), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerWithoutAnOpenSessionShowsTheError() {
        Intent intent = new Intent(app, PickFriendsActivity.class);
        PickFriendsActivity.putPickerExtras(intent, null, false, true);
        // No session was opened in this test, so the picker shows its error dialog instead of a
        // friend list.
        Robolectric.buildActivity(PickFriendsActivity.class, intent).setup();

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("Session is not open", shadowOf(error).getMessage().toString());
    }
}
