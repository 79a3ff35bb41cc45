package app.personalinfo

import com.prilavel.babonnaeim.R
import android.content.Context
import app.http.MultiHolder
import app.network.ErrorResult
import app.network.NetworkUtils
import app.network.SuccessResult
import app.personalinfo2.PersonalInfoSender
import com.prilavel.personalInfo.models.PersonalInfoModel
import com.prilavel.personalInfo.models.PersonalInfoResponseModel
import coroutines.CoroutineScopeUtils

class PersonalInfoUpdater(
    private val context: Context,
    private val repository: MultiHolder
) {

    /**
     * A message comes with 2 (offline or unexpected result) and the server code with 1.
     */
    suspend fun updatePersonalInfo(model: PersonalInfoModel): Any {
        if (!NetworkUtils.isConnected(context))
            return SendInfoError(
                context.getString(R.string.error_connet_gprs),
                2,
                null
            )

        val personalInfoRep =
            CoroutineScopeUtils.runOnIo(PersonalInfoSender(repository, model, null))
        when (personalInfoRep) {
            is SuccessResult -> {
                // Only the first component of the response model is passed on.
                val (data) = personalInfoRep.data!! as PersonalInfoResponseModel
                return SendInfoSuccess(data)
            }

            is ErrorResult -> {
                val errorCode: String = personalInfoRep.code.toString()
                return SendInfoError(
                    null,
                    1,
                    errorCode
                )
            }

            else -> {
                return SendInfoError(
                    context.getString(R.string.profile_data_has_problem),
                    2,
                    null
                )
            }
        }
    }
}
