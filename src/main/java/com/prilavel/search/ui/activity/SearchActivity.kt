/*
 * Runs the search screen: it takes a query, shows search progress, and shows either a result list
 * or a not-found message. Typed text is reported to the view model on every edit. The search
 * button and the keyboard's search action both trim the text and call search. The view model's
 * state stream and result stream drive the views, and each result opens DoaActivity. The binding
 * is assigned inside getViewBinding, so that call must come before setupView or any other code
 * touches a view.
 */
package com.prilavel.search.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bottomsheet.model.ListBottomSheetModel
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.SearchLayoutBinding
import com.prilavel.bottomSheets.ui.ListBottomSheetFragment
import com.prilavel.doa.ui.doa.DoaActivity
import com.prilavel.search.adapter.SearchDependencies
import com.prilavel.search.adapter.SearchResultAdapter
import keyboard.KeyboardManager
import okio.UiHelpers
import toolbar.ToolbarBuilder

class SearchActivity : Hilt_SearchActivity<SearchViewModel>() {

    val _viewModel: SearchViewModel by viewModels()
    val searchMenu: SearchDependencies by lazy { SearchDependencies(this, supportFragmentManager) }
    private val keyBoardManager by lazy { KeyboardManager() }
    /**
     * Assigned only in getViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchLayoutBinding
    /**
     * Replaced by a new adapter each time showSearchResult runs; the go-to-top click reads this
     * property when tapped, so it scrolls through whichever adapter was set last.
     */
    private lateinit var searchResultAdapter: SearchResultAdapter

    override fun getViewModel(): SearchViewModel = _viewModel
    override fun getLayoutName(): String = "View_Search"
    override fun getLayoutId(): Int = R.layout.search_layout
    override fun getStyleId(): Int = 0
    /**
     * Inflates a fresh binding and stores it as a side effect, so a second call would swap binding
     * for a new, unattached layout.
     */
    override fun getViewBinding(): ViewBinding = SearchLayoutBinding.inflate(layoutInflater).also { binding = it }

    /**
     * Sets up the toolbar and search box, then the cancel button, and registers the LiveData
     * observers last.
     */
    override fun setupView() {
        initToolbar()
        initSearchBox()
        initOnClickListeners()
        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running search when this activity is destroyed for good, not on a
        // configuration change.
        if (!isChangingConfigurations) _viewModel.cancelSearch()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen pauses, for example when DoaActivity is
        // opened from a result.
        keyBoardManager.hideKeyboard(this@SearchActivity)
    }

    private fun initToolbar() {
        ToolbarBuilder().apply {
            setView(binding.includeToolbar.root)
            this.title = getString(R.string.SearchInQuraan)
            onBackClick = { onBackPressedDispatcher.onBackPressed() }
        }.build()
    }

    /**
     * Asks for the keyboard on the search box first, then attaches the click, editor-action and
     * text-change listeners.
     */
    private fun initSearchBox() {
        openKeyboardForSearchBox()
        addSearchOnClicks()
        addSearchImeActionListener()
        addSearchTextWatcher()
    }

    private fun openKeyboardForSearchBox() {
        keyBoardManager.showKeyboardForView(binding.includeSearch.searchBoxEdit)
    }

    private fun addSearchImeActionListener() {
        // Delegates to the companion handler, whose true return consumes the search action.
        binding.includeSearch.searchBoxEdit.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(this, v, actionId, event)
        }
    }

    private fun addSearchOnClicks() {
        binding.includeSearch.apply {
            ivDeleteSearch.setOnClickListener {
                // Setting empty text also fires the text watcher, so the view model receives an
                // empty query before the progress, not-found and result views and the scroll
                // button are hidden.
                searchBoxEdit.setText("")
                UiHelpers.hide(binding.includeSearchProgress.root)
                UiHelpers.hide(binding.gpNotFoundSearch)
                UiHelpers.hide(binding.rcSearchResult)
                binding.fabGoToTop.hide()
                openKeyboardForSearchBox()
            }
            searchBoxSearchImage.setOnClickListener {
                keyBoardManager.hideKeyboardForView(it)
                // The query is trimmed before searching, so "  abc " is searched as "abc".
                _viewModel.search(searchBoxEdit.text.toString().trim())
            }
        }
    }

    private fun addSearchTextWatcher() {
        binding.includeSearch.searchBoxEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, and whitespace-only input is reported
                // as "".
                val query = s?.toString()?.trim().orEmpty()
                _viewModel.onEnteredQueryChanged(query)
            }
        })
    }

    /**
     * Builds the bottom-sheet model from the string array with the given resource id, passing two
     * empty lists, -1 and the options title as they stand.
     */
    private fun createListModel(typeArray: Int): ListBottomSheetModel {
        val onClick = SearchActivityLambda(this, 0)
        val typeList = resources.getStringArray(typeArray).toList()
        return ListBottomSheetModel(
            typeList, emptyList<Any>(), emptyList<Any>(), -1, getString(R.string.optionsStr), onClick
        )
    }

    private fun initObservers() {
        observeSearchState()
        observeSearchResult()
    }

    private fun initOnClickListeners() {
        binding.includeSearchProgress.btnCancelSearch.setOnClickListener {
            _viewModel.cancelSearch()
        }
    }

    private fun observeSearchResult() {
        // Each emission starts a new DoaActivity, so every result the view model posts opens one
        // more screen.
        _viewModel.searchResultUiState.observe(this) {
            openDoaActivity(it)
        }
    }

    fun openDoaActivity(searchResultUiState: SearchResultUiState) {
        // The pages and title are always sent under "arrayIndex" and "nameIndex"; a category of 0
        // sends only these two, while 1, 2 or 3 also adds the search flag, mode, word and
        // position.
        val intent = Intent(this, DoaActivity::class.java).apply {
            putExtra("arrayIndex", searchResultUiState.pages)
            putExtra("nameIndex", searchResultUiState.title)
            // Search details are only passed when the search was not limited to titles
            if (searchResultUiState.searchCategory != SEARCH_IN_TITLES) {
                putExtra("isSearch", searchResultUiState.isSearch)
                putExtra("searchMode", searchResultUiState.searchCategory)
                putExtra("searchWord", searchResultUiState.searchWord)
                putExtra("last_part_position", searchResultUiState.position)
            }
        }
        startActivity(intent)
        overridePendingTransition(R.anim.app_rtl_in_activity, R.anim.app_rtl_out_activity)
    }

    private fun observeSearchState() {
        // Each field is nullable and only non-null ones are applied, so one state update can
        // carry any subset of error, loading, type choice, result and progress.
        _viewModel.searchUiState.observe(this) { SearchActivityLambda(this, 2).invoke(it) }
    }

    /**
     * Whether loading or not, the not-found group and result list are hidden; while loading, the
     * edit box and both buttons are disabled, so a second search cannot start from them.
     */
    fun showOrDismissProgressBar(isLoading: Boolean) {
        binding.includeSearchProgress.root.isVisible = isLoading
        UiHelpers.hide(binding.gpNotFoundSearch)
        UiHelpers.hide(binding.rcSearchResult)
        binding.svSearchProgressRoot.isVisible = isLoading
        binding.includeSearch.searchBoxEdit.isEnabled = !isLoading
        binding.includeSearch.ivDeleteSearch.isEnabled = !isLoading
        binding.includeSearch.searchBoxSearchImage.isEnabled = !isLoading
    }

    fun updateProgress(progress: Int, foundCount: Int) {
        // The bar only moves forward: at 40, an update of 30 leaves it at 40, while 55 sets it to
        // 55.
        if (progress > binding.includeSearchProgress.pbSearchProgress.progress) {
            binding.includeSearchProgress.pbSearchProgress.progress = progress
        }
        // The found count is rewritten on every call, even when the progress value is ignored.
        binding.includeSearchProgress.tvSearchCount.text =
            getString(R.string.found_search_result, foundCount)

    }

    fun showSearchTypeBottomSheet(typeArray: Int) {
        // Each call creates and shows a new sheet, with a null tag.
        val searchTypeBottomSheet = ListBottomSheetFragment(createListModel(typeArray))
        searchTypeBottomSheet.show(supportFragmentManager, null)
    }

    /**
     * Exactly one of the not-found group and the result list ends up visible, and the progress bar
     * is reset to 0 so the next search starts from an empty bar.
     */
    fun manageSearchResult(hasResult: Boolean, resultList: kotlin.Pair<*, *>) {
        binding.gpNotFoundSearch.isVisible = !hasResult
        binding.rcSearchResult.isVisible = hasResult
        UiHelpers.hide(binding.includeSearchProgress.root)
        binding.includeSearchProgress.pbSearchProgress.progress = 0
        if (hasResult) {
            // The search progress scroll container is hidden when there are results and shown for
            // the not-found case.
            UiHelpers.hide(binding.svSearchProgressRoot)
            showSearchResult(resultList)
        } else {
            UiHelpers.show(binding.svSearchProgressRoot)
            showSearchNotFound()
        }
    }

    private fun showSearchResult(resultList: kotlin.Pair<*, *>) {
        // A new adapter is built from the result pair on every call, and the fab click scrolls it
        // back to position 0 with 200 passed as the last argument.
        searchResultAdapter = SearchResultAdapter(resultList, SearchActivityLambda(this, 3), SearchActivityLambda(this, 4))
        binding.fabGoToTop.setOnClickListener { searchResultAdapter.smoothScrollToPosition(binding.rcSearchResult, 0, 200) }
        binding.rcSearchResult.apply {
            adapter = searchResultAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                    // Once scrolling stops, the button is hidden if the first visible row is row 0
                    // and shown otherwise; this cast requires a LinearLayoutManager on the list.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        if ((binding.rcSearchResult.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 ){
                            binding.fabGoToTop.hide()
                        }else{
                            binding.fabGoToTop.show()
                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Any downward scroll hides the button, and an upward scroll hides it if it is
                    // showing, so it reappears only after scrolling stops away from the top.
                    if (dy > 0 || (dy < 0 && binding.fabGoToTop.isShown)) {
                        binding.fabGoToTop.hide()
                    }
                }
            })
        }
    }

    private fun showSearchNotFound() {
        // The message is built from the string resource with the current box text put into it.
        val ss = SpannableString(
            getString(
                R.string.search_not_found,
                binding.includeSearch.searchBoxEdit.text.toString()
            )
        )
        // Colours from « up to but not including »: with « at index 0 and » at index 4, indices 0
        // to 3 turn dark red. Both marks must be in the formatted string, with « first.
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.dark_red)),
            ss.indexOf("«"),
            ss.indexOf("»"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvNotFoundSearchText.setText(ss, TextView.BufferType.SPANNABLE)
    }


    /**
     * Search category codes 0 to 3; only SEARCH_IN_TITLES is compared in this class.
     */
    companion object {
        const val SEARCH_IN_TITLES: Int = 0
        const val SEARCH_IN_ARABIC: Int = 1
        const val SEARCH_IN_FARSI: Int = 2
        const val SEARCH_TEXT: Int = 3

        @JvmStatic
        fun handleEditorAction(activity: SearchActivity, v: android.widget.TextView?, actionId: Int, event: android.view.KeyEvent?): Boolean {
            // Only the IME search action is handled: it hides the keyboard and searches the
            // trimmed box text from the binding, not from v. Any other action returns false and is
            // left to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity.keyBoardManager.hideKeyboard(activity)
                activity._viewModel.search(activity.binding.includeSearch.searchBoxEdit.text.toString().trim())
                return true
            }
            return false
        }
    }
}
