/*
 * Declares one callback that receives a selected index.
 */
package unnamed;

public interface OnPageIndexListener {

    public void onIndexSelected(int index);
}
