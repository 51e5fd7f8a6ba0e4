/*
 * Builds and shows a dialog asking whether to remove bindings, with a yes button and a cancel
 * button. Both button listeners receive this runnable and reach the activity through its field.
 */
package unnamed;

import android.app.AlertDialog;

import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.ContactListActivity;

/**
 * Shows a confirmation dialog prior to remove bindings.
 */
public class ConfirmRemoveRunnable implements Runnable {
	final ContactListActivity activity;
	
	public ConfirmRemoveRunnable(ContactListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Yes runs the removal; cancel only closes the dialog.
		new AlertDialog.Builder(activity)
				.setMessage(R.string.remove_bindings_confirmation)
				.setPositiveButton(R.string.yes,
						new ConfirmRemoveClickListener(this))
				.setNeutralButton(R.string.cancel,
						new CancelClickListener(this)).create().show();
	}
}
