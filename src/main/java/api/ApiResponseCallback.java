/*
 * Receives an API call's outcome, either an error or a success body, together with the URL, status
 * code and call name.
 */
package api;

import com.prilavel.general.network.APIError;

public interface ApiResponseCallback {
    void onError(APIError error, String url, int code, String apiName);

    void onSuccess(Object body, String url, int code, String apiName);
}
