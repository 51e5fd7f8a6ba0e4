/*
 * Starts an explicit Intent for the stored activity class each time the view is clicked, with the
 * stored activity as the context.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the given screen when a dashboard button is clicked.
 */
public class OpenScreenClickListener implements View.OnClickListener {
	final Activity activity;
	final Class<? extends Activity> screen;

	public OpenScreenClickListener(Activity activity, Class<? extends Activity> screen) {
		this.activity = activity;
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, screen));
	}
}
