/*
 * Shows a bottom sheet with a two-page pager of quick settings, display at position 0 and sound at
 * position 1, and opens it on the sound page. onCreate reads three integers from the fragment
 * arguments and builds the pager adapter once, which hands them on to the sound page.
 * onViewCreated then sizes the sheet and attaches the adapter and tab titles to the view binding.
 * The binding exists only between onCreateView and onDestroyView, while the adapter lives as long
 * as the fragment.
 */
package com.prilavel.doa.ui.quicksetting.main

import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.BottomSheetQuickSettingMainBinding
import com.prilavel.base.BaseBottomSheetFragment
import com.prilavel.doa.ui.quicksetting.main.adapter.QuickSettingPagerAdapter

/**
 * Hosts the display and sound quick-setting tabs in a pager. The arguments keyed by
 * ARG_CURRENT_ZALVOLIO, ARG_PAGE_NUMBER and ARG_PAGE_SOUND_NUMBER are passed through to the sound
 * tab.
 */
class QuickSettingBottomSheet : BaseBottomSheetFragment() {
    private var _binding: BottomSheetQuickSettingMainBinding? = null

    private var currentZalvolio = 0
    private var pageNumber = 0
    private var pageSoundNumber = 0

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var fragmentStateAdapter: FragmentStateAdapter

    /**
     * Each read of this getter re-reads the arguments into the three fields and builds a new
     * adapter, so it is read only once, in onCreate. requireArguments throws when no bundle was
     * set, and a missing key reads as 0.
     */
    private val adapterByType: FragmentStateAdapter
        get() {
            currentZalvolio = requireArguments().getInt(ARG_CURRENT_ZALVOLIO)
            pageNumber = requireArguments().getInt(ARG_PAGE_NUMBER)
            pageSoundNumber = requireArguments().getInt(ARG_PAGE_SOUND_NUMBER)
            return QuickSettingPagerAdapter(
                this,
                currentZalvolio,
                pageNumber,
                pageSoundNumber,
            )
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupFullHeight()
        // The sheet is resized and then closed after every configuration change, such as a
        // rotation, so it does not stay open in the new layout.
        dismiss()
    }

    // Expands the sheet; it fills the screen in landscape and 55% of it otherwise.
    @Suppress("DEPRECATION", "EXPERIMENTAL_API_USAGE")
    private fun setupFullHeight() {
        // Requires the dialog to be a BottomSheetDialog; if the design_bottom_sheet view is not
        // found, nothing is changed.
        val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

        bottomSheet?.apply {
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // skipCollapsed makes a drag down hide the sheet instead of stopping at the
                // collapsed height.
                skipCollapsed = true
            }

            // For example, a screen 2000 pixels tall gives 1100 pixels.
            val halfScreenHeight: Int = (getScreenHeight() * 0.55).toInt()

            val setAutomaticByOrientationHeight: Int = when (isLandScapeOrientation()) {
                true -> (getScreenHeight() * 1.0).toInt()
                false -> halfScreenHeight
            }

            layoutParams.height = setAutomaticByOrientationHeight
        }
    }

    private fun isLandScapeOrientation(): Boolean {
        val dm: DisplayMetrics = resources.displayMetrics
        // A square screen counts as portrait because the test is strictly greater.
        return dm.widthPixels > dm.heightPixels
    }

    private fun getScreenHeight(): Int = resources.displayMetrics.heightPixels

    private fun setupViewPager2withTabLayout() {
        with(binding) {
            // Swiping between pages is turned off, so pages change only through the tabs.
            viewPager.isUserInputEnabled = false

            viewPager.adapter = fragmentStateAdapter
            // Set before the mediator attaches, so the sound tab starts out selected with no
            // scroll animation.
            viewPager.setCurrentItem(TAB_SOUND_POSITION, false)

            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = getTabTitle(position)
            }.attach()
        }
    }

    /**
     * Only positions 0 and 1 occur, since the adapter reports two items; any other position gets
     * no title.
     */
    private fun getTabTitle(position: Int): String? = when (position) {
        TAB_SOUND_POSITION -> getString(R.string.bottom_sheet_setting_sound_tab_title)
        TAB_DISPLAY_POSITION -> getString(R.string.bottom_sheet_setting_display_tab_title)
        else -> null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onCreateView, so the same adapter is kept when the view is
        // recreated.
        fragmentStateAdapter = adapterByType
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetQuickSettingMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupFullHeight()
        setupViewPager2withTabLayout()
    }

    companion object {
        const val ARG_CURRENT_ZALVOLIO = "currentZalvolio"
        const val ARG_PAGE_NUMBER = "pageNumber"
        const val ARG_PAGE_SOUND_NUMBER = "pageSoundNumber"

        private const val TAB_DISPLAY_POSITION = 0
        private const val TAB_SOUND_POSITION = 1
    }
}
