/*
 * Supplies the quick-setting pages to a ViewPager2. Position 0 gets a new display page, and any
 * other position gets a sound page created from the three stored integers. Because the count is
 * fixed at 2, only positions 0 and 1 are ever requested.
 */
package com.prilavel.doa.ui.quicksetting.main.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.prilavel.doa.ui.quicksetting.display.DisplayQuickSettingFragment
import com.prilavel.doa.ui.quicksetting.sound.SoundQuickSettingFragment

import java.io.Serializable

class QuickSettingPagerAdapter(
    fragment: Fragment,
    private var currentZalvolio: Int = 0,
    private var pageNumber: Int = 0,
    private var pageSoundNumber: Int = 0
) :
    FragmentStateAdapter(fragment), Serializable {
    /**
     * Must match the positions handled in createFragment and the titles in the bottom sheet.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            TAB_DISPLAY_POSITION -> DisplayQuickSettingFragment()
            // create takes pageNumber, pageSoundNumber, currentZalvolio, which is not the
            // constructor's order.
            TAB_SOUND_POSITION -> SoundQuickSettingFragment.create(pageNumber, pageSoundNumber, currentZalvolio)
            else -> SoundQuickSettingFragment.create(pageNumber, pageSoundNumber, currentZalvolio)
        }
    }

    companion object {
        private const val TAB_DISPLAY_POSITION = 0
        private const val TAB_SOUND_POSITION = 1
    }
}
