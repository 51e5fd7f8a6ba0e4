/*
 * Closes the remove-bindings confirmation dialog without removing anything when its cancel button
 * is pressed.
 */
package unnamed;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ConfirmRemoveRunnable owner;
	
	CancelClickListener(ConfirmRemoveRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
