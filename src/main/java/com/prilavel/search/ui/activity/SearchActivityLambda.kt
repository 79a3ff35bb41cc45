/*
 * Routes one-argument callbacks from SearchActivity by kind. Invoke casts the argument to the type
 * that kind expects and passes it to the activity or its view model. Kind 3 and every kind not in
 * 0–3 end in onSearchItemAction, which branches on kind a second time. There, kind 3 shows the
 * item and any other kind opens an actions bottom sheet.
 */
package com.prilavel.search.ui.activity

import android.util.Pair
import android.widget.Toast
import bottomsheet.model.ListBottomSheetModel
import bottomsheet.model.SelectedItemModel
import com.prilavel.bottomSheets.ui.ListBottomSheetFragment
import com.prilavel.search.adapter.SearchMoreItemListener
import searchmodel.DoaItem

import com.prilavel.babonnaeim.R
// One-argument callback for SearchActivity; kind selects which handler runs.
class SearchActivityLambda(
    private val activity: SearchActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * When reached from invoke, kind 3 shows the item, while kinds above 3 or below 0 take the
     * sheet branch. A direct call with kind 0, 1 or 2 also takes the sheet branch.
     */
    fun onSearchItemAction(doaItem: DoaItem) {
        when (kind) {
            3 -> {
                activity._viewModel.clickToShowDoa(doaItem)
            }

            else -> {
                // Opens the "more" bottom sheet for the selected item
                val searchMenu = activity.searchMenu
                // labels and iconIds are parallel lists, paired by index. The interleaved adds
                // below still leave add-list, copy, share in both, so index 1 pairs the copy label
                // with fi_copy.
                val labels = ArrayList<String>()
                val iconIds = ArrayList<Int>()
                val context = searchMenu.context
                labels.add(context.getString(R.string.add_to_personal_list))
                iconIds.add(R.string.fi_add_list)
                labels.add(context.getString(R.string.copy_text_action))
                labels.add(context.getString(R.string.share_text_action))
                iconIds.add(R.string.fi_copy)
                iconIds.add(R.string.fi_share)
                val moreBottomSheetData = Pair(labels, iconIds)
                val listener = SearchMoreItemListener(0, searchMenu, doaItem)
                val model = ListBottomSheetModel(
                    moreBottomSheetData.first,
                    ArrayList<Any>(),
                    moreBottomSheetData.second,
                    0,
                    "",
                    listener,
                )
                ListBottomSheetFragment(model).show(searchMenu.fragmentManager, null)
            }
        }
    }


    /**
     * Each argument is cast to the type its kind expects, and a mismatched argument throws
     * ClassCastException rather than being skipped.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                (arg as SelectedItemModel).let {
                    activity._viewModel.updateSearchType(it.position)
                }
            }

            1 -> {
                (arg as SearchResultUiState).let {
                    activity.openDoaActivity(it)
                }
            }

            // Every non-null field of the state is applied in this fixed order. One state can
            // therefore show a toast, toggle progress, open the type sheet, render results and
            // update progress in a single pass.
            2 -> {
                (arg as SearchUiState).let {
                    it.errorMessage?.let {
                        // errorMessage holds a string resource id, which is resolved here before
                        // the long toast is shown.
                        Toast.makeText(activity, activity.resources.getString(it), Toast.LENGTH_LONG).show()
                    }
                    it.showProgress?.let {
                        activity.showOrDismissProgressBar(it)
                    }
                    it.searchTypesResource?.let {
                        activity.showSearchTypeBottomSheet(it)
                    }
                    // hasResult is read from the outer state and passed along unchecked; only
                    // searchResult must be non-null.
                    it.searchResult?.let { searchResult ->
                        activity.manageSearchResult(it.hasResult, searchResult)
                    }
                    it.progressUpdate?.let {
                        // Both components of progressUpdate are cast to Int, and a non-Int value
                        // throws.
                        activity.updateProgress(it.first as Int, it.second as Int)
                    }
                }
            }

            3 -> {
                (arg as DoaItem).let {
                    onSearchItemAction(it)
                }
            }

            else -> {
                (arg as DoaItem).let {
                    onSearchItemAction(it)
                }
            }
        }
    }
}
