/*
 * Passes errors reported by the friend picker fragment to PickFriendsActivity's static error
 * display for the stored activity.
 */
package unnamed;

import com.facebook.FacebookException;
import com.facebook.widget.PickerFragment;
import com.zalnerel.contact_binder.ui.PickFriendsActivity;

public class PickerErrorListener implements PickerFragment.OnErrorListener {
    final PickFriendsActivity activity;

	public PickerErrorListener(final PickFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(PickerFragment<?> fragment, FacebookException error) {
		PickFriendsActivity.showError(activity, error);
	}
}
