/*
 * Shows a bottom sheet that explains how to grant a permission from system settings, filling its
 * title, text, button label and optional guide GIF from the arguments bundle. onCreateView
 * inflates the binding and reads the bundle, then onViewCreated fills the views, expands the
 * sheet, wires the button and loads the GIF. The caller must assign both lateinit listeners, each
 * a PermissionActivityHolder, before the button is pressed or the sheet is cancelled.
 */
package com.prilavel.permission.general.setting.bottomsheet

import android.content.DialogInterface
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
import com.prilavel.babonnaeim.databinding.BottomSheetPermissionBinding
import com.prilavel.base.BaseBottomSheetFragment
import com.prilavel.base.customview.customtextview.IranSansMediumTextView
import com.prilavel.base.customview.customtextview.IranSansRegularTextView
import permission.AllowClickListener
import app.permission3.PermissionActivityHolder
import permission.UpdateDialogListener

class PermissionBottomSheet : BaseBottomSheetFragment() {
    /**
     * Drawable id of the guide GIF; stays 0 when the bundle has no "gifId" key, and loadGif then
     * skips loading.
     */
    private var guideGif = 0

    /**
     * The arguments must be set before the view is created, because initBundle is the only place
     * these are filled and setupViews reads them.
     */
    private lateinit var title: String
    private lateinit var content: String
    private lateinit var buttonText: String

    private var _binding: BottomSheetPermissionBinding? = null
    lateinit var onAllowClickCallback: AllowClickListener
    lateinit var onCanceledListener: UpdateDialogListener
    private val binding get() = _binding!!

    companion object

    private fun initBundle() {
        val bundle = arguments
        if (bundle != null) {
            // Missing string keys fall back to empty strings, which setupViews then checks or
            // writes as they are.
            title = bundle.getString("guidanceTitle", "")
            content = bundle.getString("descriptionTitle", "")
            guideGif = bundle.getInt("gifId")
            buttonText = bundle.getString("buttonText", "")
        }
    }

    private fun loadGif() {
        if (guideGif != 0) {
            Glide.with(mContext).`as`(GifDrawable::class.java).diskCacheStrategy(DiskCacheStrategy.DATA).load(guideGif).into(binding.layoutRequestNotification.ivPermissionHelpGif)
        }
    }

    private fun setFullHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.getLayoutParams()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun setOnClickListeners() {
        // The allow callback is cast to PermissionActivityHolder, so a listener of any other type
        // throws here; its activity opens settings and the sheet then closes.
        binding.btnNavigateToSettings.setOnClickListener { view: View ->
            (onAllowClickCallback as PermissionActivityHolder).activity.openSetting()
            dismiss()
        }
    }

    private fun setupFullHeight() {
        val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            setFullHeight(it)
            // The MATCH_PARENT height together with the expanded state keep the whole sheet open
            // at once.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupViews() {
        // An empty title keeps the layout's own title text, while content and button text are
        // always overwritten, even with empty strings.
        if (title.isNotEmpty()) {
            val tvGuideTitle: IranSansMediumTextView = binding.root.findViewById(R.id.tv_guide_title)
            tvGuideTitle.text = title
        }

        val tvGuideContent: IranSansRegularTextView = binding.root.findViewById(R.id.tv_guide_content)
        tvGuideContent.text = content

        val btAllow = binding.btnNavigateToSettings
        btAllow.text = buttonText

        binding.layoutRequestNotification.infoLayout.infoTv.text = getString(R.string.please_allow_permission_from_settings)

        setupFullHeight()
        setOnClickListeners()
        loadGif()
    }

    /**
     * Only a real cancel, such as a back press or an outside touch, reaches here; the button's
     * dismiss call does not, so the cancel handler runs only on that path.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (onCanceledListener as PermissionActivityHolder).activity.manageCancelClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        _binding = BottomSheetPermissionBinding.inflate(layoutInflater, null, false)
        setLayoutView(
            binding,
            R.layout.bottom_sheet_permission,
            ""
        )
        // Runs after inflation so the fields are ready before onViewCreated calls setupViews.
        initBundle()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}
