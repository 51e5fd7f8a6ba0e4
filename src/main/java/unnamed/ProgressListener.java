package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the progress of ContactSyncer.sync.
 */
public interface ProgressListener {

	void setMax(int max);

	void publishProgress(int increment, Bitmap thumbnail, String name);

	/**
	 * True once the sync is to stop.
	 */
	boolean isFinished();
}
