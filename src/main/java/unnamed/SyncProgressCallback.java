/*
 * Connects ProgressListener to SyncContactsActivity: setMax sets the progress bar's maximum
 * directly, publishProgress wraps each update in a ProgressUpdateRunnable posted to the activity's
 * handler, and isFinished reads the activity's finished flag.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zalnerel.contact_binder.ui.SyncContactsActivity;

/**
 * Updates the user interface of {@link SyncContactsActivity}.
 */
public class SyncProgressCallback implements ProgressListener {

	final SyncContactsActivity activity;
	
	/**
	 * Constructor
	 * 
	 * @param activity
	 */
	public SyncProgressCallback(SyncContactsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void setMax(int max) {
		SyncContactsActivity.getProgressBar(activity).setMax(max);
	}
	
	@Override
	public void publishProgress(int increment, Bitmap thumbnail, String name) {
		
		SyncContactsActivity.getHandler(activity).post(new ProgressUpdateRunnable(this, increment, name, thumbnail));
	}

	@Override
	public boolean isFinished() {
		return SyncContactsActivity.isFinished(activity);
	}
}
