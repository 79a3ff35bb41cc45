/*
 * Sends an edited PersonalInfoModel to the server and reports the outcome as a SendInfoSuccess or
 * a SendInfoError. The request runs on Dispatchers.IO through NetworkCallMapper. The error's
 * second argument is 1 when the server returns an error code and 2 when a local message is given
 * instead.
 */
package app.personalinfo

import com.prilavel.babonnaeim.R
import android.content.Context
import app.http.MultiHolder
import app.network.ErrorResult
import f5.NetworkUtils
import app.network.NetworkCallMapper
import app.network.SuccessResult
import app.personalinfo2.sendPersonalInfo
import com.prilavel.personalInfo.models.PersonalInfoModel
import com.prilavel.personalInfo.models.PersonalInfoResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalInfoUpdater(
    private val context: Context,
    private val repository: MultiHolder
) {

    /**
     * The declared type is Any, so callers must check for SendInfoSuccess or SendInfoError
     * themselves.
     */
    suspend fun updatePersonalInfo(model: PersonalInfoModel): Any {
        if (!NetworkUtils.isConnected(context))
            return SendInfoError(
                context.getString(R.string.error_connet_gprs),
                2,
                null
            )

        val personalInfoRep =
            withContext(Dispatchers.IO) { NetworkCallMapper.call { sendPersonalInfo(repository, model) } }
        when (personalInfoRep) {
            is SuccessResult -> {
                // This expects a non-null PersonalInfoResponseModel body, and only its message is
                // passed back.
                val data = (personalInfoRep.data!! as PersonalInfoResponseModel).message
                return SendInfoSuccess(data)
            }

            is ErrorResult -> {
                // The server code goes out as text with no message, which leaves the wording to
                // the caller.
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
