/*
 * Single callback that receives the adapter position of a row.
 */
package com.prilavel.telralor.adapter;

public interface FavoriteRemoveListener {
    void onRemoveFavorite(int position);
}
