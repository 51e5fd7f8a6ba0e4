/*
 * Per-row cache of a contact row's views, set as the row's tag by ContactCursorAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ContactViewHolder {
	TextView name;
	ImageView picture;
	TextView nickname;
    View frame;

	ContactViewHolder() {}
}
