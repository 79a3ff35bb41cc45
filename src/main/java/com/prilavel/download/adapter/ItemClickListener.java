/*
 * Callback that receives the adapter position of a tapped list item.
 */
package com.prilavel.download.adapter;

public interface ItemClickListener {
    void onClickItem(int selectedPos);
}
