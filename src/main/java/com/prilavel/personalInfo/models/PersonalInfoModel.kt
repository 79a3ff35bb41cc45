package com.prilavel.personalInfo.models

import j4.b_2

/**
 * Only phoneNumber is non-null, defaulting to an empty string; every other field may be null.
 */
data class PersonalInfoModel(
    @b_2("tel")
    val phoneNumber: String = "",
    @b_2("city")
    val city: String? = null,
    @b_2("educationLevel")
    val education: String? = null,
    @b_2("gender")
    val gender: String? = null,
    @b_2("state")
    val state: String? = null,
    @b_2("username")
    val username: String? = null,
    @b_2("birthYear")
    val yearOfBirth: Int? = null,
    @JvmField
    val errorCode: String? = null
)
