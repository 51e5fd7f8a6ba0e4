/*
 * Runs the contact sync on a background thread and shows its outcome on the UI thread in a dialog
 * the user must close with a button. doInBackground delegates to syncContacts, which calls
 * ContactSyncer.sync with the activity's syncCallback and turns an ImageLoadException into -1.
 * onPostExecute passes that count to showResultDialog, which builds the message and fills the
 * progress bar. If the task is cancelled, it marks the activity finished and closes it instead of
 * showing a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.style.ForegroundColorSpan;

import com.facebook.Session;
import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.SyncContactsActivity;

/**
 * Task that syncs contacts in the background.
 * 
 *
 */
public class ContactSyncTask extends AsyncTask<Void, Void, Integer> {

	final SyncContactsActivity activity;
	
	final Session session;
	
	
	/**
	 * Constructor
	 * 
	 * @param activity
	 */
	public ContactSyncTask(SyncContactsActivity activity, Session session) {
		this.activity = activity;
		this.session = session;
	}
	
	

	protected Integer syncContacts(Void... params) {
		
		Integer numSynched;
		
		try {
			numSynched = ContactSyncer.sync(activity, session, activity.syncCallback);
		}
		catch (ImageLoadException ex) {
			
			//No internet connection
			DebugLog.logWarning(ex.toString());
			// -1 is the sentinel showResultDialog checks to show the no-internet message instead
			// of a contact count.
			numSynched = -1;
		}
		
		return numSynched;
	}
	
	/**
	 * Shows the dialog with the results
	 * 
	 * @param numSynched the number of contacts synched
	 */
	protected void showResultDialog(Integer numSynched) {
		
		final Resources res = activity.getResources();
		
    	// Calculate the message string
    	final StringBuilder msg = new StringBuilder();
    	CharSequence styledMsg = null;
    	if (numSynched == -1) {
    		msg.append(res.getString(R.string.no_internet));
    	}
    	else {
	    	msg.append(res.getString(R.string.contact_binder_activity_sync_complete));
	    	msg.append(" ");
	    	// Zero and one get their own strings; for larger counts each "%" in the plural string
	    	// is replaced with the number, so 5 puts "5" where "%" was.
	    	if (numSynched == 0) {
	    		msg.append(res.getString(R.string.contact_binder_activity_no_contacts_synched));
	    	}
	    	else if (numSynched == 1) {
	    		msg.append(res.getString(R.string.contact_binder_activity_one_contact_synched));
	    	}
	    	else {
	    		// numSynched > 1
	    		msg.append(res.getString(R.string.contact_binder_activity_multiple_contacts_synched).replace("%", String.valueOf(numSynched)));
	    	}
	    	
	    	
        	// Display the message in a dialog
        	msg.append('\n');
        	msg.append('\n');
        	msg.append(res.getString(R.string.contact_binder_activity_support_the_developers));
        	
    		styledMsg = AppUtils.applyStyleBetween( //Color the text between the "##" markers blue.
    				AppUtils.applyStyleBetween(msg, "##", new ForegroundColorSpan(activity.getResources().getColor(R.color.background_blue))),
    				"##", new ForegroundColorSpan(activity.getResources().getColor(R.color.background_blue)));
    	}
    	
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// styledMsg is only set on the success path, so only a completed sync offers the rate-app
		// button; the no-internet case shows the plain text alone.
		if (styledMsg != null) {
			
			builder.setMessage(styledMsg);
			builder.setNeutralButton(R.string.rate_app, new RateAppListener(this));
		} 
		else {
			builder.setMessage(msg);
		}
		
    	builder.setPositiveButton(R.string.ok, new DialogDismissListener(this));
    	// With cancelling disabled the dialog can only be left through its buttons, and the OK
    	// button's listener both dismisses it and finishes the activity.
    	builder.setCancelable(false);
    	
    	//Set the progress bar to 100%
    	SyncContactsActivity.getProgressBar(activity).setProgress(SyncContactsActivity.getProgressBar(activity).getMax());
    	
    	final AlertDialog dialog = builder.create();
    	
    	dialog.show();
	}
	
	
	@Override
	protected Integer doInBackground(Void... params) {
		return syncContacts(params);
	}
	
	@Override
	protected void onCancelled() {
		
		// Setting the finished flag first lets SyncProgressCallback.isFinished report true to the
		// sync code before the activity closes.
		SyncContactsActivity.setFinished(activity, true);
		activity.finish();
	}
	
	@Override
	protected void onPostExecute(Integer numSynched) {
		showResultDialog(numSynched);
	}

}
