/*
 * Fetches personal info through a PersonalInfoApi service built by the client registered as
 * "payment_retrofit_client".
 */
package app.personalinfo2

import com.prilavel.personalInfo.data.api.PersonalInfoApi

suspend fun fetchPersonalInfo() =
    (com.bumptech.glide.ApiClientRegistry.client("payment_retrofit_client").buildService(PersonalInfoApi::class.java) as PersonalInfoApi)
        .getPersonalInfo()
