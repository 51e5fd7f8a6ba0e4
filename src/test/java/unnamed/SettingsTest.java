/*
 * Robolectric tests of the settings screen. Each test builds a PreferencesActivity and taps
 * preferences through its ListView. The effects are then read from the shadow AlarmManager, the
 * shadow NotificationManager and AppPreferences. Reminder entries 1 and 2 keep exactly one
 * repeating alarm aimed at AlarmReceiver, entry 0 removes it, and firing the alarm posts one
 * notification that opens LoginActivity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.Preference;
import android.widget.ListView;

import com.zalnerel.contact_binder.scheduler_service.AlarmReceiver;
import com.zalnerel.contact_binder.ui.LoginActivity;
import com.zalnerel.contact_binder.ui.PreferencesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The Activity-based findPreference and getListView of android.preference that this test calls are
 * deprecated Android APIs.
 */
@SuppressWarnings("deprecation")
public class SettingsTest extends AppTestCase {
    private PreferencesActivity settings;
    private ShadowAlarmManager alarms;

    @Before
    public void openSettings() {
        // setup() takes the activity through create, start and resume, so its preference list and
        // adapter exist before tap() searches them.
        settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Taps the preference in the settings list. */
    private void tap(String key) {
        Preference preference = settings.findPreference(key);
        ListView list = settings.getListView();
        // Rows are matched by identity with the Preference from findPreference. A key that has no
        // row therefore clicks nothing and fails no check here.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                list.performItemClick(null, i, 0);
            }
        }
        idle();
    }

    private void chooseReminder(int entry) {
        tap("pref_key_auto_sync");
        // Entry indexes follow the dialog's item order. The test below ties index 1 to a 24-hour
        // interval, index 2 to 168 hours and index 0 to no alarm.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        idle();
    }

    @Test
    public void choosingAnIntervalSetsTheAlarmAndNeverCancelsIt() {
        chooseReminder(1);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // 24 * 3600 * 1000 is one day in milliseconds, 86,400,000. The L makes the product a long,
        // to match getIntervalMs().
        assertEquals(24 * 3600 * 1000L, scheduled.get(0).getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());

        chooseReminder(2);
        assertEquals(168 * 3600 * 1000L, alarms.getScheduledAlarms().get(0).getIntervalMs());
        // The count is still one after the change, so choosing a new interval replaces the
        // scheduled alarm rather than adding a second one.
        assertEquals(1, alarms.getScheduledAlarms().size());

        chooseReminder(0);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aValueThatIsNotANumberChangesNoAlarm() {
        chooseReminder(1);
        Preference reminder = settings.findPreference("pref_key_auto_sync");

        // The listener is called directly because the dialog only offers its listed entries. It
        // must accept "soon" (return true) and leave the one-day alarm in place.
        assertTrue(reminder.getOnPreferenceChangeListener().onPreferenceChange(reminder, "soon"));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void theAlarmPostsTheReminderNotification() throws Exception {
        chooseReminder(1);
        // send() fires the alarm's PendingIntent the way AlarmManager would when the interval
        // elapses.
        alarms.getScheduledAlarms().get(0).operation.send();
        idle();

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aSwitchChangedInTheSettingsIsWhatAppPreferencesReads() {
        // This assumes the sync-work switch starts on. One tap turns it off, while sync-about
        // stays on, which shows the tap changed only its own key.
        assertTrue(AppPreferences.getInstance().isSyncWork());
        tap("pref_key_sync_work");
        assertFalse(AppPreferences.getInstance().isSyncWork());
        assertTrue(AppPreferences.getInstance().isSyncAbout());
    }
}
