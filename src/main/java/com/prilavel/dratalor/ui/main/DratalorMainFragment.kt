/*
 * Shows a main screen of five list rows with item counts and a floating action button. Tapping a
 * row, or opening with a section page type, pushes a DratalorListFragment through the host's
 * FragmentSwitchListener. setupView registers a local "sound_Download" receiver, builds the
 * toolbar, reads the page type, then wires clicks, the button icon and the count observer before
 * asking the view model for counts. onViewCreated subscribes to SessionTracker events.
 * onDestroyView drops the binding, unregisters the receiver and clears that subscription.
 */
package com.prilavel.dratalor.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentDratalorMainBinding
import util.FragmentSwitchListener
import drawable.TextIconDrawable
import com.prilavel.dratalor.ui.list.DratalorListFragment
import com.prilavel.note.ui.fragment.NoteFragment
import com.prilavel.search.ui.activity.SearchActivity
import app.model.ShareItem
import app.session.SessionTracker
import app.navigation2.AppNavigator
import javax.inject.Inject
import app.navigation.IntBounds
import io.reactivex.disposables.CompositeDisposable
import toolbar.OnSearchClickListener
import toolbar.ToolbarBuilder

class DratalorMainFragment : Hilt_DratalorMainFragment<DratalorMainViewModel>() {

    /**
     * Set by getBindView and nulled in onDestroyView, so reading binding outside that window
     * throws from the !! check.
     */
    private var _binding: FragmentDratalorMainBinding? = null
    val binding: FragmentDratalorMainBinding
        get() = _binding!!

    /**
     * Stays MAIN_DRATALOR until initBundle reads the arguments.
     */
    private var pageType: Int = MAIN_DRATALOR
    /**
     * Holds the SessionTracker subscription; onDestroyView uses clear(), not dispose(), so the
     * container can take a new subscription when the view is created again.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var builder: ToolbarBuilder

    // The receiver that is currently registered, so the same instance can be unregistered
    private var viewPagerDoaReceiver: BroadcastReceiver? = null

    private val _viewModel: DratalorMainViewModel by viewModels()

    /**
     * Lazy, so requireActivity is only called on first use; the cast fails if the host is not an
     * AppCompatActivity.
     */
    private val lunarDateHelper by lazy { AppNavigator(requireActivity() as AppCompatActivity) }

    companion object {
        /**
         * Section numbers 0 to 4 are also positions in indexDratalor; MAIN_DRATALOR (-1) means no
         * section.
         */
        const val KEY_FRAGMENT = "keyFragment"
        const val KOLIAT_DRATALOR = 0
        const val DOA_DRATALOR = 1
        const val ZIARAT_DRATALOR = 2
        const val AAMAL_DRATALOR = 3
        const val PRAY_DRATALOR = 4
        const val MAIN_DRATALOR = -1

        const val indexStartWeekAmaal = 1938
        const val indexStartMonthAmaal = 2050
        const val indexStartZekrOfDay = 3161
        /**
         * Entry i is the start index passed to DratalorListFragment for section i, e.g.
         * PRAY_DRATALOR (4) uses 1837.
         */
        @JvmField
        val indexDratalor = intArrayOf(2, 1306, 1439, 1937, 1837)
        /**
         * Built from the first two entries, so it holds 2 and 1306.
         */
        @JvmField
        val MinMaxMainDratalor = intArrayOf(indexDratalor[0], indexDratalor[1])

        @JvmStatic
        fun newInstance(): DratalorMainFragment = DratalorMainFragment()

        /**
         * Stores pageType under KEY_FRAGMENT for initBundle; the no-argument newInstance leaves
         * arguments null, which yields MAIN_DRATALOR.
         */
        @JvmStatic
        fun newInstance(pageType: Int): DratalorMainFragment {
            val fragment = DratalorMainFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_FRAGMENT, pageType)
            fragment.arguments = bundle
            return fragment
        }

        private const val FONT_ICON_TYPEFACE_PATH = "fonts/bs_fonticon.ttf"
    }

    override fun getViewModel(): DratalorMainViewModel = _viewModel

    override fun getLayoutId(): Int = R.layout.fragment_dratalor_main

    /**
     * Inflates a new binding on each call and keeps it in _binding, which is what makes binding
     * usable afterwards.
     */
    override fun getBindView(): ViewBinding {
        _binding = FragmentDratalorMainBinding.inflate(layoutInflater)
        return binding
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLunarDate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Runs while the fragment is still attached, so requireActivity in unRegisterReviver can
        // reach the activity.
        unRegisterReviver()
        disposables.clear()
    }

    /**
     * initBundle must run before getDestinationFragment because pageType decides the destination;
     * setOnClick, initView and initObservers read binding, so the view must already be inflated.
     */
    override fun setupView() {
        registerReceiver()
        setUpToolbar()
        initBundle()

        // Passing true adds the list to the back stack, so going back returns to this screen.
        getDestinationFragment()?.let { fragment ->
            navigateToFragment(fragment, true)
        }

        setOnClick()
        initView()
        initObservers()
        // initObservers has already attached the observer, so the counts requested here are shown
        // when the live data updates.
        _viewModel.getUpdateCounts()
    }

    /**
     * Section numbers 0 to 4 open the list with the matching start index from indexDratalor, e.g.
     * ZIARAT_DRATALOR opens at 1439. MAIN_DRATALOR or any other value gives null, so this screen
     * stays shown.
     */
    private fun getDestinationFragment() = when (pageType) {
        KOLIAT_DRATALOR -> DratalorListFragment.newInstance(0, indexDratalor[0])
        DOA_DRATALOR -> DratalorListFragment.newInstance(1, indexDratalor[1])
        ZIARAT_DRATALOR -> DratalorListFragment.newInstance(2, indexDratalor[2])
        AAMAL_DRATALOR -> DratalorListFragment.newInstance(3, indexDratalor[3])
        PRAY_DRATALOR -> DratalorListFragment.newInstance(4, indexDratalor[4])
        else -> null
    }

    private fun setUpToolbar() {
        builder.apply {
            setView(currView)
            title = getString(R.string.general)
            setFragmentBackEnabled = false
            searchHint = getString(R.string.title_search_hint1)
            searchTitle = getString(R.string.title_search)
            onClickSearch = OnSearchClickListener { navigateToSearch() }
            build()
        }
    }

    private fun initBundle() {
        // A null bundle gives MAIN_DRATALOR, but a bundle without the key gives getInt's default 0,
        // which is KOLIAT_DRATALOR.
        pageType = arguments?.getInt(KEY_FRAGMENT) ?: MAIN_DRATALOR
    }

    private fun initObservers() = observerContentCounts()

    private fun initView() {
        binding.dratalorMainFabAmalRuz.setImageDrawable(getFabIcon())
    }

    /**
     * Draws the iconDratalorMonthEvent string as a centered 36-size glyph in the icon font and the
     * onPrimary color; the typeface is loaded from assets on every call.
     */
    private fun getFabIcon(): TextIconDrawable {
        val typeface = Typeface.createFromAsset(requireActivity().assets, FONT_ICON_TYPEFACE_PATH)
        return TextIconDrawable(context).apply {
            setTextAlign(Layout.Alignment.ALIGN_CENTER)
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.md_theme_onPrimary))
            setTextSize(36f)
            setText(requireActivity().getString(R.string.iconDratalorMonthEvent))
            setTypeface(typeface)
        }
    }

    private fun getLunarDateFromBadeSaba() {
        lunarDateHelper.openBadesabaApp()
    }

    /**
     * Returns a new receiver on each call; registerReceiver keeps it so the same instance is
     * unregistered later.
     */
    private fun getViewPagerDoaReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action

                // The filter already limits delivery to "sound_Download"; this check also ignores
                // letter case.
                if ("sound_Download".equals(action, ignoreCase = true)) {
                    // Skips the refresh once the fragment no longer has an activity.
                    if (activity == null)
                        return
                    // Only DratalorListFragment and NoteFragment instances in the parent manager
                    // are refreshed; other fragments are ignored.
                    for (fragment in parentFragmentManager.fragments) {
                        try {
                            if (fragment is DratalorListFragment) {
                                fragment.refreshPage()
                            } else if (fragment is NoteFragment)
                                fragment.refreshPage()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    private fun navigateToFragment(fragment: Fragment, isAddToBackStack: Boolean) {
        // Navigation only happens when the host activity implements FragmentSwitchListener; otherwise the
        // click has no effect.
        if (requireActivity() is FragmentSwitchListener) {
            (requireActivity() as FragmentSwitchListener).onSwitch(fragment, isAddToBackStack, "", true)
        }
    }

    private fun navigateToSearch() {
        // Opens search as a separate activity rather than a fragment switch.
        startActivity(Intent(mContext, SearchActivity::class.java))
    }

    // ====================================================================
    // Lunar event
    // ====================================================================

    private fun observeLunarDate() {
        // Added to disposables so onDestroyView ends the subscription.
        disposables.add(
            SessionTracker.getInstance().subscribe { event: ShareItem ->
                if (event.value == "navigateToDayAmal") {
                    val payload = event.ex

                    if (payload != null) {
                        lunarDateHelper.openDayAmmalScreen(payload as IntBounds)
                    }
                }
            },
        )

    }

    private fun observerContentCounts() {
        // Bound to viewLifecycleOwner, so no updates arrive after onDestroyView has nulled the
        // binding.
        _viewModel.dratalorContentCountsLiveData.observe(viewLifecycleOwner) { counts ->
            with(binding) {
                // Each count is formatted with count_spare into the text view of its row.
                val model = counts.dratalorContentCounts
                dratalorMainTvListAsliCount.text = getString(R.string.count_spare, model.generalContentCount)
                dratalorMainTvListAdiyeCount.text = getString(R.string.count_spare, model.adiyeContentCount)
                dratalorMainTvListZiaratCount.text = getString(R.string.count_spare, model.ziyaratContentCount)
                dratalorMainTvListNamazCount.text = getString(R.string.count_spare, model.namazContentCount)
                dratalorMainTvListAmalCount.text = getString(R.string.count_spare, model.amalContentCount)
            }
        }
    }

    /**
     * Each row handler pairs a section constant with the same indexDratalor entry as
     * getDestinationFragment, so a tap and a page-type launch open the same list.
     */
    private fun onGeneralListClick() { navigateToFragment(
        DratalorListFragment.newInstance(KOLIAT_DRATALOR, indexDratalor[0]), true)
    }

    private fun onAdiyeListClick() { navigateToFragment(DratalorListFragment.newInstance(
        DOA_DRATALOR, indexDratalor[1]), true) }

    private fun onAmalListClick() { navigateToFragment(
        DratalorListFragment.newInstance( AAMAL_DRATALOR, indexDratalor[3]), true) }

    private fun onPrayerListClick() { navigateToFragment(
        DratalorListFragment.newInstance( PRAY_DRATALOR, indexDratalor[4]), true) }

    private fun onZiaratListClick() { navigateToFragment(
        DratalorListFragment.newInstance( ZIARAT_DRATALOR, indexDratalor[2]), true) }

    /**
     * The five rows open their lists; the floating button calls the navigator's openBadesabaApp
     * instead.
     */
    private fun setOnClick() {
        with(binding) {
            dratalorMainLlListGeneral.setOnClickListener { onGeneralListClick() }
            dratalorMainLlListAmal.setOnClickListener { onAmalListClick() }
            dratalorMainLlListZiarat.setOnClickListener { onZiaratListClick() }
            dratalorMainLlListAdiye.setOnClickListener { onAdiyeListClick() }
            dratalorMainLlListNamaz.setOnClickListener { onPrayerListClick() }
            dratalorMainFabAmalRuz.setOnClickListener { getLunarDateFromBadeSaba() }
        }
    }

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent inside this app process reach
     * it.
     */
    private fun registerReceiver() {
        val receiver = getViewPagerDoaReceiver()
        viewPagerDoaReceiver = receiver
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(
                receiver,
                IntentFilter("sound_Download")
            )
    }

    /**
     * Unregisters only a stored receiver and then forgets it, so a second call does nothing.
     */
    private fun unRegisterReviver() {
        val manager = LocalBroadcastManager.getInstance(requireActivity())
        viewPagerDoaReceiver?.let { manager.unregisterReceiver(it) }
        viewPagerDoaReceiver = null
    }
}
