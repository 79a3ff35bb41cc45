/*
 * Bottom sheet for editing a zekr's read count and total count. createContentView inflates the
 * layout and prefills the fields from zekrCountModel. Pressing confirm runs ZekrCountDialogLambda
 * with the same model and onConfirmCallback, while the cancel callback and the dismiss permission
 * pass straight to CustomBottomSheet.
 */
package com.prilavel.zekrCounter.ui.zekrCounter.bottomSheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prilavel.babonnaeim.databinding.BottomSheetEditZekrCountBinding
import com.prilavel.base.customBottomsheet.CustomBottomSheet

import app.lorrario.ZekrCountModel
import app.ui.zekr.ZekrCountDialogLambda

/**
 * برای ویرایش تعداد خوانده شده و مجموع تعداد تکرار یک ذکر استفاده می شود.
 */
class EditZekrCountBottomSheet(
    title: String? = null,
    message: String? = null,
    isDismissAllow: Boolean = true,
    iconRes: Int? = null,
    private val onConfirmCallback: (ZekrCountModel) -> Unit,
    private val zekrCountModel: ZekrCountModel,
    onCancelCallback: (() -> Unit)? = null
) : CustomBottomSheet(
    title = title,
    message = message,
    cancelable = isDismissAllow,
    headerIcon = iconRes,
    onCancel = onCancelCallback,
    // Validates the typed counts and hands the edited model to onConfirmCallback.
    onConfirm = { view, dismiss ->
        ZekrCountDialogLambda(0, zekrCountModel, onConfirmCallback).invoke(view, dismiss)
    }
) {


    private var _binding: BottomSheetEditZekrCountBinding? = null
    // Valid only between createContentView and onDestroyView, and reading it outside that window
    // throws.
    private val binding get() = _binding!!

    private fun setDefaultValue() {
        binding.etReadCount.setText(zekrCountModel.readCount.toString())
        // A total of 0 leaves the total field blank instead of showing "0", e.g. read 5 with total
        // 0 fills only the read field with "5".
        if (zekrCountModel.totalCount != 0)
            binding.etTotalCount.setText(zekrCountModel.totalCount.toString())
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The binding must be set before setDefaultValue, which writes into its fields.
        _binding = BottomSheetEditZekrCountBinding.inflate(inflater, container, false)
        setDefaultValue()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
