package com.prilavel.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.prilavel.base.BaseFragment

/**
 * Kotlin counterpart of BaseMVVMFragment: the subclass names its view model and layout as
 * properties, and the view is built once from getBindView() and then set up.
 */
abstract class BaseFragmentWithViewModel<V : BaseViewModel<*>> : BaseFragment() {

    abstract val viewModel: V

    abstract val layoutId: Int

    abstract fun getBindView(): ViewBinding

    abstract fun setupView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (currView == null) {
            setLayoutView(getBindView(), layoutId, "")
            setupView()
        }
        return currView
    }

    fun back() {
        activity?.onBackPressed()
    }
}
