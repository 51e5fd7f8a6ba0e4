/*
 * Forwards every Facebook session state change, with its session and any exception, to
 * LoginActivity's static handler for the stored activity.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.zalnerel.contact_binder.ui.LoginActivity;

public class SessionStatusListener implements Session.StatusCallback {
    final LoginActivity activity;

	public SessionStatusListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		LoginActivity.forwardSessionState(activity, session, state, exception);
	}
}
