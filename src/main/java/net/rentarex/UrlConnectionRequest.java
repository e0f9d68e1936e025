/*
 * Adapts an HttpURLConnection to RequestBase. Headers become request properties, and execute
 * writes the body through v_2.b with the content headers and a matching streaming mode. It then
 * connects and wraps the connection in UrlConnectionResponse, disconnecting if connecting fails.
 */
package net.rentarex;

import a3.e_2;

import ee.t_2;
import ee.v_2;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import p1.RequestBase;

public final class UrlConnectionRequest extends RequestBase {
    public static final class Builder {
    }

    public final HttpURLConnection connection;

    public UrlConnectionRequest(HttpURLConnection httpURLConnection0) {
        super(1);
        this.connection = httpURLConnection0;
        // With automatic redirects off, a 3xx response is returned to the caller as is.
        httpURLConnection0.setInstanceFollowRedirects(false);
    }

    @Override  // p1.RequestBase
    public final void addHeader(String s, String s1) {
        this.connection.addRequestProperty(s, s1);
    }

    public final e_2 execute() throws IOException {
        HttpURLConnection httpURLConnection1;
        v_2 requestBody0 = (v_2)this.body;
        HttpURLConnection httpURLConnection0 = this.connection;
        if(requestBody0 != null) {
            String s = (String)this.contentType;
            if(s != null) {
                this.addHeader("Content-Type", s);
            }
            String s1 = (String)this.contentEncoding;
            if(s1 != null) {
                this.addHeader("Content-Encoding", s1);
            }
            long v = this.contentLength;
            // A negative contentLength means unknown, so no Content-Length header is sent.
            if(v >= 0L) {
                httpURLConnection0.setRequestProperty("Content-Length", Long.toString(v));
            }
            String s2 = httpURLConnection0.getRequestMethod();
            if("POST".equals(s2) || "PUT".equals(s2)) {
                httpURLConnection0.setDoOutput(true);
                // Unknown lengths, and lengths above Integer.MAX_VALUE, use chunked mode, where 0
                // selects the default chunk size. Otherwise the length is fixed; for example, 512
                // gives setFixedLengthStreamingMode(512).
                if(v < 0L || v > 0x7FFFFFFFL) {
                    httpURLConnection0.setChunkedStreamingMode(0);
                }
                else {
                    httpURLConnection0.setFixedLengthStreamingMode(((int)v));
                }
                OutputStream outputStream0 = httpURLConnection0.getOutputStream();
                boolean written = false;
                try {
                    try {
                        ((v_2)this.body).b(outputStream0);
                        written = true;
                    }
                    catch(IOException iOException0) {
                        int responseCode;
                        try {
                            responseCode = httpURLConnection0.getResponseCode();
                        }
                        catch(IOException unused_ex) {
                            // If even reading the response code fails, the original write error is
                            // what propagates.
                            throw iOException0;
                        }
                        // A failed write is tolerated once the server has sent a response
                        if(responseCode <= 0) {
                            throw iOException0;
                        }
                    }
                }
                catch(Throwable throwable0) {
                    // The stream is closed quietly so the close cannot hide the error being
                    // rethrown.
                    try {
                        outputStream0.close();
                    }
                    catch(IOException unused_ex) {
                    }
                    throw throwable0;
                }
                // After a full write, a close failure propagates. After a tolerated write failure,
                // close errors are ignored.
                if(written) {
                    outputStream0.close();
                }
                else {
                    try {
                        outputStream0.close();
                    }
                    catch(IOException unused_ex) {
                    }
                }
            }
            else {
                // For methods other than POST and PUT, output is never enabled and the body is not
                // written. The test v == 0 is passed to t_2.c with the method name for its
                // message.
                t_2.c(v == 0L, "%s with non-zero content length is not supported", s2);
            }
        }
        else if("DELETE".equals(httpURLConnection0.getRequestMethod())) {
            // DELETE without a body still declares a zero-length fixed stream.
            httpURLConnection0.setDoOutput(true);
            httpURLConnection0.setFixedLengthStreamingMode(0L);
        }
        try {
            httpURLConnection0.connect();
            return new UrlConnectionResponse(httpURLConnection0);
        }
        catch(Throwable throwable1) {
            httpURLConnection1 = httpURLConnection0;
            // The connection is released before the connect error propagates, so a failed request
            // leaves nothing open.
            httpURLConnection1.disconnect();
            throw throwable1;
        }
    }
}
