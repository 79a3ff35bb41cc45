/*
 * Shows the user's list of zekr entries and sends each user action to another screen or to the
 * view model. setupView wires up the toolbar, observers, list and add button. It needs getBindView
 * to have set the binding first, and the lateinit toolbar and recyclerAdapter to be assigned. The
 * list comes from BrisaToViewModel, while one-time messages come from the activity-scoped
 * ZekrViewModel. Row taps, edits and deletes arrive as adapter actions and lead to the counter
 * screen, the add/edit screen or a delete confirmation.
 */
package com.prilavel.zekrCounter.ui.brisaTo

import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentBrisaToBinding
import com.prilavel.base.customBottomsheet.ConfirmationBottomSheet
import com.prilavel.zekrCounter.ui.activity.ZekrViewModel
import com.prilavel.zekrCounter.ui.add.AddEditZekrFragment
import com.prilavel.zekrCounter.ui.zekrCounter.ZekrCounterFragment
import com.prilavel.zekrCounter.ui.zekrHistory.ZekrHistoryListFragment
import app.brisato.ZekrMessageObserver
import com.prilavel.zekrCounter.ui.brisaTo.adapter.BrisaToRecyclerAdapter
import com.prilavel.zekrCounter.ui.brisaTo.adapter.DeleteAction
import com.prilavel.zekrCounter.ui.brisaTo.adapter.EditAction
import com.prilavel.zekrCounter.ui.brisaTo.adapter.ItemClickAction

import dagger.hilt.android.AndroidEntryPoint

import flowutil.collectFlow

import kotlinx.coroutines.launch

import logbook.logClickEvent

import app.doa.style.DoaTextStyle

import toolbar.ToolbarBuilder

import uimodel.ZekrUiModel

/**
 * نمایشگر لیست ذکر ها
 */
@AndroidEntryPoint
class BrisaToFragment : Hilt_BrisaToFragment<BrisaToViewModel>() {

    private var _binding: FragmentBrisaToBinding? = null
    /**
     * Throws if read before getBindView sets _binding or after onDestroyView clears it, so use it
     * only while the view exists.
     */
    val binding get() = _binding!!
    val _viewModel: BrisaToViewModel by viewModels()
    private val sharedViewModel: ZekrViewModel by activityViewModels()

    /**
     * Must be assigned before setupView runs, because setupToolbar and openHistory read it, and
     * reading a lateinit before assignment throws.
     */
    lateinit var toolbar: ToolbarBuilder
    override fun getLayoutId(): Int
    {
        return R.layout.fragment_zekr_list
    }

    /**
     * برای راه اندازی Toolbar
     */
    private fun setupToolbar() {
        toolbar.setContentView(binding.root)
        toolbar.title = getString(R.string.brisaTo)
        toolbar.rightIcon = resources.getString(R.string.bs_history)
        toolbar.rightIconDescription = resources.getString(R.string.historyZekr)
        // The history icon opens ZekrHistoryListFragment, and openHistory triggers this same
        // listener.
        toolbar.onRightIconClickListener = ToolbarBuilder.OnRightIconClickListener {
            logClick("History")
            changeFragment(ZekrHistoryListFragment())
        }
        toolbar.onBackClickListener = ToolbarBuilder.OnBackClickListener {
            back()
        }
        toolbar.show()

    }

    private fun setupObservers() {
        collectFlow(this, _viewModel.zekrUiModelList) { list ->
            recyclerAdapter.submitList(list)
        }
        // Events come from the activity-scoped view model, so messages raised by other fragments
        // of the same activity are shown here too.
        // ZekrMessageObserver turns each one-time event into its toast.
        @Suppress("UNCHECKED_CAST")
        collectFlow(this, sharedViewModel.event, ZekrMessageObserver(this, null) as suspend (Any?) -> Unit)
    }

    /**
     * Assigned outside this class before setupView, because both the list observer and
     * setupRecyclerView use it.
     */
    lateinit var recyclerAdapter: BrisaToRecyclerAdapter

    private fun setupRecyclerView() {
        binding.rvList.adapter = recyclerAdapter
        handleItemClick(recyclerAdapter)
    }

    private fun setupFab() {
        binding.fabAdd.setOnClickListener {
            logClick("FabAdd")
            openAddEditZekrFragment()
        }
    }

    private fun handleItemClick(adapter: BrisaToRecyclerAdapter) {
        adapter.apply {
            // One listener handles all three action types, and each carries the row's ZekrUiModel.
            setOnActionListener { action ->
                when (action) {
                    is ItemClickAction -> {
                        openZekrCounter(action.item)
                    }

                    is EditAction -> {
                        openAddEditZekrFragment(action.item.id)
                    }

                    is DeleteAction -> {
                        openDeleteConfirmationBottomSheet(action.item)
                    }
                }
            }
        }
    }


    fun openZekrCounter(item: ZekrUiModel) {
        // A zekr whose read count has reached its total, e.g. 33 of 33, only shows a toast, while
        // 10 of 33 opens the counter with the id under "zekrTelralorId".
        if (item.readCount == item.totalCount) {
            val message = getString(R.string.youDoneTodayZekr, item.title)
            showToast(message)
        } else {
            val zekrCounterFragment = ZekrCounterFragment()
            val bundle = Bundle().apply { putLong("zekrTelralorId", item.id) }
            zekrCounterFragment.arguments = bundle
            changeFragment(zekrCounterFragment, true)
        }
    }

    fun openAddEditZekrFragment(telralorId: Long? = null) {
        val addEditZekrFragment = AddEditZekrFragment()
        val bundle = Bundle()
        // With no id the bundle stays empty and the screen opens for adding, while with an id it
        // opens that zekr for editing under the same "zekrTelralorId" key the counter uses.
        telralorId?.let { bundle.putLong("zekrTelralorId", telralorId) }
        addEditZekrFragment.arguments = bundle
        changeFragment(addEditZekrFragment, true)
    }

    fun openDeleteConfirmationBottomSheet(item: ZekrUiModel) {
        // Only the confirm callback deletes; the other buttons and dismissal leave the item
        // untouched.
        ConfirmationBottomSheet(title = resources.getString(R.string.deleteZekr),
            message = getItemDeleteMessage(item),
            confirmText = resources.getString(R.string.deleteZekrConfirm),
            cancelText = resources.getString(R.string.cancel),
            style = DoaTextStyle.arabicStyle,
            onConfirm = { _, dismiss ->
                _viewModel.deleteZekr(item.id)
                dismiss()
            }).show(requireActivity().supportFragmentManager, tag)
    }

    private fun getItemDeleteMessage(item: ZekrUiModel): String {
        // A null intention is treated as empty, and an empty one adds no intention text, so the
        // message then carries only the title.
        val intention = item.intention ?: ""
        val intentionMessage =
            if (intention.isNotEmpty()) resources.getString(R.string.intentionFormat, intention)
            else ""

        return resources.getString(R.string.areYouSureDeleteZekr, item.title, intentionMessage)
    }


    fun showToast(message: String) {
        // Launched in lifecycleScope, so the pending message is cancelled if the fragment's
        // lifecycle ends.
        lifecycleScope.launch {
            showUiMessageAsToast(message, 3000L)
        }
    }

    private fun logClick(name: String) {
        logClickEvent("BrisaTo", name)
    }


    override fun getBindView(): ViewBinding {
        _binding = FragmentBrisaToBinding.inflate(layoutInflater)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding so the destroyed view is not kept alive, and binding throws until
        // getBindView runs again.
        _binding = null
    }

    override fun getViewModel(): BrisaToViewModel {
        return _viewModel
    }

    /**
     * setupToolbar comes first because it places binding.root inside the toolbar. setupObservers
     * subscribes before setupRecyclerView attaches the adapter, so recyclerAdapter must already be
     * assigned for both.
     */
    override fun setupView() {
        setupToolbar()
        setupObservers()
        setupRecyclerView()
        setupFab()
    }

    companion object {
        /**
         * Fires the toolbar's history listener as if the icon were tapped, and returns null
         * without doing anything when no listener is set.
         */
        @JvmStatic
        fun openHistory(fragment: BrisaToFragment) = fragment.toolbar.onRightIconClickListener?.onRightIconClick()
    }
}
