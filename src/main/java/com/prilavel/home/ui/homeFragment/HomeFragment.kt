/*
 * Builds the home screen: a right-side drawer, a banner slider, a lunar date and daily zekr card,
 * shortcut cards, three main cards and a toolbar with a news badge. onCreate asks the view model
 * for banners and the unread news count, and the results arrive through LiveData that
 * setupObservers binds to the view lifecycle. setupView wires the views in a fixed order and
 * finishes with the observers, so every view is configured before data can reach it. The lunar
 * date comes from a separate SessionTracker event stream held in disposables until onDestroy.
 * Shortcut slots are stored in AppPreferences as an id array in which -1 marks an empty slot.
 */
package com.prilavel.home.ui.homeFragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.MyApplication
import com.bumptech.glide.PermissionEventUtils
import com.google.android.material.card.MaterialCardView
import com.prilavel.babonnaeim.R
import com.prilavel.babonnaeim.databinding.FragmentHomeBinding
import com.prilavel.babonnaeim.databinding.FragmentHomeContentsBinding
import com.prilavel.babonnaeim.databinding.HomeToolbarLayoutBinding
import com.prilavel.babonnaeim.databinding.LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding
import com.prilavel.base.customview.customtextview.FontIconTextView
import com.prilavel.doa.ui.doa.DoaActivity
import com.prilavel.dratalor.ui.list.DratalorListFragment
import com.prilavel.dratalor.ui.main.DratalorMainFragment
import com.prilavel.general.util.imageSlider.ImageSlider
import com.prilavel.home.ui.activity.HomeActivity
import com.prilavel.news.ui.ShowNewsActivity
import com.prilavel.search.ui.activity.SearchActivity
import app.core.AppLinkHandler
import app.core.AppSettings
import app.core.StorageHelper
import dagger.hilt.android.AndroidEntryPoint
import app.database2.TreeDatabase
import io.reactivex.disposables.CompositeDisposable
import app.home.DownloadDialogCallback
import app.home.SliderBannerUiState
import app.slider.SliderImage
import com.prilavel.adsnew.model.BannerModel
import app.navigation2.BadesabaLauncher
import app.navigation.IntBounds
import okio.UiHelpers
import app.prefs.AppPreferences
import link.LinkResult
import app.dialog.BehaviorDialog
import app.session.SessionTracker
import result.ResultHolder
import app.theme.ActivityBinder
import app.theme.MainPageController
import app.theme.MainShortcutHandler
import app.theme.ThemeIds

/**
 * Hilt supplies the dependencies, and the type argument ties the base class to
 * HomeFragmentViewModel, which getViewModel returns.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeFragmentViewModel>() {

    /**
     * Assigned only in getBindView, and every other member reads it, so none of them may run
     * before getBindView.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * A new controller replaces this one on every setupNavigationDrawer call, from both setupView
     * and onStart, so onMenuKeyDown always works on the latest instance.
     */
    private lateinit var homeNavigationDrawer: MainPageController
    /**
     * Holds the SessionTracker subscription from observeLunarDate, and is disposed only in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Must be assigned before onResume, because setLastSeenText reads its context there and an
     * unassigned lateinit throws.
     */
    lateinit var manageLastView: ActivityBinder
    /**
     * Assigned at the end of setupShortcuts; onResume calls clearSelection on it, so
     * setupShortcuts must have run before the first onResume.
     */
    lateinit var manageShortcut: MainShortcutHandler

    /**
     * Inflates the layout and keeps the binding in the field before handing it to the base class.
     */
    override fun getBindView(): ViewBinding {
        binding = FragmentHomeBinding.inflate(
            layoutInflater
        )
        return binding
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and is shared
     * by every observer here.
     */
    private val homeViewModel: HomeFragmentViewModel by viewModels()
    override fun getViewModel(): HomeFragmentViewModel {
        return homeViewModel
    }

    /**
     * The banner and news requests start before the view exists; their results wait in LiveData
     * until setupObservers subscribes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Analytics errors are only printed, so a failure there never stops the data requests
        // below.
        try {
            MyApplication.getFireBaseAnalytics().logEvent("view_MainPage", null)
            MyApplication.getAppContext()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        homeViewModel.getBanners()
        homeViewModel.getUnReadNewsCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Rebuilding the drawer on each start refreshes the header texts, which depend on the login
     * state, whenever the user returns to this screen.
     */
    override fun onStart() {
        super.onStart()
        setupNavigationDrawer()
    }

    private fun getBadesabaNotFoundActions(): DownloadDialogCallback {
        return DownloadDialogCallback(this)
    }

    /**
     * Asks BadesabaLauncher to open the companion app with false as its flag; if that fails, it
     * shows the download prompt in place of the zekr card. Once the user has closed that prompt,
     * the preference flag is true and the whole zekr and download block is hidden instead. On
     * success nothing changes here; the date text is filled only by the updateLunarDate event
     * handled in observeLunarDate.
     */
    private fun getLunarDateFromBadeSaba() {
        val badesabaLauncher =
            BadesabaLauncher(activity)
        val openSucceed = badesabaLauncher.launchBadesaba(activity as HomeActivity?, false)
        if (!openSucceed) {
            val includeZekrAndDownloadContents = binding.fragmentHomeContents.includeZekrAndDownloadContents
            // Defaults to false, so on first use the download prompt is shown;
            // onCloseDownloadSectionClicked is the only place here that sets it.
            val wasClosed = AppPreferences.getInstance(requireActivity())
                .sharedPreferences.getBoolean("closeBadesabaWarningCalled", false)
            if (!wasClosed) {
                UiHelpers.show(includeZekrAndDownloadContents.includeDownloadBadesabaToSeeZekr.root)
                UiHelpers.hide(includeZekrAndDownloadContents.includeZekrContents.root)
            } else {
                UiHelpers.hide(includeZekrAndDownloadContents.root)
            }
        }
    }

    private fun goToNews() {
        val intent = Intent(requireActivity(), ShowNewsActivity::class.java)
        startActivity(intent)
    }

    private fun goToSearchScreen() {
        val intent = Intent(requireActivity(), SearchActivity::class.java)
        startActivity(intent)
    }

    /**
     * True only when a package with exactly this name is installed.
     */
    private fun hasBadesabaApp(): Boolean {
        return StorageHelper.getInstance().isPackageExisted(requireActivity(), "com.prilavel.badesaba")
    }

    private fun hasPlayStoreBadesaba(): Boolean {
        return StorageHelper.getInstance().isPackageExisted(
            requireActivity(),
            "com.prilavel.badesaba.play"
        )
    }

    /**
     * Feeds the images to the slider and sets its auto-scroll time. A tap maps the slider position
     * to the entry at the same index in bannerModelList, so the two lists must stay aligned and
     * equally long. The tap then logs the event, opens the banner action and reports the banner
     * id.
     */
    private fun initBannerImageSlider(sliderBannerUiModel: SliderBannerUiState): ImageSlider {
        val svBanners = binding.fragmentHomeContents.svBanners
        // An unchecked cast; the list must already hold SliderImage items.
        svBanners.setData(sliderBannerUiModel.structImageSliderList as List<SliderImage>)
        svBanners.setAutoScrollTime(AUTO_SLIDE_TIME)
        svBanners.setListener { position ->
            val bannerModel = sliderBannerUiModel.bannerModelList[position] as BannerModel
            sendFirebaseLog("Banner")
            openBannerUri(bannerModel.action, bannerModel.isInternal)
            homeViewModel.sendBannerLog(bannerModel.id)
        }
        // Page indicators appear only with two or more banners; a single banner shows none.
        svBanners.setIndicatorsVisibility(
            sliderBannerUiModel.bannerModelList.size > 1
        )
        return svBanners
    }

    /**
     * Marquee scrolling in a TextView runs only while the view is selected, so these flags start
     * the scrolling of the card titles.
     */
    private fun initCardsTextMarquee() {
        binding.fragmentHomeContents.tvAdyie.isSelected = true
        binding.fragmentHomeContents.tvZiarat.isSelected = true
        binding.fragmentHomeContents.tvAmmal.isSelected = true
    }

    private fun initMarqueeTexts() {
        initCardsTextMarquee()
        initShortcutTextsMarquee()
    }

    private fun initShortcutTextsMarquee() {
        binding.fragmentHomeContents.favoriteItem1Text.isSelected = true
        binding.fragmentHomeContents.favoriteItem2Text.isSelected = true
        binding.fragmentHomeContents.favoriteItem3Text.isSelected = true
        binding.fragmentHomeContents.favoriteItem4Text.isSelected = true
    }

    /**
     * measure(0, 0) uses an unspecified measure spec, so the view reports its natural size.
     * Copying that height into the width makes the badge square: a measured height of 40 px gives
     * a width of 40 px whether the count has one digit or three.
     */
    private fun makeCircleView(view: TextView): TextView {
        view.measure(0, 0)
        view.width = view.measuredHeight
        return view
    }

    /**
     * @param lunarDate month, day and week day
     */
    private fun manageShowDayZekrAndLunarDate(lunarDate: IntBounds) {
        // startX is read as the Islamic month, startY as the day and endY as the weekday. Example:
        // 9, 15 and 3 give the text daysName[2], then 15, then all_month[8]. A month outside 1..12
        // or a weekday outside 1..7 leaves that name as an empty string.
        val context = requireActivity()
        val islamicMonth = lunarDate.startX
        val islamicDay = lunarDate.startY
        val weekNumber = lunarDate.endY
        val tvZekrOfDay =
            binding.fragmentHomeContents.includeZekrAndDownloadContents.includeZekrContents.tvZekrOfDay
        val tvCurrentDate =
            binding.fragmentHomeContents.includeZekrAndDownloadContents.includeZekrContents.tvCurrentDate

        // Despite its name, this variable holds the month name, and mSlamicMonthInName below holds
        // the weekday name.
        var iSlamicDayInName = ""
        if (islamicMonth >= 1 && islamicMonth < 13) {
            iSlamicDayInName = context.resources.getStringArray(R.array.all_month)[islamicMonth - 1]
        }

        var mSlamicMonthInName = ""
        if (weekNumber in 1..7) {
            mSlamicMonthInName = context.resources.getStringArray(R.array.daysName)[weekNumber - 1]
        }

        tvCurrentDate.text = "$mSlamicMonthInName $islamicDay $iSlamicDayInName"
        // weekNumber must be within 1..7 here, because it indexes themeStyleIds directly without
        // the range check used above.
        tvZekrOfDay.setText(ThemeIds.themeStyleIds[weekNumber - 1])

        tvZekrOfDay.visibility = View.VISIBLE
    }

    /**
     * The host activity must be a HomeActivity; any other host makes the cast throw.
     */
    private fun navigateToAmmalOfDay() {
        val homeActivity = requireActivity() as HomeActivity
        homeActivity.navigateToDayAmmal()
    }

    /**
     * dratalorType also indexes DratalorMainFragment.indexDratalor; the callers pass 1 to 3.
     */
    private fun navigateToDratalor(dratalorType: Int) {
        val homeActivity = requireActivity() as HomeActivity
        // R.id.fcvHomeBottomNavigation is the container view the fragment is placed in
        homeActivity.navigate(
            DratalorListFragment.newInstance(dratalorType, DratalorMainFragment.indexDratalor[dratalorType], true),
            R.id.fcvHomeBottomNavigation,
            true,
            null,
            false
        )
    }

    /**
     * Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume with the
     * current value when the view is recreated.
     */
    private fun observeBannerData() {
        homeViewModel.getSliderBannerData().observe(viewLifecycleOwner) { sliderBannerUiModel ->
            updateSlider(
                sliderBannerUiModel
            )
        }
    }

    /**
     * Ignores every event except updateLunarDate and skips those without a payload; a payload that
     * is not an IntBounds makes the cast throw.
     */
    private fun observeLunarDate() {
        val disposable = SessionTracker.getInstance().subscribe { event ->
            if (event.value == "updateLunarDate") {
                val lunarParameters = event.ex
                if (lunarParameters != null) {
                    manageShowDayZekrAndLunarDate(lunarParameters as IntBounds)
                }
            }
        }
        // Disposed in onDestroy: the view and its bindings are kept and reused when the view is
        // recreated, and setupView does not subscribe again.
        disposables.add(disposable)
    }

    /**
     * Each new count goes to setMessageCount, which shows or hides the toolbar badge.
     */
    private fun observeNewsMessageCount() {
        homeViewModel.getNewsMessageCount().observe(viewLifecycleOwner) {
            setMessageCount(it)
        }
    }

    /**
     * The parameter shadows the field, so this.binding is used for the fragment binding. The click
     * listener is removed first, so a second tap cannot repeat the animation. The stored flag
     * makes getLunarDateFromBadeSaba hide the block on later visits. The content below then slides
     * up by the block's height: a block 180 px tall moves clBelowZekrRoot by -180 px over 500 ms.
     * Finally the block plays the slide-up animation and becomes invisible, so it still takes up
     * its space underneath.
     */
    private fun onCloseDownloadSectionClicked(binding: LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding) {
        binding.includeDownloadBadesabaToSeeZekr.tvClose.setOnClickListener(null)
        val editor = AppPreferences.getInstance(requireActivity()).sharedPreferences.edit()
        editor.putBoolean("closeBadesabaWarningCalled", true)
        editor.apply()
        this.binding.fragmentHomeContents.clBelowZekrRoot.animate().translationYBy(
            -this.binding.fragmentHomeContents.includeZekrAndDownloadContents.root.height.toFloat()
        ).setDuration(VIEW_SLIDE_UP_ANIMATION_DURATION)
        val animation =
            AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up_item_animation)
        binding.root.animation = animation
        UiHelpers.makeInvisible(binding.root)
    }

    /**
     * Sends ACTION_VIEW with the URI from a string resource, limited to the given package. If no
     * activity of that package handles it, an install alert appears whose text depends on which of
     * the two packages was requested.
     */
    private fun openBadesabaApp(packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(requireActivity().resources.getString(R.string.badesaba_vaktha))
        intent.setPackage(packageName)
        try {
            requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            var message: String = if (packageName == "com.prilavel.badesaba") {
                requireActivity().getString(R.string.install_badesaba)
            } else {
                requireActivity().getString(R.string.install_badesaba_play)
            }
            showNotFoundBadesabaAlert(message)
        }
    }

    /**
     * Sets appendData from the banner's internal flag before opening the link; the caller in
     * initBannerImageSlider discards the returned LinkResult.
     */
    private fun openBannerUri(action: String, isInternal: Boolean): LinkResult {
        val appUrlSet = AppLinkHandler(requireActivity())
        appUrlSet.appendData = isInternal
        return appUrlSet.openLink(action, requireActivity())
    }

    private fun sendFirebaseLog(itemName: String) {
        PermissionEventUtils.logEvent(
            "MainPage",
            itemName
        )
    }

    /**
     * Element 0 of the stored last view is a page id; its name from TreeDatabase becomes the card
     * text.
     */
    private fun setLastSeenText() {
        val lastSeen = binding.fragmentHomeContents.includeLastSeen.tvLastSeen
        val lastView: IntArray = AppPreferences.getInstance(
            manageLastView.context
        ).getLastView()
        val name = TreeDatabase.getInstance().getNameForPage(
            lastView[0]
        )
        lastSeen.text = name
    }

    /**
     * Only a positive count shows the badge; zero or a negative count makes it INVISIBLE, so the
     * toolbar layout keeps its space.
     */
    fun setMessageCount(messageNumber: Int) {
        if (messageNumber > 0) {
            binding.fragmentHomeContents.toolbar.tvNumberMessage.visibility = View.VISIBLE
            binding.fragmentHomeContents.toolbar.tvNumberMessage.text = messageNumber.toString()
            val message = binding.fragmentHomeContents.toolbar.tvNumberMessage
            makeCircleView(message)
        } else {
            binding.fragmentHomeContents.toolbar.tvNumberMessage.visibility = View.INVISIBLE
        }
    }

    /**
     * Wires the toolbar and the main cards first, then the pray-time button, the last-seen card,
     * the date and the two controls of the download prompt.
     */
    private fun setupListeners() {
        setupNavigationDrawerListeners()
        setupMainCardsListeners()

        val homeContentsBinding = binding.fragmentHomeContents

        homeContentsBinding.toolbar.btnPrayTime.setOnClickListener {
            sendFirebaseLog("PayerTimes")
            showPrayTimeInBadesaba()
        }
        val includeLastSeen = homeContentsBinding.includeLastSeen
        // Selected so the last-seen title scrolls as a marquee.
        includeLastSeen.tvLastSeen.isSelected = true
        includeLastSeen.cvLastSeen.setOnClickListener {
            sendFirebaseLog("LastSeen")
            showLastSeenDoa()
        }
        val dateAndDownloadBadesabaLayout: LayoutZekrOfTheDayAndDownloadBadesabaContentsBinding =
            homeContentsBinding.includeZekrAndDownloadContents
        dateAndDownloadBadesabaLayout.includeZekrContents.tvCurrentDate.setOnClickListener {
            sendFirebaseLog("Date")
            navigateToAmmalOfDay()
        }
        dateAndDownloadBadesabaLayout.includeDownloadBadesabaToSeeZekr.btnDownloadBadesaba.setOnClickListener {
            downloadBadeSaba()
        }
        dateAndDownloadBadesabaLayout.includeDownloadBadesabaToSeeZekr.tvClose.setOnClickListener {
            onCloseDownloadSectionClicked(dateAndDownloadBadesabaLayout)
        }
    }

    /**
     * Types 3, 2 and 1 go to actions, pilgrimages and prayers; navigateToDratalor passes the same
     * value as the index into indexDratalor. A tap on the zekr text is only logged.
     */
    private fun setupMainCardsListeners(): FragmentHomeContentsBinding {
        val homeContentsBinding = binding.fragmentHomeContents
        homeContentsBinding.includeZekrAndDownloadContents.includeZekrContents.tvZekrOfDay.setOnClickListener {
            sendFirebaseLog("Zekr")
        }
        homeContentsBinding.llShowActions.setOnClickListener {
            sendFirebaseLog("Amal")
            navigateToDratalor(3)
        }
        homeContentsBinding.llShowPilgrimages.setOnClickListener {
            sendFirebaseLog("Ziarat")
            navigateToDratalor(2)
        }
        homeContentsBinding.llShowPrayer.setOnClickListener {
            sendFirebaseLog("Adie")
            navigateToDratalor(1)
        }
        return homeContentsBinding
    }

    /**
     * Builds a new MainPageController over the root view and hands it the drawer layout and the
     * drawer content before the header texts and item clicks are looked up through them.
     */
    private fun setupNavigationDrawer() {

        val context = requireActivity()
        homeNavigationDrawer = MainPageController(context, binding.root)

        val slidingOut = AnimationUtils.loadAnimation(
            context,
            R.anim.progress_out
        )

        AppPreferences.getInstance(context)

        homeNavigationDrawer.drawerLayout = binding.fragmentHomeDrawerLayout
        homeNavigationDrawer.view = binding.navigationDrawerRight.root

        // header texts depend on the login state
        if (!homeNavigationDrawer.appSettings.hasToken()) {
            homeNavigationDrawer.drawerLayout?.findViewById<TextView>(R.id.tvPersonName)?.text =
                context.getString(R.string.sendMobile)
            homeNavigationDrawer.drawerLayout?.findViewById<FontIconTextView>(R.id.tvPersonSubTitle)?.text =
                context.getString(R.string.loginDesMain)
        } else if (AppSettings.enabled) {
            homeNavigationDrawer.drawerLayout?.findViewById<TextView>(R.id.tvPersonName)?.text =
                context.getString(R.string.messageTitle)
            homeNavigationDrawer.drawerLayout?.findViewById<FontIconTextView>(R.id.tvPersonSubTitle)?.text =
                context.getString(R.string.messageDes)
        } else {
            homeNavigationDrawer.drawerLayout?.findViewById<TextView>(R.id.tvPersonName)?.text =
                context.getString(R.string.emailTitle)
            homeNavigationDrawer.drawerLayout?.findViewById<FontIconTextView>(R.id.tvPersonSubTitle)?.text =
                context.getString(R.string.email1)
        }

        // All 13 drawer items share the controller as their click listener; an id not found in the
        // drawer view is skipped by the safe call.
        val optionIds =
            intArrayOf(
                R.id.navigation_item_remind,
                R.id.navigation_item_zekr,
                R.id.navigation_item_namaz_ghaza,
                R.id.navigation_item_rakat_shomar,
                R.id.navigation_item_download,
                R.id.navigation_item_update,
                R.id.navigation_item_setting,
                R.id.navigation_item_thanks,
                R.id.navigation_item_about,
                R.id.navigation_item_support,
                R.id.navigation_item_subscriber_status,
                R.id.navigation_item_sendself,
                R.id.navigation_item_gift_subscription
            )

        val optionLength = optionIds.size
        for (i in 0 until optionLength) {
            homeNavigationDrawer.view?.findViewById<View>(optionIds[i])
                ?.setOnClickListener(homeNavigationDrawer)
        }
    }

    /**
     * Each toolbar button logs its name first and then acts; the menu button toggles the drawer
     * through onMenuKeyDown.
     */
    private fun setupNavigationDrawerListeners(): HomeToolbarLayoutBinding {
        val toolbar = binding.fragmentHomeContents.toolbar
        toolbar.btnNewsHomeToolbarLayout.setOnClickListener {
            sendFirebaseLog("News")
            goToNews()
        }
        toolbar.ivMenu.setOnClickListener {
            sendFirebaseLog("Menu")
            onMenuKeyDown()
        }
        toolbar.btnSearch.setOnClickListener {
            sendFirebaseLog("Search")
            goToSearchScreen()
        }
        return toolbar
    }

    /**
     * The lunar date subscription is kept in disposables, while the two LiveData observers follow
     * the view lifecycle.
     */
    private fun setupObservers() {
        observeLunarDate()
        observeBannerData()
        observeNewsMessageCount()
    }

    /**
     * Builds one ResultHolder per shortcut card, adds the one-time default shortcuts, saves the id
     * array if it changed, and then fills each slot from the ids. The result is kept in
     * manageShortcut for onResume.
     */
    private fun setupShortcuts() {
        val activity = requireActivity()
        val shortcutHandler = MainShortcutHandler(
            activity,
            binding.fragmentHomeContents.root,
            childFragmentManager
        )
        // Must be ordered like MainShortcutHandler.optionTypeCodes, because the index found in itemIds
        // below is used to index itemNames.
        shortcutHandler.optionLabels = activity.resources.getStringArray(R.array.shortcut_option_names)

        // bind the shortcut cards and their views
        val cardIds = shortcutHandler.shortcutViewIds
        // Each holder keeps the card in payload, the label in error, the remove icon in meta and
        // the name in extra. Each card's tag is its slot index as a string, and the same handler
        // takes every click and long click.
        shortcutHandler.slots = arrayOfNulls<ResultHolder>(cardIds.size)
        for (i in cardIds.indices) {
            val item = ResultHolder()
            shortcutHandler.slots[i] = item
            val rootView = shortcutHandler.rootView
            item.payload = rootView.findViewById<MaterialCardView>(cardIds[i])
            (shortcutHandler.slots[i].payload as MaterialCardView).tag = i.toString()
            (shortcutHandler.slots[i].payload as MaterialCardView).setOnClickListener(shortcutHandler)
            (shortcutHandler.slots[i].payload as MaterialCardView).setOnLongClickListener(shortcutHandler)
            shortcutHandler.slots[i].error = rootView.findViewById<TextView>(shortcutHandler.shortcutLabelIds[i])
            shortcutHandler.slots[i].meta =
                rootView.findViewById<FontIconTextView>(shortcutHandler.shortcutRemoveIds[i])
            (shortcutHandler.slots[i].meta as FontIconTextView).setOnClickListener(shortcutHandler)
            (shortcutHandler.slots[i].meta as FontIconTextView).visibility = View.GONE
            shortcutHandler.slots[i].extra = rootView.findViewById<TextView>(shortcutHandler.shortcutNameIds[i])
        }
        // Every slot starts empty with code -1 until the stored ids are applied below.
        for (item in shortcutHandler.slots) {
            item.success = false
            item.code = -1
        }

        // add the personal list and telralor shortcuts once, if they are not there yet
        var itemIds = AppPreferences.getInstance(activity).getShortCutKeys()
        val personalListPreferences = AppPreferences.getInstance(activity)
        var addPersonalList = false
        // Both one-time flags default to true and are cleared at once, so each default shortcut is
        // offered at most once, even when its id is already present.
        if (personalListPreferences.sharedPreferences.getBoolean("add_auto_personal_list", true)) {
            val editor = personalListPreferences.sharedPreferences.edit()
            editor.putBoolean("add_auto_personal_list", false)
            editor.apply()
            if (!itemIds.contains(0)) {
                // selectionState marks that the id array changed and has to be saved below.
                shortcutHandler.selectionState = true
                addPersonalList = true
            }
        }
        if (addPersonalList) {
            // insertSlot returns a new array, which replaces itemIds.
            itemIds = shortcutHandler.insertSlot(0, itemIds)
        }
        val telralorPreferences = AppPreferences.getInstance(activity)
        var addTelralor = false
        if (telralorPreferences.sharedPreferences.getBoolean("add_auto_telralor", true)) {
            val editor = telralorPreferences.sharedPreferences.edit()
            editor.putBoolean("add_auto_telralor", false)
            editor.apply()
            if (!itemIds.contains(1)) {
                shortcutHandler.selectionState = true
                addTelralor = true
            }
        }
        if (addTelralor) {
            itemIds = shortcutHandler.insertSlot(1, itemIds)
        }
        // An empty store becomes one -1 per slot. Later itemIds[i] is read for every slot, so the
        // array must have at least as many entries as there are slots.
        if (itemIds.isEmpty()) {
            itemIds = IntArray(shortcutHandler.slots.size) { -1 }
        }
        // Saved only when a default shortcut was added; otherwise the stored keys stay as they
        // were.
        if (shortcutHandler.selectionState) {
            AppPreferences.getInstance(activity).saveShortCutKeys(itemIds)
        }

        // show each shortcut, or the empty state for unused slots
        for (i in shortcutHandler.slots.indices) {
            val item = shortcutHandler.slots[i]
            val itemId = itemIds[i]
            item.code = itemId
            if (itemId != -1) {
                item.success = true
                // Only the first seven ids are searched, and an unmatched id falls back to index
                // 0. Example: itemId equal to MainShortcutHandler.optionTypeCodes[4] gives title
                // itemNames[4] and icon iconResIds[4].
                val nameIndex = (0 until 7).firstOrNull { MainShortcutHandler.optionTypeCodes[it] == itemId } ?: 0
                (item.extra as TextView).text = shortcutHandler.optionLabels[nameIndex]
                // This search gives the same index as nameIndex, and it picks the title resource
                // shown in the card's label view.
                val iconIndex = (0 until 7).firstOrNull { MainShortcutHandler.optionTypeCodes[it] == itemIds[i] } ?: 0
                (shortcutHandler.slots[i].error as TextView).setText(MainShortcutHandler.optionTitleIds[iconIndex])
                // Filled slots use the highlight color and empty slots the default text color, for
                // both the name and the label.
                val activeColor = shortcutHandler.highlightColor
                (shortcutHandler.slots[i].extra as TextView).setTextColor(activeColor)
                (shortcutHandler.slots[i].error as TextView).setTextColor(activeColor)
            } else {
                item.success = false
                (item.extra as TextView).text = activity.getString(R.string.shortcut_empty_slot)
                val emptyColor = shortcutHandler.defaultTextColor
                (shortcutHandler.slots[i].extra as TextView).setTextColor(emptyColor)
                (shortcutHandler.slots[i].error as TextView).setTextColor(emptyColor)
            }
        }
        // Exposed only after every slot is filled, so onResume never sees a half-built handler.
        manageShortcut = shortcutHandler
    }

    /**
     * Passes single-element arrays in the form DoaActivity reads. Example: a stored last view of
     * [12, 3] sends arrayIndex [12], nameIndex holding the name of page 12, and last_part_position
     * 3.
     */
    private fun showLastSeenDoa() {
        val arrayIndex = IntArray(1)
        val nameIndex = arrayOfNulls<String>(1)
        val context = manageLastView.context
        val `val` = AppPreferences.getInstance(
            context
        ).getLastView()
        arrayIndex[0] = `val`[0]
        nameIndex[0] = TreeDatabase.getInstance().getNameForPage(
            arrayIndex[0]
        )

        val intent = Intent(context, DoaActivity::class.java)
        intent.putExtra("arrayIndex", arrayIndex)
        intent.putExtra("nameIndex", nameIndex)
        intent.putExtra("last_part_position", `val`[1])
        context.startActivity(intent)
    }

    /**
     * The dialog runs in mode 0 with the app name as its title; its buttons are handled by a
     * DownloadDialogCallback bound to this fragment.
     */
    private fun showNotFoundBadesabaAlert(message: String) {
        val alert = BehaviorDialog(requireActivity())
        alert.listener = getBadesabaNotFoundActions()
        alert.mode = 0
        alert.setContent(requireActivity().getString(R.string.appName), message)
        alert.show2()
    }

    private fun showPrayTimeInBadesaba() {
        // Prefers the com.prilavel.badesaba package, then the Play build, and only otherwise opens
        // the download link.
        if (hasBadesabaApp()) openBadesabaApp("com.prilavel.badesaba")
        else if (hasPlayStoreBadesaba()) {
            openBadesabaApp("com.prilavel.badesaba.play")
        } else {
            downloadBadeSaba()
        }
    }

    /**
     * While loading, only the progress bar changes. Once loading ends, exactly one of the slider
     * and the default image is visible, and the slider data is set only when the slider is the one
     * shown.
     */
    fun updateSlider(sliderBannerUiModel: SliderBannerUiState): FragmentHomeContentsBinding {
        val homeContentBinding = binding.fragmentHomeContents
        homeContentBinding.pbBanner.visibility = if (sliderBannerUiModel.showProgress) View.VISIBLE else View.GONE
        if (!sliderBannerUiModel.showProgress) {
            homeContentBinding.svBanners.visibility =
                if (sliderBannerUiModel.shouldShowDefaultBanner.not()) View.VISIBLE else View.GONE
            homeContentBinding.ivDefaultSliderImage.visibility =
                if (sliderBannerUiModel.shouldShowDefaultBanner) View.VISIBLE else View.GONE

            if (!sliderBannerUiModel.shouldShowDefaultBanner) initBannerImageSlider(sliderBannerUiModel)
        }
        return homeContentBinding
    }

    /**
     * The menu drawer sits on the right, so both this method and isDrawerMenuOpen use
     * Gravity.RIGHT.
     */
    fun closeDrawerMenu() {
        binding.fragmentHomeDrawerLayout.closeDrawer(Gravity.RIGHT)
    }

    fun isDrawerMenuOpen(): Boolean {
        return binding.fragmentHomeDrawerLayout.isDrawerOpen(Gravity.RIGHT)
    }

    /**
     * Used both by the download button and as the last fallback of showPrayTimeInBadesaba.
     */
    fun downloadBadeSaba() {
        AppLinkHandler(requireActivity()).launchOrInstall("com.prilavel.badesaba")
    }

    /**
     * Closes whichever drawer is open, checking the right one first, and opens the right one only
     * when both are closed. homeNavigationDrawer must already be set by setupNavigationDrawer, and
     * the !! throws if its drawerLayout is null.
     */
    fun onMenuKeyDown() {
        val drawerLayout = homeNavigationDrawer.drawerLayout!!
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT)
        } else if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT)
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT)
        }
    }

    /**
     * Clears any shortcut selection, refreshes the unread count and reloads the last-seen title,
     * which may have changed while another screen was open.
     */
    override fun onResume() {
        super.onResume()
        manageShortcut.clearSelection()
        homeViewModel.getUnReadNewsCount()
        setLastSeenText()
    }

    /**
     * The shortcuts are built before the listeners and before onResume uses manageShortcut, and
     * the observers come last, so arriving data always finds configured views.
     */
    override fun setupView() {
        getLunarDateFromBadeSaba()
        setupNavigationDrawer()
        setupShortcuts()
        setupListeners()
        initMarqueeTexts()
        setupObservers()
    }

    companion object {
        /**
         * Passed to setAutoScrollTime as the interval between automatic banner changes.
         */
        private const val AUTO_SLIDE_TIME = 5000
        /**
         * Milliseconds for the slide that moves the content up after the download prompt is
         * closed.
         */
        private const val VIEW_SLIDE_UP_ANIMATION_DURATION: Long = 500
    }
}
