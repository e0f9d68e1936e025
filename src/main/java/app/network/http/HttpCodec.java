/*
 * Contract for one HTTP exchange over a RealConnection: write the request headers, stream the body
 * through a Sink, flush and finish the request, then read the response headers and open a Source
 * for the response body.
 */
package app.network.http;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface HttpCodec {
    void finishRequest() throws IOException;

    Source openResponseBodySource(Response response);

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    void cancel();

    RealConnection connection();

    long reportedContentLength(Response response);

    void flushRequest() throws IOException;

    Sink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request) throws IOException;
}
