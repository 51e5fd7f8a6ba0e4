/*
 * Supplies the help pages for a ViewPager: page i shows the i-th help string and picture from two
 * parallel resource arrays. Each page is inflated when the pager asks for it, added to the pager
 * and returned as its own key. isViewFromObject therefore compares by identity, and destroyItem
 * removes that same view. No page state is saved.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerel.contact_binder.R;

/**
 * The page adapter for the ViewPager used in the HelpActivity.
 */

public class HelpPagerAdapter extends PagerAdapter {
	
	/**
	 * The text and image arrays are matched by index and must keep the same order; the page count
	 * follows the text array.
	 */
	private static final int[] helpTextIds = new int[] {
		R.string.help_text_1_login,
		R.string.help_text_2_dashboard,
		R.string.help_text_3_contact_list,
		R.string.help_text_4_details,
		R.string.help_text_5_facebook_list,
		R.string.help_text_6_synchronize
	};
	
	private static final int[] helpImageIds = new int[] {
		R.drawable.help_1_login,
		R.drawable.help_2_dashboard,
		R.drawable.help_3_contact_list,
		R.drawable.help_4_details,
		R.drawable.help_5_facebook_list,
		R.drawable.help_6_synchronize
	};
	
	@Override
	public int getCount() {
		return helpTextIds.length;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
		Context context = collection.getContext();
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final View layout = inflater.inflate(R.layout.help_layout, null);
		
		TextView helpText = (TextView) layout
				.findViewById(R.id.helpTextView);
		
		ImageView helpImage = (ImageView) layout
				.findViewById(R.id.helpImageView);
		
		// If the arrays ever differ in length, these checks leave a page without text or picture
		// instead of throwing.
		if (position < helpTextIds.length) {
			helpText.setText(context.getResources().getString(helpTextIds[position]));
		}
		
		if (position < helpImageIds.length) {
			helpImage.setImageResource(helpImageIds[position]);
		}

		((ViewPager) collection).addView(layout, 0);

		return layout;
	}

	@Override
	public void destroyItem(View collection, int position, Object page) {
		((ViewPager) collection).removeView((View) page);
	}

	@Override
	public boolean isViewFromObject(View view, Object page) {
		// True only for the very view returned by instantiateItem.
		return view == page;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
}
