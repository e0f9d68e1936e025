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
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import dc.j0_2;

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

    public final OkHttpClient httpClient;

    public final Gson gson;

    public final Handler mainHandler;

    public static final MediaType JSON_MEDIA_TYPE;

    /**
     * Matches three non-empty base64url segments separated by dots.
     */
    public static final Pattern JWT_PATTERN = Pattern.compile("^[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+\\.[A-Za-z0-9_-]+$");


    public AiService() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit timeUnit = TimeUnit.SECONDS;

        Intrinsics.checkNotNullParameter(timeUnit, "unit");

        builder.r = lm.b_2.b(5L);
        builder.t = lm.b_2.b(20L);

        builder.s = lm.b_2.b(20L);

        httpClient = new OkHttpClient(builder);
        gson = new Gson();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void submit(AiServerRequest request, AiCallback aiCallback) {
        boolean isValid;

        // Valid only when platform and language are non-empty and an image or a description is
        // present.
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

            // The first attempt passes false. Only the access-denied retry passes true.
            sendRequest(request, false, callback);
        } else {
            // Invalid requests fail at once without any network call.
            aiCallback.onError(new OtherAiException("Wrong server request."));
        }
    }

    public final void sendRequest(AiServerRequest request, boolean isInitialCall,
                                  ResultCallback<MealAnalysis, AiException> callback) {
        // The builder callback receives the token outcome through both listeners registered below.
        RequestBuilderCallback requestBuilderCallback = new RequestBuilderCallback(this, request, callback);
        ue.f_2 component = (ue.f_2) (te.d_2) FirebaseApp.getInstance().b(te.d_2.class);

        Task result = component.j.f(component.h, new ue.e_2(component, isInitialCall));

        j0_2 task = (j0_2) result;
        task.d(dc.j.a, new CrashlyticsHelper(requestBuilderCallback));
        task.n(new NumberScaleCallback2(requestBuilderCallback));
    }

    static {
        Pattern pattern = MediaType.d;
        // The media type used for every JSON request body.
        JSON_MEDIA_TYPE = MediaType.get("application/json");
    }
}
