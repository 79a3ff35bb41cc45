/*
 * Supplies the body of a confirmation sheet: every option goes straight to the base constructor,
 * which draws the title, buttons, close icon and header. This class only inflates the message area
 * that the base sheet puts into its content container.
 */
package com.prilavel.base.customBottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prilavel.babonnaeim.databinding.BottomSheetConfirmBinding
import app.doa.style.DoaTextStyle
import app.doa.style.TextStyle

class ConfirmationBottomSheet(
    title: String,
    message: String,
    subMessage: String? = null,
    confirmText: String? = null,
    cancelText: String? = null,
    hasCancelButton: Boolean = true,
    cancelable: Boolean = true,
    style: TextStyle = DoaTextStyle.arabicStyle,
    onConfirm: (View, () -> Unit) -> Unit,
    onCancel: (() -> Unit)? = null,
    headerIcon: Int? = null,
    showCloseButton: Boolean = true,
) : CustomBottomSheet(
    style,
    title,
    message,
    subMessage,
    confirmText,
    cancelText,
    hasCancelButton,
    cancelable,
    showCloseButton,
    headerIcon,
    onConfirm,
    onCancel,
) {
    /**
     * This binding is separate from the base class's own binding. It is cleared on destroy so the
     * content views are not held after the view is gone.
     */
    private var _binding: BottomSheetConfirmBinding? = null
    private val binding get() = _binding!!

    /**
     * Called from the base onViewCreated before setupView runs, so both texts are set before the
     * root is added to the container.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = BottomSheetConfirmBinding.inflate(inflater, container, false)
        binding.tvMessage.text = message
        if (subMessage == null) binding.tvSubMessage.visibility = View.GONE else binding.tvSubMessage.text = subMessage
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
