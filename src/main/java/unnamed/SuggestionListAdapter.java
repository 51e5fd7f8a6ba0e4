/*
 * Presents the activity's suggestion groups as an expandable list. Each group is a contact with
 * its photo and name, and each child is a Facebook suggestion for it with a check box. All counts
 * and rows are read live from SuggestionActivity.getSuggestions, so that list must not change
 * without the adapter being notified. Rows are reused when the list passes one in and inflated
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerel.contact_binder.R;
import com.zalnerel.contact_binder.ui.SuggestionActivity;

/**
 * The ExpandableListAdapter used by SuggestionActivity.
 */
public class SuggestionListAdapter extends BaseExpandableListAdapter {

	final SuggestionActivity activity;
	private Context context;
	private LayoutInflater inflater;

	public SuggestionListAdapter(final SuggestionActivity activity,
			Context context) {
		this.activity = activity;
		this.context = context;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public Object getChild(final int groupPosition, int childPosition) {
		// Indexes straight into both lists; a position out of range throws.
		return SuggestionActivity.getSuggestions(activity).get(groupPosition)
				.getSuggestions().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every id is 0, consistent with hasStableIds returning false.
		return 0;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row has its picture, name and check box all reset below, so nothing from its
		// previous item remains.
		if (row == null) {
			row = inflater.inflate(R.layout.suggestion_child_element, null);
		}

		final FacebookSuggestionGroup suggestionGroup = SuggestionActivity
				.getSuggestions(activity).get(groupPosition);
		final FacebookSuggestion suggestion = suggestionGroup.getSuggestions()
				.get(childPosition);

		ImageView picture = (ImageView) row
				.findViewById(R.id.facebook_suggestion_picture);

		// No picture is loaded for a suggestion: every child shows the shared default picture
		// decoded by LoadSuggestionsTask.
		picture.setImageBitmap(SuggestionActivity.getPicture(activity));

		TextView name = (TextView) row
				.findViewById(R.id.facebook_suggestion_name);

		name.setText(suggestion.getName());

		CheckBox selectedBox = (CheckBox) row
				.findViewById(R.id.facebook_suggestion_selected);

		// Only the child at the group's selected index is checked; an index matching no child
		// leaves every box unchecked.
		boolean isSelected = (suggestionGroup.getSelectedIndex() == childPosition);
		selectedBox.setChecked(isSelected);

		return row;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return SuggestionActivity.getSuggestions(activity).get(groupPosition)
				.getSuggestions().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return SuggestionActivity.getSuggestions(activity).get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return SuggestionActivity.getSuggestions(activity).size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View row = convertView;

		if (row == null) {
			row = inflater.inflate(R.layout.suggestion_group_element, null);
		}

		final FacebookSuggestionGroup suggestionGroup = SuggestionActivity
				.getSuggestions(activity).get(groupPosition);
		final ImageView groupPicture = (ImageView) row
				.findViewById(R.id.contact_picture);

		// The contact's own photo is loaded each time a group row is drawn, and the shared default
		// picture is used when it has none.
		Bitmap pictureBitmap = ContactDataHelper.loadContactPhoto(context,
				suggestionGroup.getLookupKey(),
				suggestionGroup.getContactId());
		if (pictureBitmap == null) {
			pictureBitmap = SuggestionActivity.getPicture(activity);
		}
		groupPicture.setImageBitmap(pictureBitmap);

		TextView nameHeader = (TextView) row.findViewById(R.id.contact_name);
		nameHeader.setText(suggestionGroup.getContactName());

		return row;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row is selectable, so the list reports taps on it.
		return true;
	}
}
