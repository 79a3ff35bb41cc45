/*
 * Subclass fixing TypeCapture's type argument to ArrayList<APIError>; declares no members.
 */
package app.network;

import app.reflect.TypeCapture;

import com.prilavel.general.network.APIError;

import java.util.ArrayList;

public final class ApiErrorList extends TypeCapture<ArrayList<APIError>> {
}
