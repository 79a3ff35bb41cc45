/*
 * Supplies the pages of a ViewPager2, with position 0 showing the archive list and position 1 the
 * BrisaToFragment list. The page count comes from tabTitles, which also feeds the tab labels, so
 * the array must hold no more than two titles; createFragment returns null for any other position.
 */
package com.prilavel.zekrShomar.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prilavel.zekrShomar.ui.fragment.ArchiveListFragment;
import com.prilavel.zekrShomar.ui.fragment.BrisaToFragment;

public class ZekrPagerAdaper extends FragmentStateAdapter {

    private String[] tabTitles;

    public ZekrPagerAdaper(FragmentActivity fa, String[] tabTitles) {
        super(fa);
        this.tabTitles = tabTitles;
    }

    public String[] getPageTitles() {
        return tabTitles;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for a position outside tabTitles.
     */
    public String getPageTitle(int position) {
        return tabTitles[position];
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        switch (position) {
            case 0:
                return ArchiveListFragment.newInstance();
            case 1:
                return BrisaToFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return tabTitles.length;
    }
}
