/*
 * Shows a list popup built from a PopupConfig: an optional icon and title header, a RecyclerView
 * of items, and window gravity and background taken from the config. A click on a row reports the
 * item to the config's click listener and then dismisses the dialog. When the config carries a
 * dialog listener, it is cast to PopupDismissHandler. Its holder's row gets the primary stroke,
 * text colour and background in onStart. In dismiss that row is reset to the light stroke, dark
 * text and no background, so the anchor row stays marked only while the popup is open.
 */
package com.prilavel.manage_dialog.custom_popup_dialog

import ui.drawable.DrawableColors
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilavel.babonnaeim.databinding.DialogCustomPopupBinding
import com.prilavel.zekrCounter.ui.brisaTo.adapter.PopupDismissHandler

import com.prilavel.babonnaeim.R
class CustomPopupDialog(
    context: Context,
    val config: PopupConfig
) : Dialog(context) {

    /**
     * Inflated on first access, which happens in onCreate's setContentView.
     */
    val binding: DialogCustomPopupBinding by lazy {
        DialogCustomPopupBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val title = config.title
        with(binding) {
            // With a title pair, a non-null first value fills the icon text and the second value
            // fills the title. Without a pair, both header views are hidden.
            if (title != null) {
                (title.first as CharSequence?)?.let { tvIcon -> fitIcon.text = tvIcon }
                tvTitle.text = title.second as CharSequence?
            } else {
                tvTitle.visibility = View.GONE
                fitIcon.visibility = View.GONE
            }

            recyclerView.apply {
                layoutManager = config.layoutManager ?: LinearLayoutManager(context)
                // A click tells the item listener first and then dismisses, which restores the
                // row's colours.
                adapter = CustomItemAdapter(config.items as List<PopupItemData>) { item ->
                    config.itemClickListener?.onItemClicked(item as PopupItemData)
                    dismiss()
                }
            }

            // Without a header the list needs no top and bottom margins
            if (fitIcon.visibility != View.VISIBLE && tvTitle.visibility != View.VISIBLE) {
                val params = binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0
                params.bottomMargin = 0
                binding.recyclerView.layoutParams = params
                binding.recyclerView.requestLayout()
            }
        }

        window?.apply {
            // The decor view stays invisible until a posted step makes it visible, after the
            // gravity, size and background below are set.
            decorView.visibility = View.INVISIBLE
            setGravity(config.gravity)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(config.backgroundResId)

            decorView.post {
                decorView.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val listener = config.dialogListener
        if (listener != null) {
            // The dialog listener must be a PopupDismissHandler, or this cast throws
            // ClassCastException.
            val handler = listener as PopupDismissHandler
            val holder = handler.holder
            val root = holder.binding.root
            DrawableColors.setStrokeColor(root, R.color.colorPrimary)
            val fitMenu = holder.binding.fitMenu
            fitMenu.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.colorPrimary))
            fitMenu.setBackgroundResource(R.drawable.bg_rectangle_rounded_light_green_full)
        }
    }

    override fun dismiss() {
        val listener = config.dialogListener
        if (listener != null) {
            val handler = listener as PopupDismissHandler
            val holder = handler.holder
            val root = holder.binding.root
            DrawableColors.setStrokeColor(root, R.color.textColorLight)
            val fitMenu = holder.binding.fitMenu
            fitMenu.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.textColorDark))
            // Clearing the background undoes the highlight resource set in onStart.
            fitMenu.background = null
        }
        super.dismiss()
    }
}
