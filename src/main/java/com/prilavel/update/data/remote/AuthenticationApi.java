/*
 * Declares a Retrofit POST to general/replace-token as a suspend-style method that takes a
 * Continuation and yields the raw Response wrapping a NewUserTokenResponse.
 */
package com.prilavel.update.data.remote;

import com.prilavel.update.data.model.NewUserTokenResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.POST;

public interface AuthenticationApi {
    @POST("general/replace-token")
    Object getNewUserToken(Continuation<? super Response<NewUserTokenResponse>> continuation);
}
