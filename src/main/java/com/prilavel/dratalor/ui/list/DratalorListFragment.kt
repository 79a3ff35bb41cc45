/*
 * Builds a dratalor list screen once and reuses its view, wiring a RecyclerView to
 * DratalorItemAdapter, a toolbar titled by the list type, and a search box that searches only the
 * main category titles. Arguments read in onCreate set the list type and the start index, and
 * decide whether the bottom navigation is hidden while the screen lives. A search creates a
 * SearchEngine that reports back through SearchResultHandler and SearchProgressListener. A
 * progress dialog is shown, updated and dismissed, and the result pairs become titles and indexes
 * handed to the adapter in search mode. Back presses first clear a non-empty search, then defer to
 * the adapter.
 */
package com.prilavel.dratalor.ui.list

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.ShareItem
import app.navigation.IntBounds
import app.navigation2.AppNavigator
import app.database2.TreeDatabase
import app.session.SessionTracker
import com.prilavel.babonnaeim.R
import app.dratalor.factory.DratalorListFragmentFactory
import com.prilavel.dratalor.adapter.DratalorItemAdapter
import com.prilavel.dratalor.ui.main.DratalorMainFragment
import com.prilavel.general.customwidget.LinearLayoutManagerWithSmoothScroller
import com.prilavel.home.ui.activity.HomeActivity
import com.prilavel.search.data.SearchEngine
import com.prilavel.search.data.SearchResultHandler
import dagger.hilt.android.AndroidEntryPoint
import dialog.SearchProgressDialog
import dialog.SearchProgressListener
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import toolbar.ToolbarBuilder

/**
 * Shows one dratalor list, with search limited to the main category titles.
 */
@AndroidEntryPoint
class DratalorListFragment : Hilt_DratalorListFragment(), View.OnClickListener, TextView.OnEditorActionListener,
    SearchResultHandler, SearchProgressListener {

    companion object Companion {
        private const val EMPTY_SEARCH = ""
        private const val DRATALOR_SHOW_KEY = "showItem"
        private const val StartIndexDratalor_Key = "startIndex"
        private const val IS_FROM_SHORTCUTS = "isFromShortCuts"
        private const val SMOOTH_SCROLL_DELAY = 100

        /**
         * JvmOverloads gives Java callers a two-argument form in which isFromShortCuts is false.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(contentShowType: Int, startIndex: Int, isFromShortCuts: Boolean = false): DratalorListFragment =
            DratalorListFragmentFactory.newInstance(contentShowType, startIndex, isFromShortCuts)
    }

    private var dratalorItem = 0
    private var startIndex = 0

    @Inject
    lateinit var toolbarBuilder: ToolbarBuilder
    var searchItemAdapter: DratalorItemAdapter? = null
    var searchText: String? = null
    var searchClearTv: TextView? = null
    var searchTv: TextView? = null
    var searchBtn: TextView? = null
    var listView: RecyclerView? = null
    private var titlesMainCategory: Array<String>? = null
    private var isFromShortCuts = false
    /**
     * Search scope flags passed to SearchEngine.prepare; only index 0 is ever set, to true, in
     * initSearchEngine.
     */
    private val searchIn = BooleanArray(3)
    private var searchProgressBarResult: SearchProgressDialog? = null
    private var searchEngine: SearchEngine? = null
    private var searchEt: EditText? = null
    private val disposables = CompositeDisposable()
    /**
     * A single watcher instance, so that initSearch can remove it before adding it again.
     */
    private val searchWatcher: TextWatcher = searchTextWatcher()

    /**
     * Created on first use rather than at construction, because it needs the attached activity.
     */
    private val getLunarDateHelper: AppNavigator by lazy { AppNavigator(requireActivity() as androidx.appcompat.app.AppCompatActivity) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // currView is kept across onDestroyView, so the list, layout manager and adapter are built
        // only the first time and reused after that.
        if (currView == null) {
            setLayoutView(R.layout.dratalor_item_activity, inflater, container)
            currView.findViewById<View>(R.id.lnr_main_header_back).visibility = View.VISIBLE

            listView = currView.findViewById(R.id.item_list)
            listView!!.setHasFixedSize(true)
            val manager = LinearLayoutManagerWithSmoothScroller(requireActivity(), RecyclerView.VERTICAL, false)
            listView!!.layoutManager = manager
            val indexView = currView.findViewById<RecyclerView>(R.id.fast_index_dratalor)

            searchItemAdapter = DratalorItemAdapter(
                requireActivity(),
                startIndex,
                listView,
                this@DratalorListFragment,
                indexView
            )

            searchItemAdapter?.setParentView(currView)
            listView!!.adapter = searchItemAdapter
            listView!!.requestFocus()

            // dratalorItem 3 is the amal list, matching its toolbar title.
            if (dratalorItem == 3) manageShowAmaleRoozBotton()
        }
        // These run on every onCreateView: disposables are cleared in onDestroyView, so the lunar
        // date subscription must be made again.
        initOnClickListeners()
        initObservers()

        // Hidden here and shown again in onDestroy, in both cases only when the screen was opened
        // from shortcuts.
        maybeHideBottomSheet()
        initSearch()

        return currView
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Arguments are read here, before onCreateView uses dratalorItem and startIndex; missing
        // keys give 0, 0 and false.
        dratalorItem = requireArguments().getInt(DRATALOR_SHOW_KEY, 0)
        startIndex = requireArguments().getInt(StartIndexDratalor_Key, 0)

        isFromShortCuts = requireArguments().getBoolean(IS_FROM_SHORTCUTS, false);
    }

    override fun onDestroy() {
        super.onDestroy()
        maybeShowBottomSheet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but leaves the container usable, so
        // observeLunarDate can add to it again on the next view.
        disposables.clear()
    }

    private fun maybeHideBottomSheet() {
        if (isFromShortCuts) {
            (requireActivity() as HomeActivity).hideBottomNavigation()
        }
    }

    private fun maybeShowBottomSheet() {
        if (isFromShortCuts) {
            (requireActivity() as HomeActivity).showBottomNavigation()
        }
    }

    private fun initObservers() {
        observeLunarDate()
    }

    private fun initSearch() {
        searchEt = currView.findViewById(R.id.edt_dratalor_search_box)
        searchEt!!.hint = getString(R.string.input_filter)

        searchClearTv = currView.findViewById(R.id.search_label_back)
        searchBtn = currView.findViewById(R.id.search_btn)

        val searchTextColor = ContextCompat.getColor(requireActivity(), R.color.white)
        searchBtn!!.setTextColor(searchTextColor)
        searchBtn!!.text = getString(R.string.search)
        searchBtn!!.setOnClickListener(this)

        searchClearTv!!.setOnClickListener(this)
        searchEt!!.setOnEditorActionListener(this)
        // Removing first keeps a reused view from collecting an extra watcher each time
        // onCreateView runs.
        searchEt!!.removeTextChangedListener(searchWatcher)
        searchEt!!.addTextChangedListener(searchWatcher)
        searchTv = currView.findViewById(R.id.search_result_tv)
    }

    private fun getTitlesMainCategory() {
        requireActivity()
        val treeDatabase = TreeDatabase.getInstance()
        // MinMaxMainDratalor[0] and [1] are the lower and upper bounds of the title range.
        val min = DratalorMainFragment.MinMaxMainDratalor[0]
        val max = DratalorMainFragment.MinMaxMainDratalor[1]
        titlesMainCategory = treeDatabase.getDistinctNamesInRange(min, max)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.linear_old_dratalor -> getLunarDateFromBadeSaba()
            R.id.search_btn -> initSearchEngine(searchText)
            // Setting empty text fires the watcher, which resets searchText to an empty string.
            R.id.search_label_back -> searchEt!!.setText(EMPTY_SEARCH)
        }
    }

    private fun initSearchEngine(key: String?) {
        // Titles are loaded once and reused; the engine searches them, and prepareResource maps
        // result indexes back to them.
        if (titlesMainCategory == null) getTitlesMainCategory()
        searchIn[0] = true

        // A new engine is made for each search and registered as an observer of this fragment's
        // lifecycle.
        searchEngine = SearchEngine(this, requireActivity())
        lifecycle.addObserver(searchEngine!!)
        searchEngine!!.prepare(
            key, 1,
            searchIn,
            titlesMainCategory
        )
        searchEngine!!.prepareSearch()
    }

    override fun onEditorAction(searchView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val search = searchView.text.toString()

        // Only the search IME action is consumed; other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            initSearchEngine(search)
            return true
        }
        return false
    }

    // Keeps searchText in step with the search box
    private fun searchTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchText = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    override fun cancelSearchPress() {
        cancelSearch()
    }

    override fun onShowProgressBar() {
        showProgressBar()
    }

    private fun showProgressBar() {
        searchProgressBarResult = null
        searchProgressBarResult = SearchProgressDialog(
            requireActivity(),
            R.layout.dialog_search_progress
        )

        searchProgressBarResult?.listener = this
        searchProgressBarResult?.msg = " "
        searchProgressBarResult?.show2()
    }

    private fun cancelSearch() {
        searchEngine!!.cancelTask()
    }

    override fun onCancelDialog() {
        // The dialog is dismissed only while isActive is true.
        if (isActive) {
            cancelDialog()
        }
    }

    private fun cancelDialog() {
        if (searchProgressBarResult != null) {
            searchProgressBarResult?.dismissDialog()
            searchProgressBarResult = null
        }
    }

    override fun onUpdateProgress(progress: Int, sum: Int) {
        searchProgressBarResult?.let { dialog ->
            if (progress > dialog.progressBar.progress) {
                dialog.progressBar.progress = progress
            }
            dialog.title.text = dialog.context.getString(R.string.title_search_found, sum)
        }
    }

    override fun onShowSearchResult() {
        showResult()
    }

    private fun showResult() {
        prepareResource()
    }

    private fun prepareResource() {
        // A null result ends here and leaves the screen unchanged.
        val result = searchEngine!!.result ?: return

        val ids = result[0]
        // With no matches the list is hidden and a no-result message shown; hits show the list again.
        if (ids.isEmpty()) {
            searchTv!!.text = getString(R.string.no_result)
            searchTv!!.visibility = View.VISIBLE
            listView!!.visibility = View.GONE
        } else {
            // Result holds pairs; the first entry of each pair is the title index (1-based)
            val titleList = Array(ids.size / 2) { titlesMainCategory!![ids[it * 2] - 1] }
            val indexesList = IntArray(ids.size / 2) { ids[it * 2] }

            // A search with no result before hid the list: show it again.
            searchTv!!.visibility = View.GONE
            listView!!.visibility = View.VISIBLE
            searchItemAdapter!!.updateDataInSearchMode(titleList, indexesList)
        }
    }

    private fun initToolbar() {
        toolbarBuilder.attach(requireView())
        toolbarBuilder.title = getToolbarTitle()
        toolbarBuilder.showBack = true

        toolbarBuilder.onBackClick = {
            (requireActivity() as HomeActivity).onBackPressed()
        }
        toolbarBuilder.build()
    }

    private fun getToolbarTitle(): String {
        return when (dratalorItem) {
            0 -> getString(R.string.dratalor_koliat)
            1 -> getString(R.string.dratalor_adiye)
            2 -> getString(R.string.dratalor_ziarat)
            3 -> getString(R.string.dratalor_amal)
            4 -> getString(R.string.dratalor_namaz)
            else -> getString(R.string.category)
        }
    }

    // -----------------------------
    // Show AmaleRooz button
    // -----------------------------
    private fun manageShowAmaleRoozBotton() {
        val showAmaleRoozBtn = currView.findViewById<LinearLayout>(R.id.linear_old_dratalor)
        showAmaleRoozBtn.visibility = View.VISIBLE
        showAmaleRoozBtn.setOnClickListener(this)
    }

    private fun observeLunarDate() {
        disposables.add(SessionTracker.getInstance().subscribe { event: ShareItem ->
            onLunarDateEvent(event)
        })
    }

    private fun onLunarDateEvent(event: ShareItem) {
        // Other event values are ignored; for this one the extra is cast to IntBounds for the day
        // amal screen.
        if (event.value == "navigateToDayAmal") {
            event.ex?.let {
                getLunarDateHelper.openDayAmmalScreen(
                    it as IntBounds
                )
            }
        }
    }

    private fun initOnClickListeners() {
        // This lambda becomes the view's click handler and takes over from the one set in
        // manageShowAmaleRoozBotton; both open the Badesaba app.
        currView.findViewById<LinearLayout>(R.id.linear_old_dratalor)
            .setOnClickListener { v -> onLunarDateButtonClick(v) }
    }

    private fun onLunarDateButtonClick(v: View) {
        getLunarDateHelper.openBadesabaApp()
    }

    private fun getLunarDateFromBadeSaba() {
        getLunarDateHelper.openBadesabaApp()
    }

    fun setItem(index: Int) {
        // The scroll runs SMOOTH_SCROLL_DELAY, 100 ms, later on the list's message queue, not at
        // once.
        this.listView!!.postDelayed(
            { scrollToPosition(index) },
            SMOOTH_SCROLL_DELAY.toLong()
        )
    }

    private fun scrollToPosition(index: Int) {
        listView!!.smoothScrollToPosition(index)
    }

    fun manageBackPressed(): Boolean {
        // Returning true consumes the back press: a non-empty search is cleared first, and only a
        // null or empty search falls through to the adapter.
        if (searchText != null) {
            if (searchText!!.isNotEmpty()) {
                searchClearTv!!.callOnClick()
                return true
            }
        }
        return searchItemAdapter!!.manageBackPressLevel()
    }

    fun refreshPage() {
        // Rebinds every row from the adapter's current data without reloading it.
        searchItemAdapter!!.notifyDataSetChanged()
    }
}
