package unnamed;

import com.facebook.Request;
import com.facebook.model.GraphUser;

/**
 * Stores the signed-in Facebook user as the account that bindings are saved under.
 */
public class StoreUserCallback implements Request.GraphUserCallback {

	@Override
	public void onCompleted(GraphUser user) {
		if (user != null) {
			AppPreferences.getInstance().setFacebookUser(user.getName());
			AppPreferences.getInstance().setFacebookUserId(user.getId());
		}
	}
}
