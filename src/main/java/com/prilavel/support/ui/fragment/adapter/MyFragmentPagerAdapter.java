/*
 * A ViewPager2 adapter that serves pages straight from a fixed list of fragments. Each position
 * indexes the list directly, and the page count is the list size.
 */
package com.prilavel.support.ui.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class MyFragmentPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> listOfFragments;

    public MyFragmentPagerAdapter(FragmentActivity fragmentActivity, List<? extends Fragment> listOfFragments) {
        super(fragmentActivity);
        // The list is kept by reference, not copied. The unchecked cast only widens the element
        // type for get and checks no elements.
        this.listOfFragments = (List<Fragment>) listOfFragments;
    }

    @Override
    public final Fragment createFragment(int position) {
        return listOfFragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return listOfFragments.size();
    }
}
