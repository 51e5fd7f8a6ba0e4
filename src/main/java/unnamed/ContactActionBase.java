package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.zalnerel.contact_binder.R;

/**
 * An action on a contact that shows a progress dialog with its message while it runs.
 */
public abstract class ContactActionBase {
	final Context context;
	final int stringResId;

	public ContactActionBase(Context context, int stringResId) {
		this.context = context;
		this.stringResId = stringResId;
	}

	public abstract void openFriendPicker();

	/**
	 * Runs openFriendPicker behind the progress dialog, which closes once it returns.
	 */
	public void show() {
		ProgressDialog dialog = ProgressDialog.show(context, null, context.getString(stringResId));
		try {
			openFriendPicker();
		} finally {
			dialog.dismiss();
		}
	}

	/**
	 * True, and the user is told so, when no Facebook user is stored.
	 */
	public boolean isAccountMissing() {
		boolean missing = AppPreferences.getInstance().getFacebookUser() == null;
		if (missing) {
			Toast.makeText(context, R.string.no_facebook_account, Toast.LENGTH_LONG).show();
		}
		return missing;
	}
}
