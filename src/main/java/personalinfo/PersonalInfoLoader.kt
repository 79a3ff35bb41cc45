/*
 * Runs one load of the personal-info screen: it shows loading, calls loadStates, then fetches the
 * formatted info. A null result falls back to the stored mobile with a leading "0". An error code
 * becomes a dialog message. Otherwise the fields fill the screen and the result is persisted.
 * Every path ends by hiding loading.
 */
package personalinfo

import android.app.Application
import app.prefs.AppPreferences
import com.prilavel.personalInfo.ui.PersonalInfoViewModel

import com.prilavel.babonnaeim.R
/** Loads the personal info from the remote source, falling back to the locally stored phone number. */
class PersonalInfoLoader(
    private val viewModel: PersonalInfoViewModel,
) {

    suspend fun load() {
        viewModel.showLoading()
        viewModel.loadStates()
        val result = viewModel.getPersonalInfoFromRemoteUseCase.loadFormattedInfo() ?: run {
            // A stored mobile of 9121234567 is posted as 09121234567.
            viewModel._phoneNumber.postValue("0" + AppPreferences.getInstance(viewModel.getApplication<Application>()).mobile)
            viewModel.hideLoading()
            return
        }
        if (result.errorCode != null) {
            val msg = viewModel.getApplication<Application>().getString(R.string.error_load_personal_info) + ": " + result.errorCode
            viewModel.showMessage(msg, MessageType.DIALOG_MESSAGE, true)
            viewModel.hideLoading()
            return
        }
        val phoneNumber = result.phoneNumber
        // Null text fields become empty strings; phoneNumber is passed on unchanged.
        val city = result.city.orEmpty()
        val state = result.state.orEmpty()
        val username = result.username.orEmpty()
        val education = result.education.orEmpty()
        val gender = result.gender.orEmpty()
        // A null yearOfBirth gives an empty age, and 1990 gives "1990".
        val age = result.yearOfBirth?.toString().orEmpty()
        viewModel.updatePersonalInfo(phoneNumber, city, education, gender, state, username, age)
        viewModel.persistPersonalInfo(result)
        viewModel.hideLoading()
    }
}
