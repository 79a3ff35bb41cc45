package httperror;

import com.google.gson.Gson;
import com.prilavel.general.network.APIError;

import java.util.List;

import app.network.ApiErrorList;
import app.network.ErrorResult;
import app.network.ResultBase;
import retrofit2.Response;

/**
 * Turns a non-2xx response into an ErrorResult carrying the server's message: the error body is
 * a list of APIError or a single APIError; an unreadable body gives the HTTP message.
 */
public final class HttpErrorParser {

    public static ResultBase parse(Response<?> response) {
        String message = response.message();
        try {
            String body = response.errorBody() != null ? response.errorBody().string() : "";
            if (body.trim().startsWith("[")) {
                List<APIError> errors = new Gson().fromJson(body, new ApiErrorList().type);
                if (errors != null && !errors.isEmpty()) {
                    message = errors.get(0).getMessage();
                }
            } else if (body.trim().startsWith("{")) {
                APIError error = new Gson().fromJson(body, APIError.class);
                if (error != null && error.getMessage() != null) {
                    message = error.getMessage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ErrorResult(message, response.code(), response.code() >= 500, false);
    }
}
