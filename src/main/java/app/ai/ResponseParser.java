/*
 * Reads an HTTP response into a MealAnalysis, or into the exception that ResponseDispatchTask
 * forwards. A 2xx body is mapped with the service's Gson. Any other status is read as an error
 * object whose status and code decide between AccessDeniedAiException and ApiAiException. The body
 * is closed on both the normal and the throwing path.
 */
package app.ai;

import ai.MealAnalysis;

import android.text.TextUtils;

import app.callback.Loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import net.dordaren.data.exceptions.AccessDeniedAiException;
import net.dordaren.data.exceptions.ApiAiException;

public final class ResponseParser implements Loader {

    public final AiService service;

    public final Response response;

    public ResponseParser(AiService aiService, Response response) {
        service = aiService;
        this.response = response;
    }

    @Override
    public final Object load() throws IOException, AccessDeniedAiException, ApiAiException {
        AiService service = this.service;
        Response response = this.response;
        ResponseBody responseBody = response.body();
        MealAnalysis analysis;
        try {
            if (responseBody != null) {

                String responseBodyString = responseBody.string();

                // The body must be a JSON object; any other JSON makes getAsJsonObject throw
                // IllegalStateException.
                JsonElement jsonElement = JsonParser.parseString(responseBodyString);

                JsonObject jsonObject = jsonElement.getAsJsonObject();

                if (response.isSuccessful()) {
                    analysis = service.gson.fromJson(jsonObject, MealAnalysis.class);
                } else {
                    JsonObject errorObject = jsonObject.getAsJsonObject("error");
                    // Expects an error object holding an integer status; code is optional and
                    // defaults to unknown_code.
                    int statusCode = errorObject.get("status").getAsInt();

                    String errorCode = "unknown_code";

                    if (errorObject.has("code")) {
                        errorCode = errorObject.get("code").getAsString();
                    }

                    MediaType mediaType = AiService.JSON_MEDIA_TYPE;
                    // Access counts as denied for status 401 or 403, or when the code contains
                    // APP_CHECK in any letter case. For example, 400 with code app_check_failed
                    // becomes AccessDeniedAiException, while 400 with unknown_code becomes
                    // ApiAiException(unknown_code).
                    boolean isAccessDenied = 401 == statusCode || 403 == statusCode;
                    if (!isAccessDenied) {
                        if (!TextUtils.isEmpty(errorCode)) {
                            String errorCodeUpper = errorCode.toUpperCase();
                            isAccessDenied = errorCodeUpper.contains("APP_CHECK");
                        } else {
                            isAccessDenied = false;
                        }
                    }
                    if (isAccessDenied) {
                        throw new AccessDeniedAiException();
                    }
                    throw new ApiAiException(errorCode);
                }
            } else {
                throw new ApiAiException("Response body is empty.");
            }
        } catch (Throwable e) {
            // Closes the body before rethrowing. A failure while closing is attached as
            // suppressed, so the original error is kept.
            if (responseBody != null) {
                try {
                    responseBody.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
        responseBody.close();
        return analysis;
    }
}
