package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page from the sync result dialog.
 */
class RateAppListener implements DialogInterface.OnClickListener {

	final ContactSyncTask task;

	RateAppListener(ContactSyncTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + task.activity.getPackageName())));
	}
}
