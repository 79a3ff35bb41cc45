/*
 * Fetches the user's personal info when the device is online and returns a PersonalInfoModel whose
 * gender and education codes are replaced by localized resource strings. The call runs on
 * Dispatchers.IO through NetworkCallMapper, and the result type decides the output. A success
 * yields the translated model, an error yields a model holding only the error code, and anything
 * else yields null.
 */
package app.personalinfo

import com.prilavel.babonnaeim.R
import android.content.Context
import app.http.MultiHolder
import app.network.ErrorResult
import f5.NetworkUtils
import app.network.NetworkCallMapper
import app.network.SuccessResult
import app.personalinfo2.fetchPersonalInfo
import com.prilavel.personalInfo.models.PersonalInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalInfoFormatter(
    private val context: Context,
    private val repository: MultiHolder
) {


    suspend fun loadFormattedInfo(): PersonalInfoModel? {
        // Being offline returns null, the same value that an empty body or an unmatched result
        // gives, so callers cannot tell these cases apart.
        if (!NetworkUtils.isConnected(context))
            return null

        val personalInfoRep =
            withContext(Dispatchers.IO) { NetworkCallMapper.call { fetchPersonalInfo() } }

        when (personalInfoRep) {
            is SuccessResult -> {

                // A null body ends with null rather than with an error model.
                val model = personalInfoRep.data as PersonalInfoModel? ?: return null
                val phoneNumber = model.phoneNumber
                val city = model.city
                val state = model.state
                // Only the exact codes "men" and "women" are mapped; any other value, including
                // null, leaves gender null.
                val gender =
                    if (model.gender == "men") context.getString(R.string.civilMan) else if (model.gender == "women") context.getString(
                        R.string.civilWoman
                    ) else null
                // Unknown education codes become null, so a value such as "doctorate" is dropped
                // from the rebuilt model.
                val degree = when (model.education) {
                    "bachelor" -> context.getString(R.string.bachelor)
                    "master" -> context.getString(R.string.master)
                    "phd" -> context.getString(R.string.phd)
                    "subDiploma" -> context.getString(R.string.degreeSubDiploma)
                    "diploma" -> context.getString(R.string.degreeDiploma)
                    "subBachelor" -> context.getString(R.string.degreeSubBachelor)
                    else -> null
                }
                val yearOfBirth = model.yearOfBirth

                return PersonalInfoModel(
                    phoneNumber = phoneNumber,
                    city = city,
                    gender = gender,
                    education = degree,
                    state = state,
                    username = model.username,
                    yearOfBirth = yearOfBirth
                )
            }

            is ErrorResult -> {
                // The numeric code, for example 700 after a timeout, is carried as a string. The
                // other fields are left to the model's defaults.
                return PersonalInfoModel(
                    errorCode = personalInfoRep.code.toString()
                )
            }

            else -> {
            }
        }

        // This is reached only when the result is neither a SuccessResult nor an ErrorResult.
        return null
    }
}
