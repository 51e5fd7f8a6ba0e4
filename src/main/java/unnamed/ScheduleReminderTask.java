/*
 * Runs on a worker thread and registers a repeating wake-up alarm that broadcasts to
 * AlarmReceiver. The alarm is first due now and then repeats every given number of hours.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.zalnerel.contact_binder.scheduler_service.AlarmReceiver;

import java.util.Calendar;

/**
 * Schedules an approximate repeating synchronization reminder
 * with the given interval in hours.
 */
class ScheduleReminderTask extends AsyncTask<Integer,Integer,Void> {
	final ReminderPreferenceListener listener;

	ScheduleReminderTask(ReminderPreferenceListener listener) {
		this.listener = listener;
	}

	protected Void scheduleReminder(Integer... hourArray) {
		
		final int interval;
		if (hourArray.length > 0) {
			// Hours become milliseconds in int arithmetic: 24 gives 86,400,000. Above 596 hours
			// the product passes Integer.MAX_VALUE and can wrap negative, which the check below
			// then skips.
			interval = hourArray[0] * 3600 * 1000;
		} else {
			interval = 0;
		}
		
		if (interval > 0) {
			Intent intent = new Intent(listener.activity, AlarmReceiver.class);
			// Same request code and intent as the cancel path in ReminderPreferenceListener, with
			// FLAG_UPDATE_CURRENT, so rescheduling replaces the existing alarm instead of adding a
			// second one.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(
					listener.activity, 11111, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			Calendar calendar = Calendar.getInstance();
			// The current time as the first trigger, so the first reminder can fire right away.
			long firstTime = calendar.getTimeInMillis();

			AlarmManager am = (AlarmManager) listener.activity
					.getSystemService(Context.ALARM_SERVICE);

			am.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstTime, interval,
				pendingIntent);
		} 
		
		return null;
	}

	@Override
	protected Void doInBackground(Integer... hours) {
		return scheduleReminder(hours);
	}

}
