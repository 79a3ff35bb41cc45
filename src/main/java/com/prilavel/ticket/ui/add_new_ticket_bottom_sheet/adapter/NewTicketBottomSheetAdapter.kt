/*
 * Shows a list of ticket types as rows in a RecyclerView, each with a radio button and a title,
 * and reports which row was tapped through the onItemClick callback given to the constructor.
 */
package com.prilavel.ticket.ui.add_new_ticket_bottom_sheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prilavel.babonnaeim.databinding.BottomSheetListItemAdapterBinding
import com.prilavel.ticket.data.models.TicketTypeModel

import okio.UiHelpers

class NewTicketBottomSheetAdapter(
    private val items: List<TicketTypeModel>,
    val onItemClick: (Int) -> Unit,
    private var currentSelectedItem: Int = -1
) : RecyclerView.Adapter<NewTicketBottomSheetAdapter.BottomSheetListViewHolder>() {

    override fun onBindViewHolder(holder: BottomSheetListViewHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {
            UiHelpers.show(rbItem)
            // The checked state comes only from each model's selected flag, so a tap shows as a
            // new selection only after the caller updates the models and the rows are bound again.
            rbItem.isChecked = item.selected
            // The title is trimmed and its newlines are dropped: " Lost\ncard " becomes
            // "Lostcard".
            tvItemTitle.text = item.name.trim().replace("\n", "")

            root.setOnClickListener {
                // The position is the one captured when this row was bound.
                onItemClick(position)
                currentSelectedItem = position
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetListViewHolder {
        val binding = BottomSheetListItemAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BottomSheetListViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    class BottomSheetListViewHolder(val binding: BottomSheetListItemAdapterBinding) : RecyclerView.ViewHolder(binding.root)
}
