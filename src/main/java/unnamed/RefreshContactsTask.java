package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.zalnerel.contact_binder.ui.ContactListActivity;

/**
 * Asynchronous task that removes the bindings of the current account.
 * Takes no input and doesn't return anything.
 */
public class RefreshContactsTask extends AsyncTask<Void,Integer,Void> {
	final ContactListActivity activity;
	final ProgressDialog dialog;

	public RefreshContactsTask(ContactListActivity activity,ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Runs on a worker thread. It only removes the bindings of the current account and touches no
	 * views.
	 */
	protected Void removeBindingsInBackground(Void... ignored) {
		BindingDatabase.removeAllBindings(ContactListActivity.getAccountName(activity));
		return null;
	}
	
	/**
	 * Runs on the UI thread. It re-applies the current search text, so the list shows the updated
	 * bindings, then closes the progress dialog.
	 */
	protected void finishRemoval(Void result) {
        super.onPostExecute(result);
        ContactListActivity.getCursorAdapter(activity).filterByName(ContactListActivity.getSearchBox(activity).getText().toString());
        dialog.dismiss();
	}
	
	protected void dismissProgress(Void result) {
		dialog.dismiss();
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return removeBindingsInBackground(params);
	}
	
	/**
	 * On cancellation the list is left as it is. Only the progress dialog closes.
	 */
	@Override
    protected void onCancelled(Void result) {
		dismissProgress(result);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		finishRemoval(result);
	}
}
