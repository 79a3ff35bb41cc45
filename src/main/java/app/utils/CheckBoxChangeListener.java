/*
 * Callback that receives the index of the item whose checkbox changed.
 */
package app.utils;

public interface CheckBoxChangeListener {
    void onCheckBoxChangedListener(int itemIndex);
}
