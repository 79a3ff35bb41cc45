/*
 * Shows a guide about an account that is active on other devices. Both the toolbar navigation and
 * the OK button go back. The description is a formatted string resource filled with the user's
 * phone number from the view model and rendered as HTML. setupView reads the lateinit binding, so
 * getBindView must have run before it.
 */
package com.prilavel.setting.ui.activedevice

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentActiveDeviceGuideBinding
import com.prilavel.base.mvvm.BaseFragmentWithViewModel
import dagger.hilt.android.AndroidEntryPoint
import toolbar.ToolbarBuilder

@AndroidEntryPoint
class ActiveDeviceGuideFragment :
    BaseFragmentWithViewModel<ActiveDeviceGuideViewModel>() {

    companion object {
        fun newInstance() = ActiveDeviceGuideFragment()
    }

    /**
     * This is assigned only in getBindView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentActiveDeviceGuideBinding
    /**
     * The view model is scoped to this fragment by viewModels() and exposed to the base class
     * through viewModel.
     */
    private val _viewModel: ActiveDeviceGuideViewModel by viewModels()
    override val viewModel get() = _viewModel
    override val layoutId: Int get() = R.layout.fragment_active_device_guide

    override fun getBindView(): ViewBinding {
        binding = FragmentActiveDeviceGuideBinding.inflate(layoutInflater)
        return binding
    }

    override fun setupView() {
        setupToolbar()
        setupListeners()
        // FROM_HTML_MODE_LEGACY parses the filled string as HTML, so markup in the resource
        // renders as styling rather than as literal tags.
        binding
            .tvActiveAccountOnOtherDevicesDescription
            .text = HtmlCompat.fromHtml(
            getString(
                R.string.active_devices_guide_description,
                _viewModel.userPhoneNumber
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun setupListeners() {
        binding.btnOk.setOnClickListener { back() }
    }

    private fun setupToolbar() {
        ToolbarBuilder().run {
            setView(binding.toolbar.root)
            title = getString(R.string.active_devices_guide_toolbar)
            onNavigationClick = ToolbarBuilder.OnNavigationClick { back() }
            build()
        }
    }
}
