/*
 * Shows a bottom sheet that guides the user to enable notifications, with a GIF picked for the
 * device and a button that opens this app's system details settings. newInstance builds it with an
 * empty arguments bundle. onCreateView inflates the binding, and onViewCreated then expands the
 * sheet to full height, loads the GIF and wires the button, in that order.
 */
package com.prilavel.permission.notification

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.BottomSheetNotificationPermissionBinding
import com.prilavel.base.BaseBottomSheetFragment
import java.util.Locale

class NotificationPermissionBottomSheet : BaseBottomSheetFragment() {
    private var _binding: BottomSheetNotificationPermissionBinding? = null
    private val binding get() = _binding!!

    // Guide GIF chosen by device brand and language
    private val gifId: Int
        get() {
            // Recomputed on every read: a manufacturer equal to "xiaomi" in any case selects the
            // Xiaomi pair, and only the language code "en" selects English, so a Xiaomi device set
            // to German gets xiaomi_fa and any other brand in English gets en.
            val phoneBrand = Build.MANUFACTURER
            val language = Locale.getDefault().language

            return if (phoneBrand.equals(XIAOMI, ignoreCase = true)){
             if (language.equals("en", ignoreCase = true)){
                 R.drawable.xiaomi_en
             } else
                 R.drawable.xiaomi_fa
            }
            else {
                if (language.equals("en", ignoreCase = true)){
                    R.drawable.en
                } else
                    R.drawable.fa
            }
        }

    companion object {
        const val XIAOMI = "xiaomi"
        @JvmStatic
        fun newInstance(): NotificationPermissionBottomSheet {
            val args = Bundle()
            val fragment = NotificationPermissionBottomSheet()
            // The bundle stays empty, since this class reads no arguments.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        _binding = BottomSheetNotificationPermissionBinding.inflate(layoutInflater, null, false)
        setLayoutView(
           binding,
            R.layout.bottom_sheet_notification_permission,
            ""
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init(){
        setupFullHeight()
        loadGif()
        setOnClickListeners()
    }

    private fun loadGif() {
        // The resource is decoded as a GIF and its source data is cached on disk, so reopening the
        // sheet can reuse it.
        Glide.with(mContext)
            .`as`(GifDrawable::class.java)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .load(gifId)
            .into(binding.layoutRequestNotification.ivNotificationPermissionHelpGif)
    }

    private fun setFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun setOnClickListeners() {
        binding.btnNavigateToNotificationSettings.setOnClickListener {
            // The settings intent is started only while the fragment is attached to an activity,
            // but the sheet is dismissed either way.
            if (activity != null) {
                val hostActivity = requireActivity()
                hostActivity.startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + hostActivity.packageName)
                    )
                )
            }
            dismiss()
        }
    }

    private fun setupFullHeight() {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material dialog's sheet container; if it is not found, the
        // sheet keeps its default height and state.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The height is set on the container found above.
            setFullHeight(bottomSheet)
            // Expanding after forcing the MATCH_PARENT height shows the whole guide at once
            // instead of a partial height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
