/*
 * Holds a user's personal details as Gson reads them from JSON keys such as tel and birthYear,
 * with every field defaulted: phone number empty, the rest null.
 */
package com.prilavel.personalInfo.models

import com.google.gson.annotations.SerializedName

data class PersonalInfoModel(
    @SerializedName("tel")
    val phoneNumber: String = "",
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("educationLevel")
    val education: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("birthYear")
    val yearOfBirth: Int? = null,
    @JvmField
    val errorCode: String? = null
)
