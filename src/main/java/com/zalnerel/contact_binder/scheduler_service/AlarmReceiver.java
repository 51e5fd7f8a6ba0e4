/*
 * Posts a reminder notification each time the alarm broadcast arrives; tapping it opens
 * LoginActivity through a PendingIntent, and the notification then clears itself.
 */
package com.zalnerel.contact_binder.scheduler_service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.LoginActivity;

/**
 * Fired by the sync reminder alarm: posts a notification that reminds the user to synchronize.
 * Tapping it opens the app at its login screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
        // refreshes it rather than creating a second one.
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, LoginActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 1 passed to notify below means a new reminder replaces one still showing
        // instead of stacking beside it.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getString(R.string.reminder_notification_title))
                .setContentText(context.getString(R.string.reminder_notification_text))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
    }
}
