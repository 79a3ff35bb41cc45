/*
 * Retrofit suspend endpoints at user/info, seen from Java with a Continuation. The PUT sends a raw
 * request body and the GET fetches the record, and Response exposes the HTTP status of each.
 */
package com.prilavel.personalInfo.data.api;

import retrofit2.http.PUT;

import com.prilavel.personalInfo.models.PersonalInfoModel;
import com.prilavel.personalInfo.models.PersonalInfoResponseModel;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;

public interface PersonalInfoApi {

    @PUT("user/info")
    Object sendPersonalInfo(@Body RequestBody bodyJson, Continuation<? super Response<PersonalInfoResponseModel>> continuation);

    @GET("user/info")
    Object getPersonalInfo(Continuation<? super Response<PersonalInfoModel>> continuation);

}
