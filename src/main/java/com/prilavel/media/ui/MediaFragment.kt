/*
 * Hosts the media screen either in an in-app WebView or in a browser-tab mode, chosen by the
 * inherited okWebView flag. setupView builds the toolbar or the tab-mode title, then subscribes to
 * the ViewModel's openWeb and openBrowser streams, which either load a URL here or hand it to an
 * external app. shouldOverrideUrlLoading reads the link's openType query parameter and sends the
 * link to the WebView, an external browser, a Custom Tab or AppLinkHandler. Links without that
 * parameter go to UrlActionHandler.handleDefault. mediaViewHelper is shared by back handling and
 * link routing, and it is assigned only in the WebView branch of setupToolbar; reading it before
 * that, or in tab mode, throws UninitializedPropertyAccessException.
 */
package com.prilavel.media.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.core.AppLinkHandler
import com.prilavel.babonnaeim.R
import customtabs.CustomTabsCache
import app.media.ui.VisibilityListener
import overlay.OverlayDismisser
import toolbar.OnBackClickListener
import toolbar.Releasable
import toolbar.ToolbarBuilder
import urlaction.UrlActionHandler
import java.util.regex.Pattern

class MediaFragment : Hilt_MediaFragment<MediaViewModel>() {

    /**
     * The fragment-scoped ViewModel is returned from getViewModel, so the base class and this
     * fragment use the same instance.
     */
    private val mediaViewModel: MediaViewModel by viewModels()
    /**
     * Stays null unless setupToolbar runs in WebView mode; the built toolbar is also handed to
     * OverlayDismisser so the overlay can release it.
     */
    private var toolbar: Releasable? = null
    private lateinit var mediaViewHelper: OverlayDismisser
    /**
     * The value held when setupToolbar runs is passed into OverlayDismisser, so it has to be set
     * before setupView.
     */
    var handler: VisibilityListener? = null

    override fun getViewModel(): MediaViewModel {
        return mediaViewModel
    }

    override fun getBindView(): ViewBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_media

    override fun getLayoutIdBrowser(): Int = R.layout.fragment_browser

    /**
     * Page start and finish need no handling on this screen.
     */
    override fun onWebPageStarted() {}
    override fun onWebPageFinished() {}

    private fun observeOpenBrowser() {
        // The fragment is the lifecycle owner, so each link the ViewModel emits while the fragment
        // is active starts an ACTION_VIEW activity.
        mediaViewModel.openBrowser().observe(this) { link: String ->
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            )
        }
    }

    private fun observeOpenWebView() {
        // Each URL the ViewModel emits is loaded through the base class's loadWebView.
        mediaViewModel.openWeb().observe(this) { url: String ->
            loadWebView(url)
        }
    }

    override fun loadUrl() {
        // The ViewModel receives the current mode flag when it loads the page.
        mediaViewModel.loadPage(okWebView)
    }

    override fun setupView() {
        // The toolbar is set up before the observers, so mediaViewHelper already exists when a URL
        // arrives.
        setupToolbar()
        observeOpenWebView()
        observeOpenBrowser()
    }

    private fun setupToolbar() {
        if (okWebView) {
            toolbar = ToolbarBuilder().apply {
                view = currView
                title = getString(R.string.media)
                showBackButton = false
                backListener = OnBackClickListener { handleWebViewBack() }
            }.build()
            // The overlay helper gets the mode flag, the visibility listener and the toolbar, so
            // back handling and link routing can dismiss or restore it.
            mediaViewHelper = OverlayDismisser(okWebView, handler, toolbar)
        } else {
            // Tab mode has no WebView toolbar, so only the title is set and the back icon is
            // hidden.
            setTitleInChromeMode(getString(R.string.media))
            hideBackIcon()
        }
    }

    /**
     * The return value tells the caller whether the back press was used. With two pages in
     * history, canGoBack is true, goBack runs, the history now reaches its first entry, the
     * overlay is restored if it is enabled, and the method returns true. With one page it returns
     * false and does nothing.
     */
    override fun handleWebViewBack(): Boolean {
        if (webView != null) {
            return if (okWebView) {
                // This is captured before goBack, because going back changes the history that
                // canGoBack reports.
                val canGoBack: Boolean = webView?.canGoBack() ?: false
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                    // Once the first history entry is reached, the overlay's resource is released
                    // and its listener is told to show again.
                    if (webView?.canGoBack() == false && mediaViewHelper.enabled) {
                        mediaViewHelper.resource?.release()
                        mediaViewHelper.hideListener?.onShow()
                    }
                }
                canGoBack
            } else {
                false
            }
        } else {
            return false
        }
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val urlActionHandler = UrlActionHandler(
            mContext,
            webView,
            mediaViewHelper,
        )
        val tokens = Pattern.compile("\\?").split(url)
        if (tokens.size > 1) {
            val listQueries = Pattern.compile("&").split(tokens[1])
            if (listQueries.isNotEmpty()) {
                for (listQuery in listQueries) {
                    val response =
                        Pattern.compile("=").split(
                            listQuery,
                        )
                    // The first openType pair with a non-empty value decides the route, because
                    // every path after this check returns.
                    if (response.size > 1 &&
                        response[0] == "openType" &&
                        response[1].isNotEmpty()
                    ) {
                        val openType = response[1]
                        when (openType) {
                            "webView" -> {
                                // The overlay is dismissed before the prepared URL replaces the
                                // current page.
                                mediaViewHelper.dismiss()
                                webView?.loadUrl(urlActionHandler.prepareUrl(url))
                                // The prepared URL has already been loaded into the WebView here,
                                // and true is returned.
                                return true
                            }
                            "browser" -> {
                                // If no app can handle the link, the failure is only printed, and
                                // the link still counts as handled.
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlActionHandler.prepareUrl(url)))
                                try {
                                    mContext.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    e.printStackTrace()
                                }
                                return true
                            }
                            "customChrome" -> {
                                val pageUrl = urlActionHandler.prepareUrl(url)
                                // A package cached by an earlier call is reused; when nothing
                                // qualified, the cache stays null and the lookup runs again on the
                                // next link.
                                var packageNameToUse = CustomTabsCache.packageNameToUse
                                if (packageNameToUse == null) {
                                    // Pick a browser package that supports custom tabs and cache it
                                    val packageManager = mContext.packageManager
                                    // This generic web URL is used only to ask the package manager
                                    // which apps handle ordinary http links.
                                    val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
                                    val defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0)
                                    val defaultViewHandlerPackageName =
                                        if (defaultViewHandlerInfo != null) defaultViewHandlerInfo.activityInfo.packageName else null
                                    // Of the apps that handle web links, only those that also
                                    // resolve the Custom Tabs service action are kept.
                                    val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
                                    val packagesSupportingCustomTabs = ArrayList<String>()
                                    for (info in resolvedActivityList) {
                                        val serviceIntent = Intent()
                                        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                                        serviceIntent.setPackage(info.activityInfo.packageName)
                                        if (packageManager.resolveService(serviceIntent, 0) != null) {
                                            packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                                        }
                                    }
                                    // With no candidate the result is null, and with exactly one
                                    // candidate that package is used. With several, the default
                                    // handler wins unless a specialized handler exists; otherwise
                                    // the first of four Chrome package names found is used, in the
                                    // order listed.
                                    if (packagesSupportingCustomTabs.isEmpty()) {
                                        CustomTabsCache.packageNameToUse = null
                                    } else if (packagesSupportingCustomTabs.size == 1) {
                                        CustomTabsCache.packageNameToUse = packagesSupportingCustomTabs[0]
                                    } else {
                                        // A default handler with specific data filters is not used
                                        var hasSpecializedHandler = false
                                        // A handler counts as specialized when its resolved filter
                                        // has both data authorities and data paths and it has
                                        // activity info.
                                        if (!TextUtils.isEmpty(defaultViewHandlerPackageName)) {
                                            try {
                                                val handlers = mContext.packageManager.queryIntentActivities(
                                                    activityIntent,
                                                    PackageManager.GET_RESOLVED_FILTER,
                                                )
                                                if (handlers != null && handlers.size != 0) {
                                                    for (resolveInfo in handlers) {
                                                        val filter = resolveInfo.filter
                                                        if (filter == null || filter.countDataAuthorities() == 0 ||
                                                            filter.countDataPaths() == 0 ||
                                                            resolveInfo.activityInfo == null
                                                        ) {
                                                            continue
                                                        }
                                                        hasSpecializedHandler = true
                                                        break
                                                    }
                                                }
                                            } catch (e: RuntimeException) {
                                                // A runtime failure only logs, leaving
                                                // hasSpecializedHandler false, so the default
                                                // handler can still be picked.
                                                Log.e(
                                                    "CustomTabsHelper",
                                                    "Runtime exception while getting specialized handlers",
                                                )
                                            }
                                        }
                                        if (!TextUtils.isEmpty(defaultViewHandlerPackageName) &&
                                            !hasSpecializedHandler &&
                                            packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
                                        ) {
                                            CustomTabsCache.packageNameToUse = defaultViewHandlerPackageName
                                        } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                                            CustomTabsCache.packageNameToUse = "com.android.chrome"
                                        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                                            CustomTabsCache.packageNameToUse = "com.chrome.beta"
                                        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                                            CustomTabsCache.packageNameToUse = "com.chrome.dev"
                                        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                                            CustomTabsCache.packageNameToUse = "com.google.android.apps.chrome"
                                        }
                                    }
                                    // The local value is refreshed from the cache, which can still
                                    // be null when no Chrome-family or default candidate matched.
                                    packageNameToUse = CustomTabsCache.packageNameToUse
                                }
                                // Without a Custom Tabs package, the link opens as a plain
                                // ACTION_VIEW intent and is reported as handled.
                                if (packageNameToUse == null) {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl))
                                    try {
                                        mContext.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        e.printStackTrace()
                                    }
                                    return true
                                }
                                try {
                                    val builder = CustomTabsIntent.Builder()
                                    builder.setToolbarColor(mContext.resources.getColor(R.color.colorPrimaryDark))
                                    builder.enableUrlBarHiding()
                                    builder.setCloseButtonIcon(BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_ab_left_arrow))
                                    builder.setStartAnimations(mContext, R.anim.slide_in_right, R.anim.slide_out_left)
                                    builder.setExitAnimations(mContext, R.anim.slide_in_left, R.anim.slide_out_right)
                                    val customTabsIntent = builder.build()
                                    // Pinning the package makes the tab open in the chosen browser
                                    // instead of letting the system choose.
                                    customTabsIntent.intent.setPackage(packageNameToUse)
                                    customTabsIntent.launchUrl(mContext, Uri.parse(pageUrl))
                                } catch (e: Exception) {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl))
                                    try {
                                        mContext.startActivity(intent)
                                    } catch (e2: ActivityNotFoundException) {
                                        e2.printStackTrace()
                                    }
                                }
                                return true
                            }
                        }
                        // An openType value not listed above dismisses the overlay and passes the
                        // prepared link to AppLinkHandler; the link counts as handled only when
                        // the returned code is 1.
                        mediaViewHelper.dismiss()
                        val link = urlActionHandler.prepareUrl(url)
                        return AppLinkHandler(mContext).openLink(link, mContext)?.code == 1
                    }
                }
            }
        }
        // This is reached when the URL has no query part or no non-empty openType parameter.
        return urlActionHandler.handleDefault(url)
    }
}
