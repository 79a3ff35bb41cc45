/*
 * Sends a user's personal info as a JSON request body through a PersonalInfoApi service built the
 * same way as in the fetcher. Localized gender and education labels are mapped to fixed English
 * codes. Blank, unmatched or unparseable values leave their key out of the payload.
 */
package app.personalinfo2

import android.content.Context
import com.prilavel.babonnaeim.R
import app.http.MultiHolder
import com.prilavel.personalInfo.data.api.PersonalInfoApi
import com.prilavel.personalInfo.models.PersonalInfoModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * ctx.source must be a Context, because every localized comparison casts it; any other source
 * throws ClassCastException while the body is built.
 */
suspend fun sendPersonalInfo(
    ctx: MultiHolder,
    personalInfoModel: PersonalInfoModel
) =
    run {
        val personalInfoApi =
            com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client").buildService(PersonalInfoApi::class.java) as PersonalInfoApi

        // The built object is serialized, parsed back and serialized again before it becomes the
        // body, and the fixed media type literal always parses, so the non-null assertion holds.
        return@run personalInfoApi.sendPersonalInfo(
            JSONObject(JSONObject().apply {
                // org.json drops a key whose value is null, so every field mapped to null below is
                // simply absent from the request.
                put("username", personalInfoModel.username)
                // A state of "  " or "" counts as missing and becomes null, the same as a null
                // state; city follows the same rule.
                put("state", personalInfoModel.state.let { if (it == null || it.isBlank()) null else it })
                put("city", personalInfoModel.city.let { if (it == null || it.isBlank()) null else it })
                // The stored gender is compared with the localized male and female titles; any
                // other text, including null (read as ""), yields null and no gender key.
                put("gender", "men".takeIf { personalInfoModel.gender.orEmpty() == (ctx.source as Context).getString(R.string.male_title) }
                    ?: "women".takeIf { personalInfoModel.gender.orEmpty() == (ctx.source as Context).getString(R.string.female_title) })
                // The year is re-parsed from its string form, so a value that isn't a valid Int
                // gives null and no birthYear key.
                put("birthYear", personalInfoModel.yearOfBirth.let { if (it != null) it.toString().toIntOrNull() else it })
                // The first localized degree title equal to the stored education picks the code,
                // checked from sub-diploma up to PhD; no match sends no educationLevel key.
                put(
                    "educationLevel",
                    "subDiploma".takeIf { personalInfoModel.education.orEmpty() == (ctx.source as Context).getString(R.string.under_diploma_degree) }
                        ?: "diploma".takeIf { personalInfoModel.education.orEmpty() == (ctx.source as Context).getString(R.string.diploma_degree) }
                        ?: "subBachelor".takeIf { personalInfoModel.education.orEmpty() == (ctx.source as Context).getString(R.string.under_bachelor_degree) }
                        ?: "bachelor".takeIf { personalInfoModel.education.orEmpty() == (ctx.source as Context).getString(R.string.bachelor_degree) }
                        ?: "master".takeIf { personalInfoModel.education.orEmpty() == (ctx.source as Context).getString(R.string.master_degree) }
                        ?: "phd".takeIf { personalInfoModel.education.orEmpty() == (ctx.source as Context).getString(R.string.phd_degree) })
            }.toString()).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()!!)
        )
    }
