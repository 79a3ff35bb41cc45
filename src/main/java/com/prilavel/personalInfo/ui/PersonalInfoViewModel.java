/*
 * Backs a personal-info form. It loads the user's record from the server when the network is up,
 * holds each form field in its own LiveData, and handles submit and retry events. A submit first
 * saves the chosen state, city and user name through a coroutine. It then compares the form with
 * the held fields and sends it only when something changed and the network is up; otherwise it
 * posts a duplicate message or an internet error. Every coroutine is launched in viewModelScope,
 * is built with this ViewModel, and is cancelled when the ViewModel is cleared.
 */
package com.prilavel.personalInfo.ui;

import com.prilavel.babonnaeim.R;
import app.personalinfo.PersonalInfoFormatter;
import app.personalinfo.PersonalInfoRequest;
import app.personalinfo.PersonalInfoResponse;
import app.personalinfo.PersonalInfoSubmit;
import app.personalinfo.PersonalInfoSync;
import app.personalinfo.PersonalInfoUpdate;
import app.personalinfo.PersonalInfoUpdater;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.personalInfo.models.PersonalInfoModel;

import common.LocationIndexResolver;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import location.LocationInfo;
import location.LocationTable;
import location.StateInfo;

import personalinfo.MessageType;
import personalinfo.MessageUiState;
import personalinfo.OnSubmitButtonClick;
import personalinfo.PersonalInfoEvent;
import personalinfo.PersonalInfoLoader;
import personalinfo.ResetEvent;
import personalinfo.LoadMinorInfoCoroutine;
import personalinfo.LoadStatesCoroutine;
import personalinfo.SendInfoUiState;
import personalinfo.SendPersonalInfoCoroutine;
import personalinfo.SaveStateAndCityCoroutine;

public final class PersonalInfoViewModel extends BaseViewModel {

	/**
	 * Starts as an empty list, and getStateName returns this same list object; loadStates launches
	 * a coroutine that is given this ViewModel.
	 */
	public ArrayList<StateInfo> stateName;
	/**
	 * Null until something assigns it, and the no-argument getMinorInfoFromState returns it as is.
	 */
	public LocationTable minorInfoFromState;

	public final PersonalInfoSubmit getStateNameUseCase;
	public final PersonalInfoUpdater sendPersonalInfoToServerUseCase;
	public final PersonalInfoResponse getMinorInfoFromStateUseCase;
	public final PersonalInfoFormatter getPersonalInfoFromRemoteUseCase;
	public final PersonalInfoUpdate getPhoneNumberFromLocalDatabaseUseCase;
	public final PersonalInfoSync setStateAndCityUseCase;
	private final PersonalInfoRequest getLocationInfoUseCase;

	/**
	 * Private backing fields are exposed read-only through the LiveData getters below, while
	 * _phoneNumber and _isDataSendToServer are public and can be written directly.
	 */
	private MutableLiveData<MessageUiState> _message;
	private MutableLiveData<Boolean> _isLoading;
	private MutableLiveData<Unit> _internetErrorMessage;
	private MutableLiveData<Boolean> _isConnectToTheInternet;

	private MutableLiveData<String> _city;
	private MutableLiveData<String> _education;
	private MutableLiveData<String> _state;
	private MutableLiveData<String> _gender;
	private MutableLiveData<String> _yearOfBirth;
	private MutableLiveData<String> _userName;
	public MutableLiveData<String> _phoneNumber;

	public MutableLiveData<SendInfoUiState> _isDataSendToServer;

	public PersonalInfoViewModel(
			PersonalInfoSync setStateAndCityUseCase,
			PersonalInfoSubmit getStateNameUseCase,
			PersonalInfoUpdate getPhoneNumberFromLocalDatabaseUseCase,
			PersonalInfoResponse getMinorInfoFromStateUseCase,
			PersonalInfoUpdater sendPersonalInfoToServerUseCase,
			PersonalInfoFormatter getPersonalInfoFromRemoteUseCase,
			PersonalInfoRequest getLocationInfoUseCase,
			Application application) {
		super(application);

		// Every dependency is checked before any field is set, so a missing one throws before the
		// initial load can start.
		Intrinsics.checkNotNullParameter(setStateAndCityUseCase, "setStateAndCityUseCase");
		Intrinsics.checkNotNullParameter(getStateNameUseCase, "getStateNameUseCase");
		Intrinsics.checkNotNullParameter(getPhoneNumberFromLocalDatabaseUseCase, "getPhoneNumberFromLocalDatabaseUseCase");
		Intrinsics.checkNotNullParameter(getMinorInfoFromStateUseCase, "getMinorInfoFromStateUseCase");
		Intrinsics.checkNotNullParameter(sendPersonalInfoToServerUseCase, "sendPersonalInfoToServerUseCase");
		Intrinsics.checkNotNullParameter(getPersonalInfoFromRemoteUseCase, "getPersonalInfoFromRemoteUseCase");
		Intrinsics.checkNotNullParameter(getLocationInfoUseCase, "getLocationInfoUseCase");
		Intrinsics.checkNotNullParameter(application, "application");

		this.setStateAndCityUseCase = setStateAndCityUseCase;
		this.getStateNameUseCase = getStateNameUseCase;
		this.getPhoneNumberFromLocalDatabaseUseCase = getPhoneNumberFromLocalDatabaseUseCase;
		this.getMinorInfoFromStateUseCase = getMinorInfoFromStateUseCase;
		this.sendPersonalInfoToServerUseCase = sendPersonalInfoToServerUseCase;
		this.getPersonalInfoFromRemoteUseCase = getPersonalInfoFromRemoteUseCase;
		this.getLocationInfoUseCase = getLocationInfoUseCase;

		_phoneNumber = new MutableLiveData<>();
		_isConnectToTheInternet = new MutableLiveData<>();
		_message = new MutableLiveData<>();
		_internetErrorMessage = new MutableLiveData<>();
		stateName = new ArrayList<>();

		_city = new MutableLiveData<>();
		_education = new MutableLiveData<>();
		_state = new MutableLiveData<>();
		_gender = new MutableLiveData<>();
		_yearOfBirth = new MutableLiveData<>();
		_userName = new MutableLiveData<>();

		_isLoading = new MutableLiveData<>();
		_isDataSendToServer = new MutableLiveData<>();

		// Connectivity is posted in both branches, and the server load starts only when connected;
		// retryGetPersonalInfoFromServer repeats this same check.
		if (isNetworkConnected()) {
			_isConnectToTheInternet.postValue(isNetworkConnected());
			getPersonalInfoFromServer();
		} else {
			_isConnectToTheInternet.postValue(isNetworkConnected());
		}
	}

	private Job getPersonalInfoFromServer() {
		return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PersonalInfoLoader(this).load(continuation));
	}

	public final void hideLoading() {
		_isLoading.postValue(Boolean.FALSE);
	}

	/**
	 * True when any argument differs from the matching field's current value under null-safe
	 * equality. A field that was never set holds null, so any non-null argument counts as a
	 * change. Example: if the held city is "A", the argument is "A" and all else is equal, the
	 * result is false.
	 */
	private boolean isPersonalInfoDataChanged(String city, String education, String gender, String state, String userName, String yearOfBirth) {
		return !Intrinsics.areEqual(_city.getValue(), city) || !Intrinsics.areEqual(_state.getValue(), state) || !Intrinsics.areEqual(_education.getValue(), education) || !Intrinsics.areEqual(_gender.getValue(), gender) || !Intrinsics.areEqual(_userName.getValue(), userName) || !Intrinsics.areEqual(_yearOfBirth.getValue(), yearOfBirth);
	}

	/**
	 * Turns a record's state and city names into indices with the resolver taken from
	 * getLocationInfoUseCase.repository.data, then saves them together with the user name.
	 */
	public final void persistPersonalInfo(PersonalInfoModel personalInfoModel) {
		String state = personalInfoModel.getState();
		String city = personalInfoModel.getCity();
		LocationIndexResolver resolver = (LocationIndexResolver) getLocationInfoUseCase.repository.data;
		LocationInfo resolveCityAndStateFromNames;
		// An exception from either index lookup replaces both indices with the fixed pair 7 and
		// 284, state first, as in the constructor call above.
		try {
			int stateIndex = resolver.getStateIndex(state);
			resolveCityAndStateFromNames = new LocationInfo(stateIndex, resolver.getCityIndex(stateIndex, city));
		} catch (Exception e) {
			// Default state and city when the names can't be resolved
			resolveCityAndStateFromNames = new LocationInfo(7, 284);
		}
		String userName = personalInfoModel.getUsername();
		// A null user name becomes empty, which updateCityAndState then treats as blank.
		if (userName == null) {
			userName = "";
		}
		// Arguments go city first, which matches updateCityAndState's parameter order.
		updateCityAndState(resolveCityAndStateFromNames.cityIndex, resolveCityAndStateFromNames.stateIndex, userName);
	}

	/**
	 * Each required field throws if null, so callers must fill city, education, gender, state and
	 * user name; only the year may be null.
	 */
	private void sendPersonalInfoToServer(PersonalInfoModel personalInfoModel) {
		String city = personalInfoModel.getCity();
		Intrinsics.checkNotNull(city);
		String education = personalInfoModel.getEducation();
		Intrinsics.checkNotNull(education);
		String gender = personalInfoModel.getGender();
		Intrinsics.checkNotNull(gender);
		String state = personalInfoModel.getState();
		Intrinsics.checkNotNull(state);
		String userName = personalInfoModel.getUsername();
		Intrinsics.checkNotNull(userName);
		Integer yearOfBirth = personalInfoModel.getYearOfBirth();
		// A missing year compares as an empty string.
		String yearOfBirthText = yearOfBirth != null ? String.valueOf(yearOfBirth.intValue()) : null;
		// Example: the year 1370 becomes "1370". If every value equals its held field, the
		// duplicate message is shown as a toast and nothing is sent.
		if (!isPersonalInfoDataChanged(city, education, gender, state, userName, yearOfBirthText == null ? "" : yearOfBirthText)) {
			// R.string.duplicated_pesonal_info_record
			String string = getApplication().getString(R.string.duplicated_pesonal_info_record);
			Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.duplicated_pesonal_info_record)");
			showMessage(string, MessageType.TOAST_MESSAGE, true);
			return;
		}
		// The changed form is sent only with a network; otherwise a Unit event is posted so the UI
		// can show an internet error.
		if (isNetworkConnected()) {
			BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendPersonalInfoCoroutine(this, personalInfoModel).invoke(continuation));
		} else {
			_internetErrorMessage.postValue(Unit.INSTANCE);
		}
	}

	public final void showLoading() {
		_isLoading.postValue(Boolean.TRUE);
	}

	/**
	 * A toast message carries the text in the first constructor slot and any other message in the
	 * third, and the message type is passed in both cases.
	 */
	public final void showMessage(String message, MessageType messageType, boolean toast) {
		MessageUiState messageUiState;
		if (toast) {
			messageUiState = new MessageUiState(message, messageType, null, 4);
		} else {
			messageUiState = new MessageUiState(null, messageType, message, 1);
		}
		// postValue lets background coroutines call this; if two values are posted before the main
		// thread runs, only the later one is delivered.
		_message.postValue(messageUiState);
	}

	/**
	 * Skips the save only when both indices are -1 and the user name is blank. For example, (-1,
	 * -1, "  ") returns, while (-1, -1, "x") or (5, -1, "") still launches the save coroutine.
	 */
	private void updateCityAndState(int cityId, int stateId, String username) {
		if (cityId == -1 && stateId == -1 && kotlin.text.StringsKt.isBlank(username)) {
			return;
		}
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveStateAndCityCoroutine(this, cityId, stateId, username, null));
	}

	/**
	 * Uses setValue, so it must run on the main thread, and the values it sets are what
	 * isPersonalInfoDataChanged compares later submissions against.
	 */
	public final void updatePersonalInfo(String phoneNumber, String city, String education, String gender, String state, String userName, String yearOfBirth) {
		_phoneNumber.setValue(phoneNumber);
		_city.setValue(city);
		_education.setValue(education);
		_gender.setValue(gender);
		_state.setValue(state);
		_userName.setValue(userName);
		_yearOfBirth.setValue(yearOfBirth);
	}

	public final LiveData<String> getCity() {
		return _city;
	}

	public final LiveData<String> getEducation() {
		return _education;
	}

	public final LiveData<String> getGender() {
		return _gender;
	}

	public final LiveData<Unit> getInternetErrorMessage() {
		return _internetErrorMessage;
	}

	public final LiveData<MessageUiState> getMessage() {
		return _message;
	}

	public final LocationTable getMinorInfoFromState() {
		return minorInfoFromState;
	}

	public final LiveData<String> getPhoneNumber() {
		return _phoneNumber;
	}

	public final LiveData<String> getState() {
		return _state;
	}

	public final ArrayList<StateInfo> getStateName() {
		return stateName;
	}

	public final LiveData<String> getUserName() {
		return _userName;
	}

	public final LiveData<String> getYearOfBirth() {
		return _yearOfBirth;
	}

	public final LiveData<Boolean> isConnectToTheInternet() {
		return _isConnectToTheInternet;
	}

	public final LiveData<SendInfoUiState> isDataSendToServer() {
		return _isDataSendToServer;
	}

	public final LiveData<Boolean> isLoading() {
		return _isLoading;
	}

	public final void onEvent(PersonalInfoEvent personalInfoEvent) {
		Intrinsics.checkNotNullParameter(personalInfoEvent, "event");
		// A submit saves state, city and user name before the change check. They are therefore
		// saved even when the send is skipped as a duplicate or because there is no network.
		if (personalInfoEvent instanceof OnSubmitButtonClick) {
			OnSubmitButtonClick onSubmitButtonClick = (OnSubmitButtonClick) personalInfoEvent;
			updateCityAndState(onSubmitButtonClick.cityIndex, onSubmitButtonClick.stateIndex, onSubmitButtonClick.userNameValue);
			// Non-numeric birth text, such as an empty string, becomes a null year, which the send
			// path then compares as an empty string.
			Integer yearOfBirth = kotlin.text.StringsKt.toIntOrNull(onSubmitButtonClick.birthDateValue);
			sendPersonalInfoToServer(new PersonalInfoModel(onSubmitButtonClick.phoneNumber, onSubmitButtonClick.cityName, onSubmitButtonClick.educationValue, onSubmitButtonClick.genderValue, onSubmitButtonClick.stateName, onSubmitButtonClick.userNameValue, yearOfBirth, null));
		} else if (personalInfoEvent instanceof ResetEvent) {
			retryGetPersonalInfoFromServer();
		}
	}

	public final void retryGetPersonalInfoFromServer() {
		if (isNetworkConnected()) {
			_isConnectToTheInternet.postValue(isNetworkConnected());
			getPersonalInfoFromServer();
		} else {
			_isConnectToTheInternet.postValue(isNetworkConnected());
		}
	}

	/**
	 * Each call launches a new state-list coroutine and returns its Job.
	 */
	public final Job loadStates() {
		return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadStatesCoroutine(this, null));
	}

	/**
	 * Unlike the no-argument getter, which returns the stored table, this launches
	 * LoadMinorInfoCoroutine for the given state id and returns its Job.
	 */
	public final Job getMinorInfoFromState(int stateId) {
		return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMinorInfoCoroutine(this, stateId, null));
	}

}
