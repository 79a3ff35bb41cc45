/*
 * Runs as a suspend call, so the caller picks the coroutine scope; the server result decides which
 * state is posted, while the loading and local-update steps always run in the same order.
 */
package personalinfo

import android.app.Application
import app.personalinfo.SendInfoError
import app.personalinfo.SendInfoSuccess
import com.prilavel.babonnaeim.R
import com.prilavel.personalInfo.models.PersonalInfoModel
import com.prilavel.personalInfo.ui.PersonalInfoViewModel

/**
 * Shows loading, sends the personal info to the server, hides loading,
 * stores the info in the view model and posts the resulting state to
 * [PersonalInfoViewModel._isDataSendToServer].
 */
internal class SendPersonalInfoCoroutine(
    private val viewModel: PersonalInfoViewModel,
    private val model: PersonalInfoModel,
) {
    suspend operator fun invoke() {
        viewModel.showLoading()
        val result = viewModel.sendPersonalInfoToServerUseCase.updatePersonalInfo(model)
        viewModel.hideLoading()

        // Runs for every result, error included, and a null yearOfBirth is stored as an empty
        // string.
        viewModel.updatePersonalInfo(
            model.phoneNumber,
            model.city,
            model.education,
            model.gender,
            model.state,
            model.username,
            model.yearOfBirth?.toString() ?: ""
        )

        // Any result other than SendInfoError or SendInfoSuccess returns here, so no state is
        // posted.
        val uiState = when (result) {
            is SendInfoError -> {
                // With an empty errorMessage and errorCode 500, the text becomes the
                // error_from_api string, then ": 500".
                val errorText = result.errorMessage.ifEmpty {
                    "${
                        viewModel.getApplication<Application>()
                            .getString(R.string.error_from_api)
                    }: ${result.errorCode}"
                }
                // Error states put the text in the first slot with code 2; success uses code 1 and
                // puts its message in the third slot.
                SendInfoUiState(errorText, 2, null)
            }

            is SendInfoSuccess -> {
                SendInfoUiState(null, 1, result.successMessage)
            }

            else -> return
        }
        viewModel._isDataSendToServer.value = uiState
    }
}
