package app.splash

import app.core.StorageHelper
import com.prilavel.splash.SplashActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Checks for pending update files, detects the first run,
 * stores the version code on first run or else delegates update checking,
 * then counts the run.
 */
internal class SplashStartupCoroutine(
    private val viewModel: SplashActivityViewModel
) {
    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }

    suspend operator fun invoke() {
        viewModel.checkExitsUpdateFile()

        // A missing "first" key counts as the first run.
        if (viewModel.preferences.sharedPreferences.getBoolean("first", true)) {
            val editor = viewModel.preferences.sharedPreferences.edit()
            editor.putBoolean("first", false)
            // commit writes synchronously, so the flag is stored before continuing.
            editor.commit()

            val myVersionCode = StorageHelper.getVersionCode(viewModel.myApplication)

            val putEditor = viewModel.preferences.sharedPreferences.edit()
            putEditor.putInt("versionCode", myVersionCode)
            putEditor.commit()

            // Only the first-run branch posts the next-step signal here.
            viewModel._canGoNextStep.postValue(true)
        } else {
            val updateManager = viewModel.getUpdateFromSplash()
            updateManager.checkForUpdate(UpdateCallback(viewModel))
        }

        // Counts runs on both branches.
        viewModel.addNumberOfRun()
    }
}
