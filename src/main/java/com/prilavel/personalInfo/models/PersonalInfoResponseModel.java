/*
 * Immutable Gson-mapped reply holding one server message, read from the JSON key message.
 */
package com.prilavel.personalInfo.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfoResponseModel {

	@SerializedName("message")
	private final String message;

	/**
	 * Rejects a null message with an exception, so hashCode can call message.hashCode without a
	 * null check.
	 */
	public PersonalInfoResponseModel(String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		this.message = message;
	}

	public final String getMessage() {
		return message;
	}

	public String toString() {
		return "PersonalInfoResponseModel(message=" + message + ")";
	}

	/**
	 * Two replies are equal exactly when their messages are equal, which matches hashCode.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PersonalInfoResponseModel)) {
			return false;
		}
		PersonalInfoResponseModel personalInfoResponseModel = (PersonalInfoResponseModel) o;
		if (!Intrinsics.areEqual(message, personalInfoResponseModel.message)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		return message.hashCode();
	}

}
