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

/**
 * Library callbacks that the release build had merged into HttpTransportCallbacks: the data
 * transport library's HTTP backend request and two camera2 checks (metering and AE precapture).
 * The served libraries hold their own; nothing in the app creates these, and they read library
 * internals known only by their release names, so this file stays out of the build.
 */
final class HttpTransportCallbacksLibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object owner;

    public ma.b_2.b_3 performRequest(ma.b_2.a_2 request) throws IOException {
        ma.b_2 backend = (ma.b_2) this.owner;
        URL url = request.a;
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", new Object[]{url});
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 s; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. Codes 301, 302 and 307 are returned with the Location
        // URL instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.3.0"}));
        // These headers describe the body, which is written as JSON through a GZIPOutputStream.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Connection failures map to 500, encoding and other I/O failures to 400
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            u.k2_2 encoderHolder = backend.a;
            na.m_2 body = request.b;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            vf.d_2 config = (vf.d_2) encoderHolder.q;
            vf.e_2 encoder = new vf.e_2(bufferedWriter, config.a, config.b, config.c, config.d);
            encoder.h(body);
            encoder.j();
            // Flushing pushes the buffered text into the gzip stream before try-with-resources
            // closes it and the gzip trailer is written.
            encoder.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6);
            return new ma.b_2.b_3(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 6);
            return new ma.b_2.b_3(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)});
        }
        sa.a_2.a(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        sa.a_2.a(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new ma.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 status is returned without reading a body.
        if (responseCode != 200) {
            return new ma.b_2.b_3(responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            return new ma.b_2.b_3(responseCode, null, na.u_2.a(new BufferedReader(new InputStreamReader(responseStream))).a);
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object obj;
        switch (this.kind) {
            case 8:
                u.y_2 camera = (u.y_2) this.owner;
                try {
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
        return obj;
    }

}
