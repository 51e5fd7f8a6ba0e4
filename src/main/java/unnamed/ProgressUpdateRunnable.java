/*
 * Holds one progress step captured at construction (an increment, a contact name and a thumbnail)
 * and applies it to the owning activity's progress bar, name label and picture when run.
 * SyncProgressCallback posts it to the activity's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

import com.zalnerel.contact_binder.ui.SyncContactsActivity;

/**
 * Task for updating the progress bar on {@link SyncContactsActivity}.
 */
class ProgressUpdateRunnable implements Runnable {

	final SyncProgressCallback owner;
	
	final int progress;
	
	final String status;
	
	final Bitmap thumbnail;
	
	ProgressUpdateRunnable(SyncProgressCallback owner, int progress, String status, Bitmap thumbnail) {
		this.owner = owner;
		this.progress = progress;
		this.status = status;
		this.thumbnail = thumbnail;
	}
	
	
	@Override
	public void run() {
		final ProgressBar progress = SyncContactsActivity.getProgressBar(owner.activity);
		// The value is added to the bar's current progress, so the increments for all contacts
		// build up toward the maximum set through setMax.
		progress.incrementProgressBy(this.progress);
		SyncContactsActivity.getContactName(owner.activity).setText(status);
		SyncContactsActivity.getContactPicture(owner.activity).setImageBitmap(thumbnail);
	}
}
