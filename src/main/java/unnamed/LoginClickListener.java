/*
 * Routes a view click straight to LoginActivity's static login trigger for the stored activity.
 */
package unnamed;

import android.view.View;

import com.zalnerel.contact_binder.ui.LoginActivity;

/**
 * Forwards a login button click to the LoginActivity.
 */
public class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	public LoginClickListener(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoginActivity.triggerFacebookLogin(activity);
	}
}
