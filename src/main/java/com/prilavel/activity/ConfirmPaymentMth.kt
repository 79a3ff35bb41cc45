/*
 * Handles a payment return URL: onCreate hands the intent data to saveDataAndOpenProfile, which
 * reads five query values by position, saves four through PaymentInfoSaver and opens
 * PaymentActivity on the decoded web link. onCreate then starts an account sync in a background
 * coroutine, posts a finish event and closes itself.
 */
package com.prilavel.activity

import account.AccountSettings
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import auth.AuthType
import bus.AppEventBus
import com.prilavel.babonnaeim.R
import com.prilavel.base.BaseActivity
import com.prilavel.payment.PaymentActivity
import common.AppConfig
import events.PermissionSettingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import saver.PaymentInfoSaver
import sync.AccountSyncTask
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ConfirmPaymentMth : BaseActivity() {

    private fun saveDataAndOpenProfile(data: Uri?) {

        val url = data.toString()

        try {
            // The slice keeps the "?", so the first pair reads "?name=value" and its value at
            // index 1 is unchanged. With no "?", indexOf gives -1, substring throws, and the outer
            // catch drops the URL silently.
            val separatedUrl = url.substring(url.indexOf("?"))

            if (url.contains("&")) {
                val equalSignSeparator = Regex("=")
                val andSignSeparator = Regex("&")

                // Values are read by position, not by name: "?a=1&b=2&c=3&d=4&e=5" gives register
                // id "1", equation "2", user id "3", expiry "4" and link "5". Fewer than five
                // pairs, or a pair without "=", throws, and nothing is saved.
                val urlParts = separatedUrl.split(andSignSeparator).dropLastWhile { it.isEmpty() }.toTypedArray()
                val registerIdSplitEquation = urlParts[REGISTER_ID_INDEX].split(equalSignSeparator).dropLastWhile { it.isEmpty() }.toTypedArray()
                val equationSplitEquation = urlParts[EQUATION_INDEX].split(equalSignSeparator).dropLastWhile { it.isEmpty() }.toTypedArray()
                val userIdSplitEquation = urlParts[USER_ID_INDEX].split(equalSignSeparator).dropLastWhile { it.isEmpty() }.toTypedArray()
                val expireDateSplitEquation = urlParts[EXPIRE_DATE_INDEX].split(equalSignSeparator).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Only the text between the first and second "=" is kept.
                var webLinkSplitEquation = urlParts[WEB_LINK_INDEX].split(equalSignSeparator).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                try {
                    // If decoding fails, the raw value is used.
                    webLinkSplitEquation = URLDecoder.decode(webLinkSplitEquation, "UTF-8")

                } catch (_: UnsupportedEncodingException) {
                }

                val registerId = registerIdSplitEquation[1]
                val equation = equationSplitEquation[1]
                val userId = userIdSplitEquation[1]
                val expiredDate = expireDateSplitEquation[1]

                PaymentInfoSaver(this).save(registerId, equation, expiredDate, true,
                    "", userId, false)

                openPaymentStatus(webLinkSplitEquation)

                println(" Constants.isTrial :" + AppConfig.isTrial)
            }
        } catch (_: Exception) {
        }
    }

    private fun openPaymentStatus(webUrl: String) {

        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("keyFragment", "web_view_page")
        intent.putExtra("url_target_key", AuthType.FACTOR)
        intent.putExtra("url", webUrl)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        startActivity(intent)
    }

    private fun finishPage() {
        AppEventBus.getInstance().post(PermissionSettingResult("finisPaymentWebView", "finisPaymentWebView"))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutView(R.layout.plzwait, "View_confirmPaymentMth")

        val intent = intent
        if (intent.data != null)
            saveDataAndOpenProfile(intent.data)

        // This scope is not tied to the activity, so the sync keeps running after finishPage
        // closes it.
        CoroutineScope(Dispatchers.IO).launch {
            val accountSettings = AccountSettings.getInstance(this@ConfirmPaymentMth)
            AccountSyncTask(accountSettings).execute()
        }

        // Runs whether or not parsing succeeded, so the event is posted on every create.
        finishPage()
    }

    companion object {
        //These are useful to get parameters from the URL received
        private const val REGISTER_ID_INDEX = 0;
        private const val EQUATION_INDEX = 1;
        private const val USER_ID_INDEX = 2;
        private const val EXPIRE_DATE_INDEX = 3;
        private const val WEB_LINK_INDEX = 4;
    }
}
