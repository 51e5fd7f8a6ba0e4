/*
 * Callback that TabClickListener calls when the current tab is clicked again.
 */
package unnamed;

public interface OnTabSelectedListener {

    public void onTabSelected(int position);
}
