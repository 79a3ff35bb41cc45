/*
 * Hosts a two-page support screen, with a ticket list and a questions page in a ViewPager2 linked
 * to a tab bar, under a toolbar that changes with the selected page. setupView runs in order: it
 * reads the tab index and question type from the arguments, builds the toolbar and both child
 * fragments, attaches them to the pager, then wires the tabs. Page 0, the ticket list, gets a
 * voice start icon and an action that forwards to that fragment, while page 1 gets neither. The
 * binding exists only from onCreateView until onDestroyView.
 */
package com.prilavel.support.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentMainSupportBinding
import com.prilavel.support.ui.fragment.adapter.MyFragmentPagerAdapter
import com.prilavel.ticket.ui.tickets_list_screen.TicketListFragment
import dagger.hilt.android.AndroidEntryPoint
import app.tabs.TabConfig
import app.tabs.TabConfigurator
import toolbar.ToolbarBuilder

@AndroidEntryPoint
class MainSupportFragment : Hilt_MainSupportFragment<MainSupportViewModel>(), View.OnClickListener {
    private val mainSupportViewModel: MainSupportViewModel by viewModels()
    override fun getViewModel(): MainSupportViewModel = mainSupportViewModel
    override fun getLayoutId(): Int = R.layout.fragment_main_support


    private var _binding: FragmentMainSupportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Starts at 1 and is then overwritten from the "tab" argument, and every page change updates
     * it again.
     */
    private var currentPage = 1 //tab position

    private var questionType = ""
    private var manageSupports: Fragment? = null
    private var questionFragment: Fragment? = null
    private var pagerAdapter: MyFragmentPagerAdapter? = null
    lateinit var toolbarBuilder: ToolbarBuilder
    private lateinit var tabTitles: Array<String>

    companion object {
        @JvmStatic
        fun newInstance(currentTab: Int, questionType: String): MainSupportFragment {
            val fragment = MainSupportFragment()
            fragment.arguments = Bundle().apply {
                putInt("tab", currentTab)
                putString("type", questionType)
            }
            return fragment
        }
    }

    override fun onClick(v: View?) {}


    /**
     * Returns the binding created in onCreateView, so calling it earlier throws.
     */
    override fun getBindView(): ViewBinding = binding

    private fun initAndUpdateToolbar() {
        // For example, currentPage 0 gives the voice icon and an action title, while page 1 passes
        // null for both.
        val isVoicePage = currentPage == 0
        val polishedHeader = getString(R.string.hint_header_call_request)
        val iconText = if (isVoicePage) getString(R.string.fi_voice) else null
        val actionTitle = if (isVoicePage) getString(R.string.remove_activity) else null

        toolbarBuilder.apply {
            setWrapper(binding.includeToolbar.root)
            setTitle(polishedHeader)
            setShowKeyIcon(true)
            setStartIcon(iconText)
            setActionTitle(actionTitle)
            // The lambda captures isVoicePage from this build, which stays correct because each
            // page change rebuilds the toolbar.
            setActionClickListener { if (isVoicePage) manageUpdateOpinion() }
            // Going through the activity's back dispatcher lets any registered back callbacks run
            // before the default handling.
            setKeyIconClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            initToolbar()
        }
    }



    /**
     * Order matters: the child fragments must exist before the pager lists them, and the tab
     * titles must be loaded before the tab layout reads them.
     */
    override fun setupView() {
        initBundle()
        initView()
        prepareViewPager()
        prepareSlidingTabLayout()
    }

    private fun initBundle() {
        val bundle = requireArguments()
        // A missing key falls back to page 1 and an empty question type, but requireArguments
        // throws if no bundle was set at all, and newInstance always sets one.
        currentPage = bundle.getInt("tab", 1)
        questionType = bundle.getString("type", "")
    }

    private fun initView() {
        initAndUpdateToolbar()
        tabTitles = resources.getStringArray(R.array.helpTitle)
        // Each run of setupView creates new child fragment instances.
        questionFragment = QuestionsFragment.newInstance(questionType)
        manageSupports = TicketListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is created before calling the superclass, so getBindView has a value if the
        // superclass asks for it.
        _binding = FragmentMainSupportBinding.inflate(layoutInflater)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The cast expects the TicketListFragment built in initView, and throws if manageSupports is
     * still null.
     */
    private fun manageUpdateOpinion() {
        (manageSupports as TicketListFragment).manageUpdateOpinion()
    }

    private fun prepareViewPager() {
        val pagerView = binding.tabLayoutViewPager
        // Swiping is turned off, so pages change only through the tabs or code.
        pagerView.isUserInputEnabled = false
        // Position 0 is the ticket list and 1 the questions page, and both must already exist, so
        // initView has to run first.
        val listFragments = listOf(manageSupports!!, questionFragment!!)
        val adapter = MyFragmentPagerAdapter(requireActivity(), listFragments)
        pagerAdapter = adapter
        pagerView.adapter = adapter
        // Jumps without animation, and ViewPager2 clamps an out-of-range index to the adapter's
        // bounds.
        pagerView.setCurrentItem(currentPage, false)
    }



    private fun prepareSlidingTabLayout() {
        // Turning off state saving stops the pager from restoring its own page, so the page always
        // comes from the arguments.
        binding.tabLayoutViewPager.isSaveEnabled = false
        val pagerView = binding.tabLayoutViewPager
        val tabView = binding.tabLayoutSlidingTabs
        val tabConfig = TabConfig(
            requireContext(),
            pagerView,
            tabView,
        ).apply {
            titles = tabTitles
            tabLayoutRes = R.layout.tablayout_single_y
        }
        val tabConfigurator = TabConfigurator(tabConfig)
        // The true flag turns on auto-refresh, so tabs are rebuilt when the adapter's data
        // changes, and the configurator is called once for each tab.
        TabLayoutMediator(
            tabView,
            pagerView,
            true,
            tabConfigurator,
        ).attach()

        pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps currentPage in step with the pager and rebuilds the toolbar, so its icon and
            // action match the shown page.
            override fun onPageSelected(position: Int) {
                currentPage = position
                initAndUpdateToolbar()
            }
        })

    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }


}
