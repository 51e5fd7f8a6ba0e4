/*
 * Loads the suggestion data off the UI thread. The worker step decodes the default contact picture
 * and stores it, together with the suggestions found by ContactSyncer, on the activity. The
 * UI-thread step then asks the activity to display them.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.SuggestionActivity;

/**
 * Asynchronous task used by SuggestionActivity to load data in the background.
 */
public class LoadSuggestionsTask extends AsyncTask<Void,Integer,Void> {
	final SuggestionActivity activity;
	
	public LoadSuggestionsTask(final SuggestionActivity activity) {
		this.activity = activity;
	}
	
	protected Void loadInBackground(Void... ignored) {
		SuggestionActivity.setPicture(activity,BitmapFactory.decodeResource(activity.getResources(),
		                    R.drawable.default_contact));
		SuggestionActivity.setSuggestions(activity,ContactSyncer.findSuggestions(activity));
		return null;
	}
	
	protected void finishLoading(Void result) {
		SuggestionActivity.displaySuggestions(activity);
		// Calls the base onPostExecute directly, because this class's own override leads back into
		// this method.
		super.onPostExecute(result);
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return loadInBackground(params);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		finishLoading(result);
	}
}
