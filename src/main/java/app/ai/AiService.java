/*
 * Sends meal-analysis requests to the AI server. submit checks the request, then sendRequest
 * fetches an App Check token and hands it to RequestBuilderCallback, which builds the HTTP call
 * and has it enqueued. The OkHttp client, Gson instance and main-thread handler held here are
 * shared by that callback chain: gson serializes requests and parses replies, and mainHandler
 * carries network results back to the main thread. At the end of the chain, the ResultCallback
 * given to sendRequest receives either a MealAnalysis or an AiException.
 */
package app.ai;

import ai.AiServerRequest;
import ai.MealAnalysis;

import app.callback.ResultCallback;
import app.callbacks.CrashlyticsHelper;
import app.callbacks.NumberScaleCallback2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import app.appcheck.AppCheck;
import app.appcheck.TokenResult;
import com.google.gson.Gson;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import net.dordaren.data.exceptions.AiException;
import net.dordaren.data.exceptions.OtherAiException;

public class AiService implements AiRequestSender {

    /**
     * Shared by every request; connecting times out after 5 s, and reads and writes after 20 s
     * each.
     */
    public final OkHttpClient httpClient;

    public final Gson gson;

    /**
     * Bound to the main looper, so ResponseCallbackAdapter can post network outcomes back to the
     * main thread.
     */
    public final Handler mainHandler;

    public static final MediaType JSON_MEDIA_TYPE;

    public static final Pattern JWT_PATTERN = Pattern.compile("^[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+$");


    public AiService() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit timeUnit = TimeUnit.SECONDS;

        Intrinsics.checkNotNullParameter(timeUnit, "unit");

        builder.connectTimeout(5L, timeUnit);
        builder.writeTimeout(20L, timeUnit);

        builder.readTimeout(20L, timeUnit);

        httpClient = new OkHttpClient(builder);
        gson = new Gson();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * A request passes only with a non-empty platform and language and at least one of image or
     * description. For example, platform and language set but both image and description empty
     * fails at once with OtherAiException, and nothing is sent.
     */
    @Override
    public final void submit(AiServerRequest request, AiCallback aiCallback) {
        boolean isValid;

        if (!TextUtils.isEmpty(request.getPlatform())) {

            isValid = !TextUtils.isEmpty(request.getLanguage());

        } else {
            isValid = false;
        }

        if (TextUtils.isEmpty(request.getImageBase64()) && TextUtils.isEmpty(request.getDescription())) {
            isValid = false;
        }

        if (isValid) {
            AiSubmitCallback callback = new AiSubmitCallback(this, aiCallback, request);

            sendRequest(request, false, callback);
        } else {
            aiCallback.onError(new OtherAiException("Wrong server request."));
        }
    }

    /**
     * isInitialCall is false when called from submit and true when AiSubmitCallback retries after
     * an access denial. The token's success listener runs on the main thread, and both listeners
     * wrap the same RequestBuilderCallback.
     */
    public final void sendRequest(AiServerRequest request, boolean isInitialCall,
                                  ResultCallback<MealAnalysis, AiException> callback) {
        RequestBuilderCallback requestBuilderCallback = new RequestBuilderCallback(this, request, callback);
        // The retry asks for a new token instead of the cached one.
        Task<TokenResult> task = AppCheck.getInstance().getToken(isInitialCall);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CrashlyticsHelper((Object) requestBuilderCallback));
        task.addOnFailureListener(new NumberScaleCallback2(requestBuilderCallback));
    }

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json");
    }
}
