/*
 * Runs on the main thread after a response arrives. It hands body parsing to ResponseParser on
 * AsyncTask's thread pool and maps the outcome to the ResultCallback held by
 * RequestBuilderCallback, reached through owner.owner.owner. AiExceptions keep their type, so
 * AiSubmitCallback can still detect an access denial; anything else is wrapped. A successful parse
 * is also checked for an empty result.
 */
package app.ai;

import android.os.AsyncTask;
import android.text.TextUtils;

import ai.MealAnalysis;

import app.callback.ResultCallback;
import app.util2.BackgroundTasks;

import okhttp3.Response;
import okhttp3.MediaType;

import java.util.concurrent.Executor;

import net.dordaren.data.exceptions.AccessDeniedAiException;
import net.dordaren.data.exceptions.AiException;
import net.dordaren.data.exceptions.MealNotFoundInPhotoAiException;
import net.dordaren.data.exceptions.MealNotFoundInTextAiException;
import net.dordaren.data.exceptions.OtherAiException;

public final class ResponseDispatchTask implements Runnable {
    public final ResponseCallbackAdapter owner;
    public final Response response;

    public ResponseDispatchTask(ResponseCallbackAdapter responseCallbackAdapter, Response response) {
        owner = responseCallbackAdapter;
        this.response = response;
    }

    @Override
    public final void run() {
        AiService service = owner.owner.owner.service;
        Response response = this.response;

        ResultCallback resultCallback = new ResultCallback() {
            // Any failure that is not an AiException, such as an IOException while reading the
            // body, reaches the caller wrapped in OtherAiException.
            @Override
            public final void onError(Object e) {
                Exception exception = (Exception) e;
                boolean isAccessDeniedException = exception instanceof AccessDeniedAiException;
                ResponseDispatchTask dispatch = ResponseDispatchTask.this;
                if (isAccessDeniedException) {
                    dispatch.owner.owner.owner.callback.onError((AccessDeniedAiException) exception);
                } else if (exception instanceof AiException) {
                    dispatch.owner.owner.owner.callback.onError((AiException) exception);
                } else {
                    dispatch.owner.owner.owner.callback.onError(new OtherAiException(exception));
                }
            }

            // A result counts only if its name is non-empty. Otherwise the error depends on the
            // input: any non-null image, even an empty string, gives
            // MealNotFoundInPhotoAiException, and a text-only request gives
            // MealNotFoundInTextAiException. A null result is reported as a server-side failure.
            @Override
            public final void onSuccess(Object analysisObj) {
                MealAnalysis analysis = (MealAnalysis) analysisObj;
                ResponseDispatchTask dispatch = ResponseDispatchTask.this;
                if (analysis != null) {
                    if (!TextUtils.isEmpty(analysis.getName())) {
                        dispatch.owner.owner.owner.callback.onSuccess(analysis);
                        return;
                    }
                    ResponseCallbackAdapter owner = dispatch.owner;
                    if (owner.owner.owner.request.getImageBase64() != null) {
                        owner.owner.owner.callback.onError(new MealNotFoundInPhotoAiException());
                        return;
                    }
                    owner.owner.owner.callback.onError(new MealNotFoundInTextAiException());
                    return;
                }
                dispatch.owner.owner.owner.callback.onError(new OtherAiException("Meal analysis failed on our end."));
            }
        };

        MediaType mediaType = AiService.JSON_MEDIA_TYPE;

        ResponseParser task = new ResponseParser(service, response);
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        // Parsing has to leave the main thread because ResponseParser reads the whole body with a
        // blocking call.
        new BackgroundTasks.ResultTask<>(task, resultCallback).executeOnExecutor(executor, new Void[0]);
    }
}
