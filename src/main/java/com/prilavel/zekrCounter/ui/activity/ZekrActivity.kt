/*
 * Hosts a screen that swaps fragments into the PgZekrCounter container. Fragments arrive either
 * from direct onSwitch requests or from fragments emitted by the view model's navigation flow. The
 * view model is obtained through Hilt via viewModels. setupView starts collecting navigation
 * before passing the launching intent to the view model.
 */
package com.prilavel.zekrCounter.ui.activity

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.ActivityZekrCounterBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import util.FragmentSwitchListener

@AndroidEntryPoint
class ZekrActivity : Hilt_ZekrActivity<ZekrViewModel>(), FragmentSwitchListener {

    companion object {
        private const val LAYOUT_NAME = "activity_zekr_counter"
    }

    private var _binding: ActivityZekrCounterBinding? = null
    /**
     * Throws if read before getViewBinding has run or after onDestroy has cleared the backing
     * field.
     */
    private val binding get() = _binding!!

    private val _viewModel: ZekrViewModel by viewModels()

    override fun getViewModel(): ZekrViewModel = _viewModel

    override fun getLayoutId(): Int = R.layout.activity_zekr_counter

    override fun getStyleId(): Int = 0

    override fun getLayoutName(): String = LAYOUT_NAME

    override fun onSwitch(
        fragment: Fragment,
        fromSetting: Boolean,
        tag: String,
        func: Boolean
    ) {
        // Sends direct switch requests to the same container that the navigation flow uses.
        navigate(fragment, R.id.PgZekrCounter, fromSetting, tag, func)
    }

    override fun getViewBinding(): ViewBinding {
        // Each call reassigns the backing field, so the binding getter returns this latest
        // inflation.
        _binding = ActivityZekrCounterBinding.inflate(layoutInflater)
        return binding
    }

    override fun setupView() {
        // Collection starts first, so the collector already exists when handleIntent runs.
        collectNavigation()
        viewModel.handleIntent(intent)
    }

    // Collects navigation events while the activity is at least started
    private fun collectNavigation() {
        val navigation = viewModel.navigation
        lifecycleScope.launch {
            // The collecting block is cancelled below STARTED and restarted on return, so navigate
            // is not called from here while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigation.collect { fragment ->
                    navigate(fragment, R.id.PgZekrCounter, false, fragment.tag, false)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding reference so the destroyed views are not kept alive, and any later
        // binding access throws.
        _binding = null
    }
}
