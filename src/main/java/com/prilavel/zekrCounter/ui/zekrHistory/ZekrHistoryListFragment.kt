/*
 * Shows the zekr history list, which is reached from the BrisaTo screen's history icon. setupView
 * places the view inside the toolbar, feeds each list emitted by ZekrHistoryListViewModel into
 * recyclerAdapter and attaches that adapter to rvList. Both the toolbar back arrow and
 * btnBackToList call back(), so they leave the screen the same way.
 */
package com.prilavel.zekrCounter.ui.zekrHistory

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentZekrHistoryListBinding
import com.prilavel.zekrCounter.ui.zekrHistory.adapter.ZekrHistoryListRecyclerAdapter

import dagger.hilt.android.AndroidEntryPoint

import flowutil.collectFlow

import toolbar.ToolbarBuilder

/**
 * نمایشگر تاریخچه ذکر ها
 */
@AndroidEntryPoint
class ZekrHistoryListFragment : Hilt_ZekrHistoryListFragment<ZekrHistoryListViewModel>() {

    private var _binding: FragmentZekrHistoryListBinding? = null
    /**
     * Throws when read before getBindView or after onDestroyView.
     */
    val binding get() = _binding!!
    private val _viewModel: ZekrHistoryListViewModel by viewModels()

    /**
     * Like recyclerAdapter, this is lateinit and must be assigned before setupView.
     */
    lateinit var toolbar: ToolbarBuilder
    override fun getLayoutId(): Int
    {
        return R.layout.fragment_zekr_history_list
    }

    /**
     * برای راه اندازی Toolbar
     */
    private fun setupToolbar() {
        toolbar.setContentView(binding.root)
        toolbar.title = getString(R.string.historyZekr)
        toolbar.onBackClickListener = ToolbarBuilder.OnBackClickListener {
            back()
        }
        toolbar.show()
    }

    private fun setupObservers() {
        collectFlow(this, _viewModel.zekrUiModelList) { list ->
            recyclerAdapter.submitList(list)
        }
    }

    lateinit var recyclerAdapter: ZekrHistoryListRecyclerAdapter

    private fun setupRecyclerView() {
        binding.rvList.adapter = recyclerAdapter
    }

    private fun setClickListeners() {
        with(binding) {
            btnBackToList.setOnClickListener {
                back()
            }
        }
    }


    override fun getBindView(): ViewBinding {
        _binding = FragmentZekrHistoryListBinding.inflate(layoutInflater)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view so the fragment does not hold it.
        _binding = null
    }

    override fun getViewModel(): ZekrHistoryListViewModel {
        return _viewModel
    }

    /**
     * setupToolbar needs binding, so getBindView must have run before this.
     */
    override fun setupView() {
        setupToolbar()
        setupObservers()
        setupRecyclerView()
        setClickListeners()
    }

    companion object
}
