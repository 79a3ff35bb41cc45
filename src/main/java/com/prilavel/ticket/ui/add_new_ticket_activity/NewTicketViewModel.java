/*
 * Backs the new-ticket screen: it holds the chosen subject id, builds the user-info state and
 * sends tickets. initBundle sets subjectId, which getUserInfo later uses to look up the subject's
 * name among the configured ticket subjects. sendTicket first publishes a loading state and stores
 * the entered name in shared preferences, then runs SendTicketContinuation on the IO dispatcher.
 * Settings are fetched by FetchTicketSettingsContinuation in the viewModelScope, so that work is
 * cancelled when the ViewModel is cleared.
 */
package com.prilavel.ticket.ui.add_new_ticket_activity;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.ticket.data.models.TicketTypeModel;

import app.ticket.repository.TicketRepository;
import app.session.SessionTracker;

import app.model.ShareItem;

import newticket.FetchTicketSettingsContinuation;
import newticket.SendTicketContinuation;
import newticket.SendTicketUiState;
import newticket.UserInfoUiState;

import network.ApiCallHandler;

import java.io.File;
import java.util.Iterator;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class NewTicketViewModel extends BaseViewModel<TicketRepository> {
    public final TicketRepository ticketRepository;
    /**
     * Public and mutable, while getSendTicketUiState returns it as read-only LiveData.
     */
    public final MutableLiveData<SendTicketUiState> _sendTicketUiState;
    private final MutableLiveData<UserInfoUiState> _userInfoUiState;
    /**
     * Starts at -1 and stays there until initBundle finds the key; with -1, the subject lookup
     * matches only a subject whose id is -1.
     */
    private int subjectId;

    public NewTicketViewModel(Application application, TicketRepository ticketRepository) {
        super(application);
        this.ticketRepository = ticketRepository;
        this.subjectId = -1;
        this._userInfoUiState = new MutableLiveData();
        this._sendTicketUiState = new MutableLiveData();
    }

    /**
     * Builds a multipart form with four text fields; the ids are sent as decimal strings, so
     * subjectId 5 becomes "5". The file part is added only when a file is given, under its own
     * file name.
     */
    public final MultipartBody makeSendTicketModel(String name, int subjectId, int typeId, String text, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("fullname", name);
        builder.addFormDataPart("text", text);
        builder.addFormDataPart("subjectId", String.valueOf(subjectId));
        builder.addFormDataPart("typeId", String.valueOf(typeId));
        if (file != null) {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MultipartBody.FORM, file));
            builder.addPart(part);
        }
        return builder.build();
    }

    public final LiveData<SendTicketUiState> getSendTicketUiState() {
        return this._sendTicketUiState;
    }

    /**
     * Falls back to 3 when the preference was never stored.
     */
    public final int getSizeLimitation() {
        return ((ApiCallHandler) this.ticketRepository).getRequestConfig().sharedPreferences.getInt("file_size_limitation", 3);
    }

    public final void getTicketSetting() {
        new FetchTicketSettingsContinuation(this).launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    }

    /**
     * The profile name is used when it is non-empty after trimming. Otherwise the name saved by
     * the last sendTicket is used, or "" if none was saved. For example, a profile name of "  "
     * trims to length 0 and falls back. The first subject whose id equals subjectId supplies the
     * subject name, or "" if none matches. postValue lets this run off the main thread.
     */
    public final void getUserInfo() {
        String string;
        MutableLiveData<UserInfoUiState> mutableLiveData = this._userInfoUiState;
        ApiCallHandler ticketRepository = (ApiCallHandler) this.ticketRepository;
        if (StringsKt.trim(ticketRepository.getRequestConfig().getUserInfo().name).toString().length() > 0) {
            string = ticketRepository.getRequestConfig().getUserInfo().name;
        } else {
            string = ticketRepository.getRequestConfig().sharedPreferences.getString("ticket_user_name", "");
        }
        String mobileNumber = ((ApiCallHandler) this.ticketRepository).getRequestConfig().getMobile();
        boolean hasProfileName = StringsKt.trim((String) ((ApiCallHandler) this.ticketRepository).getRequestConfig().getUserInfo().name).toString().length() > 0;
        Iterator<TicketTypeModel> it = ((ApiCallHandler) this.ticketRepository).getRequestConfig().getTicketSubjects().iterator();
        TicketTypeModel selectedSubject = null;
        while (it.hasNext()) {
            TicketTypeModel next = it.next();
            if (next.getId() == this.subjectId) {
                selectedSubject = next;
                break;
            }
        }
        String subjectName;
        if (selectedSubject == null || (subjectName = selectedSubject.getName()) == null) {
            subjectName = "";
        }
        mutableLiveData.postValue(new UserInfoUiState(this.subjectId, string, mobileNumber, subjectName, hasProfileName));
    }

    public final LiveData<UserInfoUiState> getUserInfoUiState() {
        return this._userInfoUiState;
    }

    /**
     * A null bundle leaves subjectId unchanged; a bundle without the key sets it to -1.
     */
    public final void initBundle(Bundle bundle) {
        if (bundle != null) {
            this.subjectId = bundle.getInt("keySubjectId", -1);
        }
    }

    public final void onNewTicketCreated() {
        SessionTracker.getInstance().submit(new ShareItem("ticket", "update"));
    }

    /**
     * setValue publishes the loading state at once, so this must be called on the main thread. The
     * name is saved so that getUserInfo can prefill it later when the profile has no name. apply
     * writes the preference asynchronously, before the send is launched.
     */
    public final void sendTicket(String name, int subjectId, int typeId, String text, File file) {
        this._sendTicketUiState.setValue(new SendTicketUiState(true, false, false, null, 0));
        ApiCallHandler ticketRepository = (ApiCallHandler) this.ticketRepository;
        SharedPreferences.Editor edit = ticketRepository.getRequestConfig().sharedPreferences.edit();
        edit.putString("ticket_user_name", name);
        edit.apply();
        new SendTicketContinuation(this, name, subjectId, typeId, text, file).launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO());
    }
}
