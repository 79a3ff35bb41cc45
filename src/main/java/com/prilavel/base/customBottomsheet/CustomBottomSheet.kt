/*
 * Provides a bottom sheet frame with a title, an optional header icon, confirm and cancel buttons
 * and a close icon, and each subclass supplies the content shown inside it. onViewCreated binds
 * the inflated layout and asks the subclass for its content view. setupView then styles the frame,
 * inserts the content, fills texts and the icon, and wires the buttons. The confirm callback gets
 * the content view and a function that dismisses the sheet, so the caller decides when to close.
 * Cancel runs its optional callback and always closes, and so does the close icon.
 */
package com.prilavel.base.customBottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.BottomSheetCustomBinding
import app.doa.style.DoaTextStyle
import app.doa.style.TextStyle

abstract class CustomBottomSheet(
    private val style: TextStyle = DoaTextStyle.translateStyle,
    private val title: String? = null,
    val message: String? = null,
    val subMessage: String? = null,
    private val confirmText: String? = null,
    private val cancelText: String? = null,
    private val hasCancelButton: Boolean = true,
    private val cancelable: Boolean = true,
    private val showCloseButton: Boolean = true,
    @DrawableRes private val headerIcon: Int? = null,
    private val onConfirm: (View, () -> Unit) -> Unit,
    private val onCancel: (() -> Unit)? = null,
) : BottomSheetDialogFragment() {

    /**
     * Valid only between onViewCreated and onDestroyView; the getter throws outside that window.
     */
    private var _binding: BottomSheetCustomBinding? = null
    private val binding get() = _binding!!

    /**
     * Set on each view creation; setupView and the confirm listener both read it, so neither may
     * run before onViewCreated assigns it.
     */
    private lateinit var contentView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_custom, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = BottomSheetCustomBinding.bind(view)
        // Must come before setupView, which adds this view to contentContainer. Because the
        // container is null, the subclass inflates without a parent, and the view is attached only
        // there.
        contentView = createContentView(layoutInflater, null)
        setupView()
    }

    internal open fun setupView() {
        // isCancelable governs dismissal by back press or by tapping outside, apart from the
        // sheet's own buttons.
        isCancelable = cancelable
        with(binding) {
            applyStyle(this)
            contentContainer.addView(contentView)
            setupText(this)
            setupHeader(this)
            setupListeners(this)
            btnCancel.visibility = if (hasCancelButton) View.VISIBLE else View.GONE
            // The spacer follows the cancel button, so no gap is left when that button is hidden.
            btnSpace.visibility = if (hasCancelButton) View.VISIBLE else View.GONE
            fiClose.visibility = if (showCloseButton) View.VISIBLE else View.GONE
        }
    }

    private fun applyStyle(binding: BottomSheetCustomBinding) {
        // A value of 0 keeps the layout's own title color
        style.fontSizeResId.takeIf { it != 0 }?.let {
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    it
                )
            )
        }

        // Unlike the title color, these three resource ids from the style are applied without a
        // zero check.
        binding.btnConfirm.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                style.spacingResId
            )
        )
        binding.btnCancel.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                style.colorResId
            )
        )

        binding.ivHeader.imageTintList = ContextCompat.getColorStateList(
            requireContext(),
            style.lineHeightResId
        )
    }

    private fun setupHeader(binding: BottomSheetCustomBinding) {
        // Without a headerIcon, the layout's own image stays, though the tint from applyStyle
        // still applies.
        headerIcon?.let {
            binding.ivHeader.setImageDrawable(
                ResourcesCompat.getDrawable(requireContext().resources, it, null)
            )
        }
    }

    private fun setupText(binding: BottomSheetCustomBinding) {
        title?.let { binding.tvTitle.text = it }
        confirmText?.let { binding.btnConfirm.text = it }
        cancelText?.let { binding.btnCancel.text = it }
    }

    private fun setupListeners(binding: BottomSheetCustomBinding) {
        // The sheet stays open unless onConfirm calls the supplied function, so the caller can
        // inspect the content view first.
        binding.btnConfirm.setOnClickListener {
            onConfirm(contentView) { dismiss() }
        }
        binding.btnCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
        binding.fiClose.setOnClickListener {
            dismiss()
        }
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View
}
