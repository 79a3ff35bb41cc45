/*
 * A Retrofit service for support tickets: it lists tickets, reads one ticket's messages, fetches
 * ticket configuration and notifications, opens a ticket from a multipart body and posts a message
 * to a ticket. Each method ends with a Continuation, the Java form of a Kotlin suspend function,
 * so Kotlin callers suspend until the Response arrives.
 */
package com.prilavel.ticket.data.api;

import com.prilavel.ticket.data.models.TicketModel;
import com.prilavel.ticket.data.models.TicketSettingModel;
import com.prilavel.ticket.models.ticket_messages_models.NewTicketResponseModel;
import com.prilavel.ticket.models.ticket_messages_models.SendMessageResponseModel;
import com.prilavel.ticket.models.ticket_messages_models.TicketMessagesResponseModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import retrofit2.Response;

public interface TicketApi {

    @GET("tickets")
    Object getTicketList(Continuation<? super Response<List<TicketModel>>> cont);

    @GET("ticket/{id}/messages")
    Object getTicketMessages(@Path("id") int id, Continuation<? super Response<TicketMessagesResponseModel>> cont);

    @GET("ticket/config")
    Object getTicketSetting(Continuation<? super Response<TicketSettingModel>> cont);

    @GET("tickets/notification")
    Object getTicketNotifications(Continuation<? super Response<Void>> cont);

    @POST("ticket")
    Object sendTicket(@Body MultipartBody body, Continuation<? super Response<NewTicketResponseModel>> cont);

    /**
     * The id is a String here but an int in getTicketMessages; both fill the same {id} path
     * segment.
     */
    @POST("ticket/{id}/messages")
    Object sendTicketMessage(@Path("id") String id, @Body RequestBody body, Continuation<? super Response<SendMessageResponseModel>> cont);
}
