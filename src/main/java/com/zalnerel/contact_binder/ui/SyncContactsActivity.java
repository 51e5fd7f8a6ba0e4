/*
 * Runs a contact sync in a title-less dialog-styled window, passing the active Facebook session to
 * ContactSyncTask. The task starts at the end of onCreate. Its progress bar, contact name and
 * picture views, Handler and finished flag are reachable through static accessors. The task is
 * cancelled in onStop and onDestroy, so leaving the screen stops the sync, and it does not restart
 * when the screen returns.
 */
package com.zalnerel.contact_binder.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.Session;
import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.base.BaseActivity;

import unnamed.ProgressListener;
import unnamed.ContactSyncTask;
import unnamed.SyncProgressCallback;

public class SyncContactsActivity extends BaseActivity {


    /**
     * Built at field initialisation with this activity, before onCreate has created the views.
     */
    public ProgressListener syncCallback = new SyncProgressCallback(this);
    AsyncTask<Void, Void, Integer> syncTask;
    private ProgressBar progressBar;
    private TextView contactName;
    private ImageView contactPicture;
    private Handler handler;
    private boolean finished;

    public static ProgressBar getProgressBar(SyncContactsActivity activity) {
        return activity.progressBar;
    }

    public static boolean setFinished(SyncContactsActivity syncContactsActivity, boolean finished) {
        syncContactsActivity.finished = finished;
        return finished;
    }

    public static TextView getContactName(SyncContactsActivity activity) {
        return activity.contactName;
    }

    public static ImageView getContactPicture(SyncContactsActivity activity) {
        return activity.contactPicture;
    }

    public static Handler getHandler(SyncContactsActivity syncContactsActivity) {
        return syncContactsActivity.handler;
    }

    public static boolean isFinished(SyncContactsActivity syncContactsActivity) {
        return syncContactsActivity.finished;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sync_activity_layout_dialog);
        // Created in onCreate, so the Handler is tied to the main thread.
        handler = new Handler();
        contactPicture = (ImageView) findViewById(R.id.contactPicture);
        contactName = (TextView) findViewById(R.id.contactName);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Progress starts from zero on each creation.
        progressBar.setProgress(0);
        final Session activeSession = Session.getActiveSession();
        syncTask = new ContactSyncTask(this,activeSession);
        syncTask.execute( (Void) null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the task's thread; calling it again after onStop has already
        // cancelled the task has no further effect.
        syncTask.cancel(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        syncTask.cancel(true);
    }
}
