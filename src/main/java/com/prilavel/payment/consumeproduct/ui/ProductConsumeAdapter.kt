/*
 * Shows each not-consumed product string as a radio button and keeps at most one of them checked
 * by tracking a selected position, where -1 means none. Each view holder registers the adapter as
 * its button's click listener and tags the button with the holder, so onClick can recover the
 * clicked row's position. A click rebinds the old and new rows and then pushes the choice into the
 * dialog reached through listener. For that reason listener must be set before the first click.
 */
package com.prilavel.payment.consumeproduct.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.ItemConsumeProductBinding

class ProductConsumeAdapter(
    val context: Context,
    private val notConsumedProducts: List<String>,
    private var selectedPosition: Int,
) : RecyclerView.Adapter<ProductConsumeAdapter.ViewHolderInfo>(), View.OnClickListener {
    /**
     * Previously checked row, kept so a click can rebind it as unchecked; it starts equal to the
     * initial selection.
     */
    private var lastSelectedPosition = selectedPosition

    lateinit var listener: ProductConsumeDialogListener

    override fun getItemCount(): Int = notConsumedProducts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderInfo {
        val binding =
            ItemConsumeProductBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolderInfo(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderInfo, position: Int) {
        val item = notConsumedProducts[position]
        holder.mBinding.rbProducts.text = item
        // Only the selected row is checked; with selectedPosition at -1, every row binds
        // unchecked.
        holder.mBinding.rbProducts.isChecked = selectedPosition != -1 && selectedPosition == position
    }

    override fun onClick(view: View) {
            when (view.id) {
                R.id.rbProducts -> {
                    selectedPosition = (view.tag as ViewHolderInfo).layoutPosition

                    if (lastSelectedPosition != -1) notifyItemChanged(lastSelectedPosition)
                    notifyItemChanged(selectedPosition)

                    lastSelectedPosition = selectedPosition
                    // report the new selection back to the dialog
                    (listener as DialogListenerAdapter).dialog.selectedPosition = lastSelectedPosition
                }
            }
    }

    inner class ViewHolderInfo(binding: ItemConsumeProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val mBinding: ItemConsumeProductBinding = binding

        init {
            mBinding.rbProducts.setOnClickListener(this@ProductConsumeAdapter)
            mBinding.rbProducts.tag = this
        }
    }
}
