/*
 * Builds the navigation-drawer menu logic for the main page: each drawer item click is logged,
 * then starts an activity, opens a deep link in a sibling app, or starts an update. The "send app"
 * item either copies the installed package file and shares it, or asks the server for a download
 * link. The server answer arrives in onResponse, which closes the loading dialog and shares the
 * link or shows an error. The fields progressDialog, sending and lastStatus carry state between
 * onClick, onResponse, dismissProgress and showMessage.
 */
package app.theme

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import app.core.AppLinkHandler
import app.core.AppSettings
import app.core.StorageHelper
import app.dialog.BehaviorDialogListener
import app.dialog.LoadingDialog
import app.dialog.NoInternetDialog
import app.factory.StringHelper
import app.navigation3.DeepLinkTarget
import app.network3.AppLinkRequest
import app.network3.ByteResponseListener
import app.notify.CheckUserPresenter
import app.prefs.AppPreferences
import app.update.UpdateManager
import com.bumptech.glide.PermissionEventUtils
import com.prilavel.babonnaeim.R
import com.prilavel.download.ui.activity.DownloadActivity
import com.prilavel.home.ui.activity.HomeActivity
import com.prilavel.note.ui.NoteActivity
import com.prilavel.payment.PaymentActivity
import com.prilavel.setting.ui.SettingActivity
import com.prilavel.support.ui.SupportActivity
import com.prilavel.thanks.ui.ThanksActivity
import com.prilavel.zekrCounter.ui.activity.ZekrActivity
import f5.NetworkUtils
import info.InfoPopup
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import tasks.DelayedAction

/**
 * Serves as the drawer click listener, the receiver of the download-link response and a dialog
 * behavior listener; the activity passed in is used as the context for every intent and dialog.
 */
class MainPageController(activity: FragmentActivity, layout: DrawerLayout) :
    View.OnClickListener, ByteResponseListener, BehaviorDialogListener {
    /**
     * The later casts in openDeepLink to AppCompatActivity and HomeActivity depend on this being
     * the activity that was passed in.
     */
    private val context: Context = activity

    /**
     * Its hasToken result picks which payment page the subscription item opens.
     */
    val appSettings: CheckUserPresenter = CheckUserPresenter(activity)

    init {
        AppPreferences.getInstance(activity)
    }

    var view: View? = null
    /**
     * Must be assigned before the first click, because onClick dereferences it with !! and throws
     * otherwise.
     */
    var drawerLayout: DrawerLayout? = null

    /**
     * Non-null while the download-link request is in flight; cleared by dismissProgress.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Set just before the link request so that onResponse only shares a link that this controller
     * asked for.
     */
    private var sending: Boolean = false
    /**
     * Set to 5 on every error path in onResponse; showMessage maps 5 to status 1.
     */
    private var lastStatus: Int = 0

    override fun onClick(v: View) {
        // The drawer is closed for every click, including ids that match no branch below.
        drawerLayout!!.closeDrawers()
        when (v.id) {
            R.id.navigation_item_remind -> {
                logEvent("Bookmark")
                context.startActivity(Intent(context, NoteActivity::class.java))
            }

            R.id.navigation_item_zekr -> {
                logEvent("ZekrCounter")
                context.startActivity(Intent(context, ZekrActivity::class.java))
            }

            R.id.navigation_item_namaz_ghaza -> {
                logEvent("NamazGhaza")
                // Both deep-link items build a URI and hand it to openDeepLink, which picks the
                // app that opens it.
                val namazUri: Uri = Uri.parse("badesaba://namazGhaza?")
                openDeepLink(namazUri)
            }

            R.id.navigation_item_rakat_shomar -> {
                logEvent("RakatShomar")
                val rakatUri: Uri = Uri.parse("badesaba://rakatShomar?")
                openDeepLink(rakatUri)
            }

            R.id.navigation_item_download -> {
                logEvent("Download")
                context.startActivity(Intent(context, DownloadActivity::class.java))
            }

            R.id.navigation_item_update -> {
                logEvent("Update")
                UpdateManager(context).startUpdate()
            }

            R.id.navigation_item_setting -> {
                logEvent("Setting")
                context.startActivity(Intent(context, SettingActivity::class.java))
            }

            R.id.navigation_item_thanks -> {
                logEvent("Thanks")

                context.startActivity(Intent(context, ThanksActivity::class.java))
            }

            R.id.navigation_item_about -> {
                logEvent("Aboutus")

                InfoPopup(context, R.layout.info_linear_about).show2()
            }

            R.id.navigation_item_support -> {
                logEvent("Support")

                context.startActivity(Intent(context, SupportActivity::class.java))
            }

            R.id.navigation_item_subscriber_status -> {
                // Without a token the verify page opens; with a token, AppSettings.enabled chooses
                // between the subscription page and the subscription-status page, both shown in
                // the web view fragment.
                if (!appSettings.hasToken()) {
                    logEvent("subscription")
                    val paymentIntent = Intent(context, PaymentActivity::class.java)
                    paymentIntent.putExtra("keyFragment", "verify_page")
                    paymentIntent.putExtra("auth_type_key", DeepLinkTarget.SUBSCRIPTION)
                    context.startActivity(paymentIntent)
                } else {
                    if (AppSettings.enabled) {
                        logEvent("subscription")
                        val subscriptionIntent = Intent(context, PaymentActivity::class.java)
                        subscriptionIntent.putExtra("url_target_key", DeepLinkTarget.SUBSCRIPTION)
                        subscriptionIntent.putExtra("keyFragment", "web_view_page")
                        context.startActivity(subscriptionIntent)
                    } else {
                        logEvent("SubscriberStatus")
                        val statusIntent = Intent(context, PaymentActivity::class.java)
                        statusIntent.putExtra("url_target_key", DeepLinkTarget.SUBSCRIPTION_STATUS)
                        statusIntent.putExtra("keyFragment", "web_view_page")
                        context.startActivity(statusIntent)
                    }
                }
            }

            R.id.navigation_item_sendself -> {
                logEvent("SendApp")

                // Version type 1 shares the package file itself; any other value requests a
                // download link from the server.
                val versionType: Int = AppSettings.getVersionType()
                if (versionType == 1) {
                    StorageHelper.getInstance()
                    var sourceApp: String? = null
                    val pm = context.packageManager
                    // Scans the installed applications for this app's own package to find the path
                    // of its installed package file; the package-name comparison ignores case.
                    val applications = pm.getInstalledApplications(0)
                    val cPackageName = context.packageName
                    for (packageInfo in applications) {
                        if (packageInfo.packageName.equals(cPackageName, ignoreCase = true)) {
                            sourceApp = packageInfo.sourceDir
                            break
                        }
                    }
                    // When no matching entry is found there is nothing to copy, so a toast is
                    // shown and the click ends.
                    if (sourceApp == null) {
                        Toast.makeText(context, "Not Save File For Send", Toast.LENGTH_LONG)
                            .show()
                        return
                    }

                    // getExternalFilesDir can return null when shared storage is unavailable, and
                    // in that case nothing is copied or shared.
                    val destDir = context.getExternalFilesDir(null)
                    if (destDir != null && !destDir.exists()) destDir.mkdirs()
                    if (destDir != null) {
                        val dest = StringHelper.concatThree(
                            destDir.toString(),
                            File.separator,
                            "BabonNaeim.apk"
                        )
                        try {
                            // The file is copied in 10240-byte chunks, so a large package file
                            // never has to fit in memory at once.
                            val buffLength = 10240
                            val buff = ByteArray(buffLength)
                            var read: Int
                            val inApk = FileInputStream(sourceApp)
                            inApk.use {
                                val outApk = FileOutputStream(dest)
                                outApk.use {
                                    // read returns the byte count of each chunk and -1 at end of
                                    // stream; only the bytes actually read are written.
                                    while ((inApk.read(buff)).also { read = it } != -1) {
                                        outApk.write(buff, 0, read)
                                    }
                                    inApk.close()
                                    outApk.flush()
                                    outApk.close()
                                }
                            }
                        } catch (ignored: Exception) {
                            return
                        }

                        // Points at the same path that dest was built from, so the share uses the
                        // file just written.
                        val sdcard = File("" + destDir, "BabonNaeim.apk")
                        // Before Android N a file URI is used; from N on, passing a file URI to
                        // another app throws, so a FileProvider content URI is built, and its
                        // authority must match a provider declared in the manifest.
                        val uri: Uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            Uri.fromFile(sdcard)
                        } else {
                            FileProvider.getUriForFile(
                                context,
                                "com.prilavel.babonnaeim.provider",
                                sdcard
                            )
                        }
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "application/*"
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        context.startActivity(shareIntent)
                    }
                } else {
                    if (NetworkUtils.isConnected(context)) {
                        // Any earlier loading dialog is dismissed before a new one replaces it.
                        if (progressDialog != null) dismissProgress()
                        progressDialog = LoadingDialog(context)
                        progressDialog!!.show()
                        sending = true
                        val handlerLink = AppLinkRequest()
                        handlerLink.listener = this
                        // The answer comes back through onResponse, because this controller was
                        // set as the request's listener.
                        handlerLink.requestAppDownloadLink(context.packageName)
                    } else {
                        val noInternetDialog = NoInternetDialog(context)
                        // Mode 3 is passed to the no-internet dialog as is.
                        noInternetDialog.mode = 3
                        noInternetDialog.show2()
                    }
                }
            }

            R.id.navigation_item_gift_subscription -> {
                logEvent("GiftSubscriber")
                val giftIntent = Intent(context, PaymentActivity::class.java)
                giftIntent.putExtra("url_target_key", DeepLinkTarget.GIFT)
                giftIntent.putExtra("keyFragment", "web_view_page")
                context.startActivity(giftIntent)
            }
        }
    }

    /**
     * The first package checked is used when installed, otherwise the second; when neither is
     * installed, launchOrInstall is called with the first package name.
     */
    private fun openDeepLink(uri: Uri) {
        val homeActivity: AppCompatActivity = context as AppCompatActivity
        val appLinkHandler = AppLinkHandler(homeActivity)

        val isBadesabaInstalled: Boolean =
            StorageHelper.getInstance().isPackageInstalled(homeActivity, "com.prilavel.badesaba")
        val isBadesabaPlayInstalled: Boolean =
            StorageHelper.getInstance().isPackageInstalled(homeActivity, "com.prilavel.badesaba.play")

        // The package com.prilavel.badesaba is preferred over the .play one. When neither is
        // installed, launchOrInstall is asked for com.prilavel.badesaba.
        if (isBadesabaInstalled) {
            appLinkHandler.openInPackage(uri, homeActivity, "com.prilavel.badesaba")
        } else if (isBadesabaPlayInstalled) {
            appLinkHandler.openInPackage(uri, homeActivity, "com.prilavel.badesaba.play")
        } else {
            // This cast throws ClassCastException unless the hosting activity is a HomeActivity.
            val context: HomeActivity = homeActivity as HomeActivity
            AppLinkHandler(context).launchOrInstall("com.prilavel.badesaba")
        }
    }

    /**
     * Clears the dialog field and the sending flag only when the dialog is still showing; a dialog
     * that exists but is not showing stays in the field and leaves sending unchanged.
     */
    fun dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing()) {
                progressDialog!!.dismiss()
                progressDialog = null
                sending = false
            }
        }
    }

    /**
     * Only a 200 response with a non-empty body, received while sending is set, can lead to a
     * share; every other case dismisses the dialog and shows an error message.
     */
    override fun onResponse(
        serverResponseCode: Int,
        response: ByteArray,
        urlSend: String
    ) {
        try {
            if (sending && response.isNotEmpty()) {
                if (serverResponseCode == 200) {
                    // The body is decoded as UTF-8 and stripped of leading and trailing control
                    // characters and spaces.
                    val responseObject = String(response, Charsets.UTF_8).trim { it <= ' ' }
                    if (responseObject.contains("##")) {
                        dismissProgress()
                        // For example, "a##link##3" splits into ["a", "link", "3"], so index 1 is
                        // the shared link; a body with fewer than three parts throws here and is
                        // handled by the outer catch.
                        val enteredResponseArray = responseObject.split("##".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        val iconUrl = enteredResponseArray[1]
                        // A part that is not an integer throws NumberFormatException, which lands
                        // in the outer catch and dismisses the progress dialog.
                        enteredResponseArray[2].toInt()
                        // trimIndent drops the blank first and last lines and the 28-space indent,
                        // giving the downlink string, an empty line, and then the link.
                        val strResponse = (
                                "\n                            " + context.resources
                                    .getString(R.string.downlink) + "\n                            \n                            " + iconUrl
                                        + "\n                            "
                                ).trimIndent()
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, strResponse)
                        // FLAG_ACTIVITY_NEW_TASK lets the share chooser start as a new task.
                        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            // When no app can handle the share, the exception is only printed.
                            context.startActivity(sharingIntent)
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    } else {
                        dismissProgress()
                        dismissProgress()
                        lastStatus = 5
                        val message: String =
                            context.getString(R.string.error_un_expected)
                        showMessage(message)
                    }
                } else {
                    dismissProgress()
                    lastStatus = 5
                    val message: String =
                        context.getString(R.string.error_connet_gprs)
                    showMessage(message)
                }
            } else if (serverResponseCode != 200) {
                dismissProgress()
                lastStatus = 5
                val message: String =
                    context.getString(R.string.error_connet_gprs)
                showMessage(message)
            } else {
                dismissProgress()
                lastStatus = 5
                val message: String =
                    context.getString(R.string.error_un_expected)
                showMessage(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dismissProgress()
        }
    }

    override fun behaviorDialogConfirmPressed(type: Int) {
    }

    override fun behaviorDialogCancelPressed(type: Boolean) {
    }

    /**
     * Every caller in onResponse sets lastStatus to 5 first, so status is 1 there; the message
     * runs through DelayedAction posted to the main looper, so it runs on the UI thread whichever
     * thread called this.
     */
    fun showMessage(st: String) {
        val status = if (lastStatus == 5) 1 else 0
        val handler = Handler(Looper.getMainLooper())
        handler.post(DelayedAction(context, this, status, st, 3))
    }

    companion object {
        /**
         * Every drawer event is logged under the same "MainPage_RM" category, with the item name
         * as the id.
         */
        fun logEvent(id: String) {
            PermissionEventUtils.logEvent("MainPage_RM", id)
        }
    }
}
