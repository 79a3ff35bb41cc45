/*
 * Detects an app upgrade by comparing the installed version code with the one saved in
 * preferences. If the app is newer, it runs one-time migration steps. Each step is gated by the
 * stored version, so a user who skips several releases gets every step that applies, in order.
 * Control leaves through one of two exits: `callback.proceed` hands the listener onward, and
 * `actionCallback.onComplete` ends the flow directly. The new version code is written before any
 * migration step runs.
 */
package app.update

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.util.Log
import app.content.DownloadRegistry
import app.database.ZekrMigrator
import app.groupdb.GroupDatabase
import app.holder.DynamicHolder
import app.login.viewmodel.CallbackRouter
import app.page.PartDataLoader
import app.render.model.LayoutCounters
import app.prefs.AppPreferences
import com.prilavel.home.ui.activity.HomeActivity
import f5.NetworkUtils
import app.core.StorageHelper
import app.core.AppSettings
import telralor.TelralorDb
import listener.UpdateCheckListener
import e.PreferenceWriter
import updatecheck.UpdateCheckCallback
import ui.text.FontSettings

import com.prilavel.babonnaeim.R
/**
 * Compares the installed version code with the stored one.
 * On upgrade: shows the update message and migrates stored preferences and data.
 */
class UpdateChecker(
    @JvmField val context: Context,
    private val callback: UpdateCheckCallback,
    private val zekrRepository: ZekrMigrator,
) {
    /**
     * Shared preferences wrapper; every read and write below goes through its `sharedPreferences`.
     */
    private val preferences: AppPreferences = AppPreferences.getInstance(context)

    suspend fun checkForUpdate(actionCallback: UpdateCheckListener) {
        // Falls back to 8 when nothing has been stored yet.
        val storedVersion = preferences.sharedPreferences.getInt("versionCode", 8)

        // If the package lookup fails, this stays 3, which is not above the default of 8, so the
        // method only proceeds through the callback.
        var currentVersion = 3
        try {
            @Suppress("DEPRECATION")
            currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An equal or lower installed version skips every migration and hands control straight to
        // the callback.
        if (currentVersion <= storedVersion) {
            callback.proceed(actionCallback)
            return
        }

        // The first threshold the stored version falls under picks the message; for example,
        // stored 26 gets `whats_new_before_27` and stored 30 gets `whats_new_latest`.
        val updateMessage = when {
            storedVersion < 25 -> context.getString(R.string.whats_new_before_25)
            storedVersion < 27 -> context.getString(R.string.whats_new_before_27)
            storedVersion < 29 -> context.getString(R.string.whats_new_before_29)
            else -> context.getString(R.string.whats_new_latest)
        }

        // The message is published through a static field on `HomeActivity` rather than returned.
        HomeActivity.message = updateMessage
        PreferenceWriter.putInt(preferences.sharedPreferences, "versionCode", currentVersion)
        preferences.saveLastProfileSubscriptionUpdateTime(0L)
        AppSettings.debugMode = true
        PreferenceWriter.putBoolean(preferences.sharedPreferences, "Suggestion_type", false)
        PreferenceWriter.putBoolean(preferences.sharedPreferences, "isUpdate", true)

        // `Reapet` defaults to 2. `spRepeat` becomes true only above 2, and values of 2 or less
        // are rewritten as 2, so 1 gives `spRepeat` false and `Reapet` 2. A `TypePlay` above 1 is
        // shifted down by one, so 3 becomes 2.
        if (storedVersion < 7) {
            val repeatValue = preferences.sharedPreferences.getInt("Reapet", 2)
            PreferenceWriter.putBoolean(preferences.sharedPreferences, "spRepeat", repeatValue > 2)
            if (repeatValue <= 2) {
                PreferenceWriter.putInt(preferences.sharedPreferences, "Reapet", 2)
            }
            val typePlayValue = preferences.sharedPreferences.getInt("TypePlay", 0)
            if (typePlayValue > 1) {
                PreferenceWriter.putInt(preferences.sharedPreferences, "TypePlay", typePlayValue - 1)
            }
        }

        // Runs on every upgrade, whatever the stored version; any `Mod` above 1 is clamped to 1.
        if (preferences.sharedPreferences.getInt("Mod", 1) > 1) {
            PreferenceWriter.putInt(preferences.sharedPreferences, "Mod", 1)
        }

        val mobile = AppPreferences.getInstance(context).mobile
        // Only an 11-character number with a leading zero loses that zero; for example,
        // "01234567890" is saved as "1234567890".
        if (mobile.startsWith("0") && mobile.length == 11) {
            AppPreferences.getInstance(context).saveMobile(mobile.substring(1))
        }

        // Runs only for stored versions up to 16 and on API level N or higher.
        if (storedVersion <= 16 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // cancel the scheduled job with id 0
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.cancel(0)
        }

        if (storedVersion < 18) {
            val phoneStore = StorageHelper.getInstance().getPhoneStore(context)
            val savedUri = preferences.datapath

            // When the saved data path contains the phone store path, the saved SD URI is cleared.
            val uriContainsPhoneStore = checkPhoneStore(savedUri, phoneStore)
            if (uriContainsPhoneStore) {
                preferences.saveUriSD("")
            }
        }

        if (storedVersion < 20) {
            // Arabic and regular font sizes above 128 are both clamped to 128. The Arabic value is
            // committed synchronously before the font settings are applied.
            val maxFontSize = 128
            if (preferences.fontSizeArabi > maxFontSize) {
                val editor = preferences.sharedPreferences.edit()
                editor.putInt("FontSizeArabi", maxFontSize)
                editor.commit()
                FontSettings.applyFontSettings(context)
            }
            if (preferences.fontSize > maxFontSize) {
                FontSettings.applyFontSettings(context)
                PreferenceWriter.putInt(preferences.sharedPreferences, "FontSize", maxFontSize)
            }
        }

        // A shortcut slot holding a key outside the kept set is set to -1 rather than removed, so
        // positions stay fixed; for example, [0, 2, 8] becomes [0, -1, 8]. An empty list is not
        // saved back.
        if (storedVersion < 25) {
            Log.d("SplashActivity", "checkForUpdate: version 6_0")
            // read current shortcuts
            val shortKeyList = preferences.getShortCutKeys()
            // values to keep
            val validList: MutableList<Int> = ArrayList()
            validList.add(0)
            validList.add(1)
            validList.add(3)
            validList.add(8)
            validList.add(11)
            validList.add(12)
            validList.add(13)

            //delete unwanted shortcuts
            var index = 0
            while (index < shortKeyList.size) {
                if (!validList.contains(shortKeyList[index])) {
                    shortKeyList[index] = -1
                }
                ++index
            }
            if (shortKeyList.isNotEmpty()) {
                preferences.saveShortCutKeys(shortKeyList)
            }
        }

        if (storedVersion < 27) {
            GroupDatabase.getInstance(context)
            // The result of `getInstance` is discarded; that call is made before `getDatabase`,
            // and the schema change then adds `part_number`.
            GroupDatabase.getDatabase().execSQL("ALTER TABLE Re_Pe_tbl ADD COLUMN part_number INTEGER")

            // Converts the second element of the last view into a part number. It loads page
            // `lastView[0]`, takes the first section whose `firstValue`..`secondValue` range holds
            // `lastView[1]`, and stores its `fifthValue`, or 0 if none matches. For example, [5,
            // 12] with a section spanning 10..20 and a `fifthValue` of 3 is saved as [5, 3].
            val lastView = preferences.getLastView()
            val dataLoader = PartDataLoader.getInstance(context)
            dataLoader.loadPage(lastView[0])
            @Suppress("UNCHECKED_CAST")
            val sections = dataLoader.buildSections() as ArrayList<LayoutCounters>
            var lastViewPartNum = 0
            val section = sections.firstOrNull {
                it.firstValue <= lastView[1] && it.secondValue >= lastView[1]
            }
            if (section != null) {
                lastViewPartNum = section.fifthValue
            }
            preferences.saveLastView(intArrayOf(lastView[0], lastViewPartNum))
        }

        // Unlike the other gates, this one includes 27 itself. The received token is routed
        // through `CallbackRouter` with the flag true.
        if (storedVersion <= 27) {
            val tokenRouter = CallbackRouter(7, this)
            DynamicHolder.requestFirebaseToken { token -> tokenRouter.onTokenReceived(token, true) }
        }

        // Set on every upgrade, including those from 29 or later that stop at the next check.
        val editor = preferences.sharedPreferences.edit()
        editor.putBoolean("updateDirectoryKey", true)
        editor.apply()

        // Stored versions of 29 or more finish here; older ones go on to migrate the legacy data.
        if (storedVersion >= 29) {
            actionCallback.onComplete()
            return
        }

        // read the legacy zekr and telralor lists and migrate them
        zekrRepository.legacyBrisaTo = TelralorDb.readZekrs(TelralorDb.getInstance().database)
        zekrRepository.legacyTelralorList = TelralorDb.readKhatms(TelralorDb.getInstance().database)

        val telralorList = zekrRepository.legacyTelralorList
        val brisaTo = zekrRepository.legacyBrisaTo

        zekrRepository.migrate(brisaTo, telralorList)

        // When offline, the user token is reset and the flow completes; when online, control
        // passes to the callback.
        if (!NetworkUtils.isConnected(context)) {
            DownloadRegistry.getInstance(context).resetUserToken()
            actionCallback.onComplete()
        } else {
            callback.proceed(actionCallback)
        }
    }

    /**
     * Case-sensitive substring test, since `ignoreCase` is false.
     */
    private fun checkPhoneStore(uriSD: String, currentState: String): Boolean {
        return uriSD.contains(currentState, false)
    }

}
