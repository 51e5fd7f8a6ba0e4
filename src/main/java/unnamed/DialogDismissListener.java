package unnamed;

import android.content.DialogInterface;

/**
 * Listener that causes a dialog to get dismissed and the activity for the ContactSyncTask to be finished.
 * 
 * 
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

	final ContactSyncTask task;
	
	/**
	 * Constructor
	 * 
	 * @param task
	 */
	DialogDismissListener(ContactSyncTask task) {
		this.task = task;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Closing the result dialog also closes the sync screen.
		task.activity.finish();
	}
}
