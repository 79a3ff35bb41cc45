/*
 * Callbacks from AdapterListNews: selection-mode changes, share taps and card taps, the last two
 * giving the row position.
 */
package com.prilavel.news.adapter;

public interface NewsActionListener {
    void manageLayoutHeaderCalled();

    void onShareClicked(int position);

    void showContentNews(int position);
}
