/*
 * Reacts to a change of the reminder preference. The value "never" cancels the alarm broadcast;
 * any other value is parsed as hours and, if positive, scheduled on a background
 * ScheduleReminderTask.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.zalnerel.contact_binder.scheduler_service.AlarmReceiver;
import com.zalnerel.contact_binder.ui.PreferencesActivity;

/**
 * Creates or cancels a repeating alarm trigger for the AlarmReceiver class,
 * depending on the selected Synchronization Reminder Preference value.
 */
public class ReminderPreferenceListener implements Preference.OnPreferenceChangeListener {
	final PreferencesActivity activity;

	public ReminderPreferenceListener(PreferencesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if (newValue.equals("never")) {
			AlarmManager am = (AlarmManager) activity
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(activity, AlarmReceiver.class);
			// Request code 11111 and an intent for AlarmReceiver must match those used in
			// ScheduleReminderTask, or cancel finds no alarm to remove.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(
					activity, 11111, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			am.cancel(pendingIntent);
		} else {
			// -1 remains when the value is not a number, for example "abc", so nothing is
			// scheduled; "0" and negative numbers are skipped too.
			int hours = -1;
			try {
				hours = Integer.parseInt((String) newValue);
			} catch (NumberFormatException e) {
				DebugLog.logError(e.toString());
			}
			
			if (hours > 0) {
				new ScheduleReminderTask(this).execute(hours);
			}
		}

		// Always true, so every new value is saved, including one that failed to parse.
		return true;
	}
}
