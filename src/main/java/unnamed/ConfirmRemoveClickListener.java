/*
 * Positive-button handler of the remove-bindings confirmation dialog: it starts the removal for
 * the owner's activity, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalnerel.contact_binder.ui.ContactListActivity;

class ConfirmRemoveClickListener implements DialogInterface.OnClickListener {
	final ConfirmRemoveRunnable owner;
	
	ConfirmRemoveClickListener(ConfirmRemoveRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ContactListActivity.runRemoveBindings(owner.activity);
		dialog.dismiss();
	}
}
