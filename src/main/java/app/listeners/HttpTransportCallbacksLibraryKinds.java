/*
 * Sends a batched log request over HTTP and turns the outcome into a response code, a redirect URL
 * and a wait time, and also starts two camera checks that complete a future. performRequest POSTs
 * the request body as gzip-compressed JSON and returns early with 500 for connection or host
 * errors and 400 for encoding or other write errors. After that, redirects return the Location
 * URL, other non-200 codes return the code alone, and 200 parses the possibly gzipped reply for
 * the next-request wait. attachCompleter chooses by kind: 8 posts a metering-attachment check to
 * the camera's executor, and any other kind posts an AE precapture trigger.
 */
package app.listeners;

import android.util.Log;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.firebase.encoders.EncodingException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;

/**
 * Library callbacks that the release build had merged into HttpTransportCallbacks: the data
 * transport library's HTTP backend request and two camera2 checks (metering and AE precapture).
 * The served libraries hold their own; nothing in the app creates these, and they read camera2
 * internals known only by their release names and CctTransportBackend and JSON encoder members
 * that the served transport and encoders libraries keep private, so this file stays out of the
 * build.
 */
final class HttpTransportCallbacksLibraryKinds implements CallbackToFutureAdapter.Resolver {
    /**
     * Only attachCompleter reads this, and it tells apart just 8; performRequest ignores it.
     */
    public final int kind;
    /**
     * The CctTransportBackend for performRequest, or a camera object for attachCompleter, cast
     * according to the method and kind.
     */
    public final Object owner;

    HttpTransportCallbacksLibraryKinds(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public CctTransportBackend.HttpResponse performRequest(CctTransportBackend.HttpRequest request) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) this.owner;
        URL url = request.url;
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", new Object[]{url});
        }
        // openConnection does not connect yet; the connection is made when the output stream is
        // first requested below.
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is a fixed 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so the 301, 302 and 307 branch below can hand
        // the Location URL back to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.3.0"}));
        // These headers declare a gzip-compressed JSON body and accept a gzip reply, matching the
        // GZIP streams used below.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Connection failures map to 500, encoding and other I/O failures to 400
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            u.k2_2 encoderHolder = backend.a;
            BatchedLogRequest body = request.requestBody;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            JsonDataEncoderBuilder config = (JsonDataEncoderBuilder) encoderHolder.q;
            JsonValueObjectEncoderContext encoder = new JsonValueObjectEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            // The JSON writer is flushed before try-with-resources closes the gzip stream, so the
            // buffered JSON reaches that stream before it is finished.
            encoder.h(body);
            encoder.close();
            encoder.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6);
            return new CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6);
            return new CctTransportBackend.HttpResponse(400, null, 0L);
        }
        // getResponseCode waits for the server's reply; an IOException here is not caught and goes
        // to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)});
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Example: a 307 reply returns code 307, the URL from its Location header and a wait of 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new CctTransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            return new CctTransportBackend.HttpResponse(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis());
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object obj;
        switch (this.kind) {
            case 8:
                u.y_2 camera = (u.y_2) this.owner;
                try {
                    // A shut-down executor rejects the task, and the completer is then failed so
                    // the future does not stay pending.
                    camera.H.execute(new h0.s0_2(1, camera, completer));
                } catch (RejectedExecutionException e) {
                    completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
                }
                obj = "isMeteringRepeatingAttached";
                break;
            default:
                u.z1_2 cameraControl = (u.z1_2) this.owner;
                cameraControl.b.execute(new i0.e0_2(3, cameraControl, completer));
                obj = "triggerAePrecapture";
                break;
        }
        // CallbackToFutureAdapter uses this returned string as the future's label in its toString,
        // for debugging.
        return obj;
    }

}
