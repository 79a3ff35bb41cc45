/*
 * Runs the app's tabbed home screen. setupView first attaches the broadcast, LiveData and
 * SessionTracker observers. It then selects the home tab and passes any launch URI or extras to
 * the view model, whose uriDestination decides which tab to open. Setting selectedItemId on the
 * bottom navigation fires its listener, which swaps the fragment in fcvHomeBottomNavigation unless
 * that tab's fragment is already on top. Back presses, the menu key and dialog buttons act on the
 * topmost fragment and on the statusAlert field. A startup product-consume check runs the uid,
 * content-path and auto-update checks in its callback, and onDestroy releases the receiver and the
 * Rx subscriptions.
 */
package com.prilavel.home.ui.activity

import action.ProfileAction
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import app.navigation2.BadesabaLauncher
import com.google.android.material.snackbar.Snackbar
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.ActivityHomeBinding
import com.prilavel.bottomSheets.ui.ListBottomSheetFragment
import com.prilavel.dayAmal.DayAmmalActivity
import com.prilavel.dratalor.ui.list.DratalorListFragment
import com.prilavel.dratalor.ui.main.DratalorMainFragment
import com.prilavel.home.ui.homeFragment.HomeFragment
import com.prilavel.media.ui.MediaFragment
import com.prilavel.payment.PaymentActivity
import com.prilavel.profile.ui.profile.ProfileFragment
import util.FragmentSwitchListener
import f5.NetworkUtils
import app.contentpath.ContentPathDialogHelper
import app.contentpath.ContentPathListener
import app.core.StorageHelper
import app.core.AppSettings
import dagger.hilt.android.AndroidEntryPoint
import app.database2.TreeDatabase
import app.navigation.IntBounds
import app.dialog.BehaviorDialog
import app.dialog.BehaviorDialogListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.menu.item.ProfileMenuItem
import app.model.ShareItem
import app.navigation3.DeepLinkTarget
import home.DefaultAction
import home.DratalorAction
import home.HomeAction
import home.MainAction
import com.prilavel.permission.notification.NotificationPermissionBottomSheet
import okio.UiHelpers
import permission.PermissionDialog
import app.prefs.AppPreferences
import e.PreferenceWriter
import app.profile2.ProfileFinishListener
import payment2.ProductConsumeState
import app.session.SessionTracker
import app.update.UpdateManager
import app.media.ui.VisibilityListener
import app.utils.SharedFactoryHelper

/**
 * Hosts the bottom-navigation tabs (home, dratalor, media, profile) in frame_layout_home_activity
 * and routes back presses, deep links, update and subscription dialogs through them.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<HomeActivityViewModel>(),
    FragmentSwitchListener, BehaviorDialogListener,
    VisibilityListener, ProfileFinishListener, ContentPathListener
{
    // True when the launching intent carried a URI or extras. It then suppresses the startup
    // subscription tooltip and the automatic update check, so a deep link is not covered by them.
    @JvmField
    var hasBundle = false
    val _viewModel: HomeActivityViewModel by viewModels()
    private val disposables = CompositeDisposable()
    // Holds the builder of the storage-permission snackbar most recently shown, so hiding the
    // bottom navigation can dismiss it; checkAndShowSnackBar replaces it on each build.
    private var builder: PermissionDialog? = null
    // Armed by the first back press on the home tab and cleared again after DOUBLE_PRESS_INTERVAL;
    // a second press while it is set finishes the activity.
    private var doubleBackToExitPressedOnce = false
    private lateinit var binding: ActivityHomeBinding

    // 1: opinion dialog is shown, 2: a subscription dialog is shown
    private var statusAlert: Int = 0
    // Makes manageUpdateAuto run its version check at most once per activity instance; it is set
    // only after a network connection was found.
    @JvmField
    var isGetVersionCalled: Boolean = false
    // Lunar date parsed from the last activity result that carried data; navigateToDayAmmal reads
    // it.
    private var lunarDate: IntBounds? = null
    private var notificationPermissionDialog: NotificationPermissionBottomSheet? = null
    // Window in milliseconds for the double back press: a second press within 3000 ms of the first
    // exits.
    private val DOUBLE_PRESS_INTERVAL = 3000L

    override fun getStyleId(): Int {
        return 0
    }

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun getLayoutName(): String = "activity_home"

    // The order matters. Observers are attached before the view model is asked for the update
    // message and the notification dialog, so their LiveData values reach them. The home tab is
    // selected before the launch bundle is handled, so a deep-link destination replaces the home
    // fragment rather than being replaced by it.
    override fun setupView() {
        registerReceiver()
        initObservers()
        _viewModel.maybeShowUpdateMessage()
        setupBottomNavigation()
        hasBundle = bundleHandled()
        if (!hasBundle)
            updateProfileSubscription(ProfileMenuItem.SUBSCRIBE)
        init()
        checkAndShowSnackBar()
        _viewModel.maybeShowNotificationPermissionDialog()
    }

    // Intent data wins over extras: when both are present, only the URI is handled. A non-null
    // extras bundle counts as handled even if it holds nothing the view model uses.
    private fun bundleHandled(): Boolean {
        intent.data?.let { uri ->
            _viewModel.handleUri(uri)
            return true
        }
        intent.extras?.let {
            _viewModel.handleExtras(it)
            return true
        }
        return false
    }

    fun init() {
        checkUserHaveNotConsumedProduct()
        SharedFactoryHelper.updateWidgets(this)
    }

    // The listener runs when the consume check finishes. The uid check, the content-path dialog
    // and the automatic update check are therefore started only after any pending product has been
    // dealt with.
    private fun checkUserHaveNotConsumedProduct() {
        val checker = ProductConsumeState(this, this)
        // At start an empty result is not reported to the user.
        checker.showEmptyMessage = false
        checker.listener = Runnable {
            _viewModel.callCheckUid()
            _viewModel.checkContentPath(ContentPathDialogHelper(this, this))
            if (!hasBundle) manageUpdateAuto()
        }
        checker.checkProductConsume()
    }

    // Setting selectedItemId fires the navigation listener, but that listener returns early when
    // the matching fragment is already on top. This call therefore only moves the highlighted item
    // and does not navigate again.
    private fun selectNavigationBottomItem() {
        val fragment = supportFragmentManager.fragments.lastOrNull()
        when (fragment) {
            is HomeFragment -> navigateToHome()
            is DratalorMainFragment, is DratalorListFragment -> navigateToDratalor()
            is MediaFragment -> navigateToMedia()
            is ProfileFragment -> binding.bnvHomeActivity.selectedItemId = R.id.menu_item_navigation_bar_profile
        }
    }

    fun setProfileItemIcon() {
        binding.bnvHomeActivity.menu.findItem(R.id.menu_item_navigation_bar_profile)
            .setIcon(_viewModel.computeProfileMenuItemState().backgroundRes)
    }

    // The dialog body is the shared companion field message, so it must be set before this is
    // called. The dialog is built on the UI thread, so callers on other threads may use it.
    fun showUpdateDialog() {
        runOnUiThread {
            val dialog = BehaviorDialog(this@HomeActivity)
            dialog.listener = this@HomeActivity
            dialog.mode = 1

            val dialog_message = message
            dialog.setContent(getString(R.string.dialog_title_update_version), dialog_message)
            dialog.show2()
        }
    }

    override fun onShow() {
        showBottomNavigation()
    }

    override fun onHide() {
        hideBottomNavigation()
    }

    // The fragment is always placed in fcvHomeBottomNavigation with the same fixed navigate
    // arguments, whatever values the caller passes.
    override fun onSwitch(fragment: Fragment, addToBackStack: Boolean, tag: String, getPairs: Boolean) {
        navigate(fragment, R.id.fcvHomeBottomNavigation, addToBackStack, "", false)
    }

    // The bottom navigation is shown again only when the new top fragment is a main tab.
    // DratalorListFragment is not in the list, so it stays hidden there.
    private fun maybeShowBottomNavigation() {
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        when (currentFragment) {
            is HomeFragment, is MediaFragment, is ProfileFragment, is DratalorMainFragment -> {
                showBottomNavigation()
            }
        }
    }

    // The isFinishing check matters after a back press that called finish(): reselecting a tab
    // would otherwise start a fragment change on a closing activity.
    private fun maybeUpdateNavigationBottomItem() {
        if (!isFinishing && supportFragmentManager.fragments.isNotEmpty())
            selectNavigationBottomItem()
    }

    private fun showOpinionDialog() {
        runOnUiThread {
            val dialog = BehaviorDialog(this@HomeActivity)
            dialog.listener = this@HomeActivity
            dialog.mode = 0

            val dialogTitle = getString(R.string.dialog_title_review)
            // The message is chosen by version type, one based: a version type of 1 takes array
            // element 0. The array needs at least getVersionType() entries.
            val dialogMessage = resources.getStringArray(R.array.incentive_dialog_message)[AppSettings.getVersionType() - 1]
            dialog.setContent(dialogTitle, dialogMessage)
            dialog.show2()
        }
    }

    // Cancel on the opinion dialog (statusAlert 1) marks the suggestion as answered, so
    // getOpinionNeeded returns false from then on. It then closes the activity, because that
    // dialog stands in for the exit step of a back press on the home tab. commit writes the
    // isUpdate flag synchronously before finish.
    override fun behaviorDialogCancelPressed(mode: Boolean) {
        onUpdateMessageShowed()
        if (statusAlert == 1) {
            val preferences = AppPreferences.getInstance(this)
            PreferenceWriter.putBoolean(preferences.sharedPreferences, "Suggestion_type", true)
            val editor = preferences.sharedPreferences.edit()
            editor.putBoolean("isUpdate", false)
            editor.commit()
            finish()
        }
    }

    // statusAlert tells the dialogs apart: 1 records the answer and opens the store's comment
    // page, and 2 opens the subscription web page. It is not reset here, so it keeps its value
    // until the next opinion or subscription dialog sets it.
    override fun behaviorDialogConfirmPressed(modeAnswer: Int) {
        onUpdateMessageShowed()
        when (statusAlert) {
            1 -> {
                val preferences = AppPreferences.getInstance(this)
                PreferenceWriter.putBoolean(preferences.sharedPreferences, "Suggestion_type", true)
                PreferenceWriter.putBoolean(preferences.sharedPreferences, "isUpdate", false)
                callSupportInBazaar()
            }
            2 -> {
                openWebView()
            }
        }
    }

    override fun getViewModel(): HomeActivityViewModel {
        return _viewModel
    }

    // This is the only place binding is assigned. Every other use of binding relies on this having
    // run before setupView.
    override fun getViewBinding(): ViewBinding {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        return binding
    }

    // Hiding the navigation also removes the permission snackbar, because the snackbar is anchored
    // to that view.
    fun hideBottomNavigation() {
        UiHelpers.hide(binding.bnvHomeActivity)
        builder?.snackbar?.dismiss()
    }

    fun showBottomNavigation() {
        UiHelpers.show(binding.bnvHomeActivity)
        checkAndShowSnackBar()
    }

    // The snackbar is built only on a main tab page. It is dismissed and not rebuilt when
    // AppSettings.enabled is set or lacksStoragePermission returns false.
    private fun checkAndShowSnackBar() {
        // A new PermissionDialog is created on each call and replaces builder, so only the latest
        // snackbar can be dismissed through builder.
        if (isMainPage()) {
            if (AppSettings.enabled || !com.bumptech.glide.PermissionEventUtils.lacksStoragePermission(this)) {
                builder?.snackbar?.dismiss()
                return
            }

            val anchorView = findViewById<View>(R.id.bnvHomeActivity)
            val snackBuilder = PermissionDialog()
            builder = snackBuilder
            snackBuilder.context = this
            snackBuilder.message = getString(R.string.permissionLocPrayer)
            snackBuilder.parentView = binding.root
            snackBuilder.anchorView = anchorView
            try {
                val shownSnackbar = snackBuilder.snackbar
                if (shownSnackbar != null && shownSnackbar.isShown) {
                    snackBuilder.snackbar?.dismiss()
                }
                // LENGTH_INDEFINITE keeps the snackbar until it is dismissed. Its own text stays
                // empty because the message is drawn by the inflated custom layout added below.
                val snackbar = Snackbar.make(snackBuilder.parentView, "", Snackbar.LENGTH_INDEFINITE)
                snackBuilder.snackbar = snackbar
                val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
                // Removing the default padding lets the custom layout fill the snackbar.
                snackbarLayout.setPadding(0, 0, 0, 0)
                val anchor = snackBuilder.anchorView
                if (anchor != null) {
                    snackbar.setAnchorView(anchor)
                }
                val content = LayoutInflater.from(snackBuilder.context).inflate(R.layout.snack_bar_permission, null)
                val tvMessage = content.findViewById<TextView>(R.id.tvSnackMessage)
                val tvAction = content.findViewById<TextView>(R.id.tvSnackAction)
                // The PermissionDialog object handles clicks on both the close icon and the action
                // text.
                content.findViewById<View>(R.id.ivSnackClose).setOnClickListener(snackBuilder)
                tvAction.setOnClickListener(snackBuilder)
                tvMessage.text = snackBuilder.message
                tvAction.text = snackBuilder.context.getString(R.string.allow_permission)
                snackbarLayout.addView(content)
                snackbar.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // An empty fragment list counts as a main page, so the snackbar may be shown before the first
    // tab fragment is attached. DratalorListFragment is not a main page.
    fun isMainPage(): Boolean {
        if (supportFragmentManager.fragments.isEmpty()) {
            return true
        }

        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        if (currentFragment is HomeFragment
            || currentFragment is MediaFragment
            || currentFragment is ProfileFragment
            || currentFragment is DratalorMainFragment
        ) {
            return true
        }
        return false
    }

    // Offline calls return before the flag is set, so a later call can still try once connected.
    // The flag is set before the auto-update setting is read, so with auto-update off no later
    // call checks again.
    fun manageUpdateAuto() {
        if (isGetVersionCalled) {
            return
        }
        if (!NetworkUtils.isConnected(this)) {
            return
        }
        isGetVersionCalled = true

        val updateManager = UpdateManager(this)
        if (!updateManager.utils.isAutoUpdateEnabled(this)) {
            return
        }

        updateManager.checking = true
        updateManager.checkVersion()
    }

    // The channel has to exist before notifications are permitted and posted, so it is created
    // first. The sheet is kept so the content-path dialog can dismiss it.
    fun showNotificationPermissionDialog() {
        createANotificationChannel()
        notificationPermissionDialog = NotificationPermissionBottomSheet.newInstance().also { it.show(supportFragmentManager, null) }
    }

    fun hideNotificationPermissionDialog() {
        notificationPermissionDialog?.dismiss()
    }

    private fun callSupportInBazaar() {
        StorageHelper.getInstance().openCommentPage(this)
    }

    private fun createANotificationChannel() {
        val sdkInt: Int = Build.VERSION.SDK_INT
        // Channels exist only from Android O on, so nothing is created below it.
        if (sdkInt >= Build.VERSION_CODES.O) {
            val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
            NotificationCompat.DecoratedCustomViewStyle()
            val importance: Int = if (sdkInt >= Build.VERSION_CODES.O) {
                NotificationManager.IMPORTANCE_HIGH
            } else {
                NotificationCompat.PRIORITY_LOW
            }

            val channelId = getString(R.string.news_notify_channel_id)
            val channelDescription = getString(R.string.news_notify_channel_title)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only if its id is not registered yet. Once a channel exists,
            // Android keeps the user's settings for it, so importance and sound here apply only to
            // its first creation.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val mChannel = NotificationChannel(channelId, channelDescription, importance).apply {
                    enableLights(true)
                    setSound(soundUri, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                }
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    // The tooltip is shown from a coroutine on lifecycleScope, so it is cancelled together with
    // the activity's lifecycle.
    fun updateProfileSubscription(profileState: ProfileMenuItem) {
        binding.bnvHomeActivity.menu.findItem(R.id.menu_item_navigation_bar_profile)
        lifecycleScope.launch {
            showTooltip(profileState)
        }
    }

    private fun initObservers() {
        initUriObserver()
        observeUpdateMessage()
        observeNotificationPermissionDialog()
        observeSubscriptionStatus()
        observeSubscriptionTooltip()
        observeOpenInternalUri()
        observeSubscriptionDialog()
        observeReserveSubscriptionDialog()
    }

    private fun observeSubscriptionTooltip() {
        _viewModel.profileMenuItemState.observe(this) {
            showTooltip(it)
        }
    }

    private fun observeSubscriptionDialog() {
        _viewModel.showSubscriptionDialog.observe(this) {
            openSubscriptionDialog()
        }
    }

    private fun observeReserveSubscriptionDialog() {
        _viewModel.showReserveSubscriptionDialog.observe(this) {
            if (it) openReservedSubscriptionDialog()
        }
    }

    // Other screens can post a ShareItem with value "open_uri_action" and a URI string as key. It
    // is handled like a launch URI, through handleUri and uriDestination.
    private fun observeOpenInternalUri() {
        disposables.add(SessionTracker.getInstance().subscribe { model: ShareItem ->
            if (model.value == "open_uri_action") {
                _viewModel.handleUri(Uri.parse(model.key))
            }
        })
    }

    // A ProfileAction without an action opens the profile with NO_ACTION, the same value the
    // profile tab passes when tapped.
    private fun initUriObserver() {
        _viewModel.uriDestination.observe(this) { destination: HomeAction ->
            when (destination) {
                is MainAction -> navigateToHome()
                is DratalorAction -> navigateToDratalor(destination.mode)
                is DefaultAction -> navigateToMedia()
                is home.ProfileAction -> {
                    navigateToProfile(destination.action ?: ProfileAction.NO_ACTION.value)
                }
                else -> {}
            }
        }
    }

    // Opens the subscription page in PaymentActivity's web view fragment; used when the
    // subscription dialogs are confirmed.
    private fun openWebView() {
        val i = Intent(this, PaymentActivity::class.java)
        i.putExtra("url_target_key", DeepLinkTarget.SUBSCRIPTION)
        i.putExtra("keyFragment", "web_view_page")
        startActivity(i)
    }

    // A ShareItem with key "subscription" and value "update" makes the view model check the uid
    // again, so the subscription state is refreshed.
    private fun observeSubscriptionStatus() {
        disposables.add(SessionTracker.getInstance().subscribe { item: ShareItem ->
            if (item.key == "subscription" && "update" == item.value) {
                _viewModel.callCheckUid()
            }
        })
    }

    private fun observeUpdateMessage() {
        _viewModel.showUpdateMessage.observe(this) {
            if (it == true) {
                showUpdateDialog()
            }
        }
    }

    private fun observeNotificationPermissionDialog() {
        _viewModel.showNotificationPermissionDialog.observe(this) {
            if (it == true) {
                showNotificationPermissionDialog()
            }
        }
    }

    // statusAlert 2 sends the confirm button to openWebView.
    fun openReservedSubscriptionDialog() {
        statusAlert = 2
        val dialog = BehaviorDialog(this)
        dialog.listener = this
        dialog.mode = 1

        val dialog_title = getString(R.string.reserve_subscription_title)
        val dialog_detail = getString(R.string.reserve_subscription_web_message)
        val dialog_agree = getString(R.string.go_to_web_page)
        val dialog_cancel = ""
        dialog.setContent(dialog_title, dialog_detail)
        dialog.confirmText = dialog_agree
        dialog.cancelText = dialog_cancel
        dialog.show2()
    }

    // statusAlert 2 sends the confirm button to openWebView, the same as the reserved-subscription
    // dialog.
    fun openSubscriptionDialog() {
        statusAlert = 2
        val dialog = BehaviorDialog(this)
        dialog.listener = this
        dialog.mode = 0

        val dialog_detail = getString(R.string.end_subscription_message)
        val dialog_header = getString(R.string.subscription_title)
        val dialog_title = getString(R.string.subscription_web_message)
        dialog.setContent(dialog_title, dialog_detail)

        val dialog_agree = getString(R.string.go_to_subscription)
        val dialog_cancel = getString(R.string.cancel)
        dialog.confirmText = dialog_agree
        dialog.cancelText = dialog_cancel
        dialog.show2()
    }

    // A null tint list draws the menu icons in their own colors, so the icon that
    // setProfileItemIcon sets keeps its look.
    private fun setupBottomNavigation() {
        binding.bnvHomeActivity.itemIconTintList = null
        binding.bnvHomeActivity.setOnItemSelectedListener { item ->
            val fragments = supportFragmentManager.fragments
            when (item.itemId) {
                R.id.menu_item_navigation_dratalor -> {
                    // Each branch returns early when its fragment is already on top, so tapping
                    // the current tab or reselecting it in code does not stack a duplicate. The
                    // dratalor tab counts its list fragment as well as its main fragment.
                    if (fragments.isNotEmpty() && (fragments.lastOrNull() is DratalorMainFragment
                                || fragments.lastOrNull() is DratalorListFragment)
                    ) {
                        return@setOnItemSelectedListener true
                    }
                    setCountLogRightMenu("Category")
                    navigate(DratalorMainFragment.newInstance(-1), R.id.fcvHomeBottomNavigation, true, "", false)
                }
                R.id.menu_item_navigation_home -> {
                    if (fragments.isNotEmpty() && fragments.lastOrNull() is HomeFragment) {
                        return@setOnItemSelectedListener true
                    }
                    setCountLogRightMenu("Home")
                    // Home is navigated without a back stack entry; the other tabs are added with
                    // one.
                    navigate(HomeFragment(), R.id.fcvHomeBottomNavigation, false, "", false)
                }
                R.id.menu_item_navigation_media -> {
                    if (fragments.isNotEmpty() && fragments.lastOrNull() is MediaFragment) {
                        return@setOnItemSelectedListener true
                    }
                    setCountLogRightMenu("Media")
                    val fragment = MediaFragment()
                    fragment.handler = this
                    navigate(fragment, R.id.fcvHomeBottomNavigation, true, "", false)
                }
                R.id.menu_item_navigation_bar_profile -> {
                    if (fragments.isNotEmpty() && fragments.lastOrNull() is ProfileFragment) {
                        return@setOnItemSelectedListener true
                    }
                    setCountLogRightMenu("Profile")
                    val value = ProfileAction.NO_ACTION.value
                    val fragment = ProfileFragment()
                    val args = Bundle()
                    args.putString("PROFILE_ACTION_KEY", value)
                    fragment.arguments = args
                    navigate(fragment, R.id.fcvHomeBottomNavigation, true, "", false)
                }
            }
            true
        }
        // Selecting home fires the listener above, so the first HomeFragment is created here.
        navigateToHome()
    }

    // The LiveData must already hold a value, because a null value throws at the !! below. The
    // view model is told only when the update message was pending.
    private fun onUpdateMessageShowed() {
        val showUpdateMessage = _viewModel.showUpdateMessage.value
        if (showUpdateMessage!!) {
            _viewModel.updateMessageShowed()
        }
    }

    // The tooltip is shown only when the item has both an icon and a title; otherwise both views
    // are hidden. Both views share one animation so they open together.
    fun showTooltip(item: ProfileMenuItem) {
        if (item.icon != null && item.titleRes != null) {
            binding.tvSubscribeToolTip.text = item.getText(this)
            binding.tvSubscribeToolTip.setTextColor(ContextCompat.getColor(this, item.colorRes))
            binding.ivTooltip.setImageDrawable(ResourcesCompat.getDrawable(resources, item.icon, null))
            val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.opening_anim_tooltip)
            binding.tvSubscribeToolTip.animation = anim
            binding.ivTooltip.animation = anim
            with(binding) {
                UiHelpers.show(tvSubscribeToolTip)
                UiHelpers.show(ivTooltip)
            }
        } else {
            with(binding) {
                UiHelpers.hide(tvSubscribeToolTip)
                UiHelpers.hide(ivTooltip)
            }
        }
    }

    // Runs on every user interaction, so the closing animation plays only when the tooltip is
    // still visible.
    private fun hideTooltip() {
        if (binding.tvSubscribeToolTip.visibility != View.GONE) {
            val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.closing_anim_tooltip)
            with(binding) {
                tvSubscribeToolTip.animation = anim
                UiHelpers.hide(tvSubscribeToolTip)
                ivTooltip.animation = anim
                UiHelpers.hide(ivTooltip)
            }
        }
    }

    // Registration uses the local broadcast manager, so only broadcasts sent inside the app
    // through it reach mainReceiver.
    private fun registerReceiver() {
        val bManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("UpdateCardTaskSummery")
        intentFilter.addAction("UpdateRegistryIcon")
        bManager.registerReceiver(mainReceiver, intentFilter)
    }

    private fun unRegisterReviver() {
        val bManager = LocalBroadcastManager.getInstance(this)
        bManager.unregisterReceiver(mainReceiver)
    }

    // The receiver is unregistered and all SessionTracker subscriptions are disposed, so they do
    // not keep reaching the destroyed activity.
    override fun onDestroy() {
        super.onDestroy()
        unRegisterReviver()
        clearDisposables()
    }

    private fun clearDisposables() {
        disposables.dispose()
    }

    // Of the two registered actions, only "UpdateRegistryIcon" does anything, by refreshing the
    // profile tab icon.
    private val mainReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "UpdateRegistryIcon" -> {
                    setProfileItemIcon()
                }
            }
        }
    }

    // The icon and the snackbar are refreshed on each resume, so the snackbar disappears after the
    // permission is granted in another screen.
    override fun onResume() {
        super.onResume()
        setProfileItemIcon()
        checkAndShowSnackBar()
    }

    fun navigateToHome() {
        binding.bnvHomeActivity.selectedItemId = R.id.menu_item_navigation_home
    }

    fun navigateToMedia() {
        binding.bnvHomeActivity.selectedItemId = R.id.menu_item_navigation_media
    }

    private fun navigateToDratalor() {
        binding.bnvHomeActivity.selectedItemId = R.id.menu_item_navigation_dratalor
    }

    // The tab is selected first, and then a DratalorMainFragment for pageId is added without a back
    // stack entry.
    fun navigateToDratalor(pageId: Int) {
        navigateToDratalor()
        navigate(DratalorMainFragment.newInstance(pageId), R.id.fcvHomeBottomNavigation, false, "", false)
    }

    // Selecting the tab can first add a ProfileFragment with NO_ACTION through the listener. A
    // second ProfileFragment with pageId is then navigated without a back stack entry.
    fun navigateToProfile(pageId: String) {
        binding.bnvHomeActivity.selectedItemId = R.id.menu_item_navigation_bar_profile
        val fragment = ProfileFragment()
        val args = Bundle()
        args.putString("PROFILE_ACTION_KEY", pageId)
        fragment.arguments = args
        navigate(fragment, R.id.fcvHomeBottomNavigation, false, "", false)
    }

    // If the media fragment's web view does not consume the press, the activity's own back
    // handling runs.
    private fun backPressInMediaFragment(fragment: MediaFragment) {
        if (!fragment.handleWebViewBack()) {
            super.onBackPressed()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        hideTooltip()
    }

    // launchWhenCreated holds the check until the lifecycle is at least CREATED. The returned Job
    // lets callers cancel it.
    fun startUpdateApp(): Job {
        return lifecycleScope.launchWhenCreated {
            manageUpdateAuto()
        }
    }

    fun showBottomSheet(bottomSheet: ListBottomSheetFragment) {
        bottomSheet.show(supportFragmentManager, null)
    }

    // After the press is handled, the bottom navigation's visibility and highlighted item are
    // matched to whatever fragment is now on top.
    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.fragments.lastOrNull()
        when (fragment) {
            is HomeFragment -> {
                handleHomeFragmentOnBackPress(fragment)
            }
            is MediaFragment -> {
                backPressInMediaFragment(fragment)
            }
            is DratalorListFragment -> {
                if (!fragment.manageBackPressed()) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        maybeShowBottomNavigation()
        maybeUpdateNavigationBottomItem()
    }

    // The steps run in order: close the drawer, then clear the shortcut selection, then ask for an
    // opinion, then exit. Each earlier step ends the press.
    private fun handleHomeFragmentOnBackPress(fragment: HomeFragment) {
        if (fragment.isDrawerMenuOpen()) {
            fragment.closeDrawerMenu()
            return
        } else if (fragment.manageShortcut.selectionActive) {
            fragment.manageShortcut.clearSelection()
            return
        }
        // The opinion dialog is shown on each back press on the home tab while the market app is
        // installed, the device is online and no answer is stored; either button stores one.
        if (StorageHelper.getInstance().isMarketInstalled(this) && NetworkUtils.isConnected(this)) {
            val preferences: AppPreferences = AppPreferences.getInstance(this)
            if (getOpinionNeeded(preferences)) {
                maybeShowOpinionDialog()
                return
            }
        }
        // First press: a toast appears and the flag is set. A second press within 3000 ms finishes
        // the activity; after 3000 ms the handler clears the flag and the next press only shows
        // the toast again.
        if (doubleBackToExitPressedOnce) {
            finish()
        } else {
            Toast.makeText(this, getString(R.string.dialog_message_exit), Toast.LENGTH_SHORT).show()
            doubleBackToExitPressedOnce = true
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, DOUBLE_PRESS_INTERVAL)
        }
    }

    private fun maybeShowOpinionDialog() {
        statusAlert = 1
        showOpinionDialog()
    }

    // Only results with data are parsed. Request code 3 asks listeners to open the day-amal page;
    // every other code only updates the lunar date. The parsed value is also kept for
    // navigateToDayAmmal.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            TreeDatabase.getInstance()
            lunarDate = BadesabaLauncher.parseLunarDate(requestCode, resultCode, data)

            if (requestCode == 3) {
                SessionTracker.getInstance().submit(ShareItem(lunarDate, "", "navigateToDayAmal"))
            } else {
                SessionTracker.getInstance().submit(ShareItem(lunarDate, "", "updateLunarDate"))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // The menu key is forwarded to the home fragment, and the default handling still runs for it.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            val currentFragment = supportFragmentManager.fragments.lastOrNull()
            if (currentFragment is HomeFragment) {
                currentFragment.onMenuKeyDown()
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    // Does nothing until an activity result has set lunarDate. The bounds are mapped to extras as
    // startX to month, startY to day, endY to dayOfWeek and endX to mday.
    fun navigateToDayAmmal() {
        if (lunarDate != null) {
            val dayAmal = Intent(this, DayAmmalActivity::class.java)
            dayAmal.putExtra("month", lunarDate!!.startX)
            dayAmal.putExtra("day", lunarDate!!.startY)
            dayAmal.putExtra("dayOfWeek", lunarDate!!.endY)
            dayAmal.putExtra("mday", lunarDate!!.endX)
            startActivity(dayAmal)
        }
    }

    // Logs the tab the user opened as the event "MainPage_NM", with the tab name as its value.
    private fun setCountLogRightMenu(page: String) {
        com.bumptech.glide.PermissionEventUtils.logEvent("MainPage_NM", page)
    }

    override fun onFinishProfile(success: Boolean) {}
    // When the content-path dialog closes, the notification permission prompt can be shown again.
    override fun onContentPathDialogFinished() {
        _viewModel.contentPathShowingStatusChanged(false)
        _viewModel.maybeShowNotificationPermissionDialog()
    }

    // The notification sheet is dismissed while the content-path dialog is showing, so the two are
    // never on screen together.
    override fun onContentPathDialogStarted() {
        hideNotificationPermissionDialog()
        _viewModel.contentPathShowingStatusChanged(true)
    }

    companion object
    {
        @JvmStatic
        var message = ""

        @JvmStatic
        fun getOpinionNeeded(preferences: AppPreferences): Boolean {
            return !preferences.sharedPreferences.getBoolean("Suggestion_type", false)
        }
    }

}
