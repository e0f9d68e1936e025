/*
 * Ends the interceptor chain by carrying out the network exchange for one request, without calling
 * proceed. It writes the request headers and sends the body when the method allows one, honouring
 * Expect: 100-continue. It then finishes the request, reads the response headers, skips an
 * informational reply, and attaches and checks the body. An IOException during sending is held
 * back only if the exchange recorded it, so a response the server already sent can still be read.
 * If reading then fails too, the send error is thrown.
 */
package app.network.http;

import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RealConnection;

import okio.RealBufferedSink;
import okio.Sink;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.http.HttpMethod;

import kotlin.ExceptionsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http.ExchangeCodec;
import okhttp3.internal.http.RealInterceptorChain;

public final class CallServerInterceptor implements Interceptor {
    @Override
    public final Response intercept(RealInterceptorChain chain) {
        try {
            Exchange exchange = chain.exchange;
            RealCall call = exchange.call;
            ExchangeCodec codec = exchange.codec;
            RealConnection connection = exchange.connection;
            Request request = chain.request;
            RequestBody requestBody = request.body;
            // Captured before the headers are written, so sentRequestAtMillis covers the whole
            // send.
            long sentRequestMillis = System.currentTimeMillis();
            Response.Builder responseBuilder = null;
            IOException sendRequestException = null;
            try {
                try {
                    codec.writeRequestHeaders(request);
                } catch (IOException e) {
                    // Recording the failure marks the exchange as failed, which lets the outer
                    // catch go on to read a response.
                    exchange.trackFailure(e);
                    throw e;
                }
                // A body is sent only when the method permits one and a body exists; otherwise the
                // request side is marked done at once.
                if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
                    if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                        try {
                            codec.flushRequest();
                        } catch (IOException e) {
                            exchange.trackFailure(e);
                            throw e;
                        }
                        // With expectContinue true, a null builder means the server said to
                        // continue; a non-null one is the server's final answer, and the body is
                        // skipped.
                        responseBuilder = exchange.readResponseHeaders(true);
                    }
                    if (responseBuilder == null) {
                        long contentLength = requestBody.contentLength();
                        Sink sink = codec.createRequestBody(request, contentLength);
                        Exchange.RequestBodySink requestBodySink = exchange.new RequestBodySink(sink, contentLength);
                        RealBufferedSink bufferedRequestBody = new RealBufferedSink(requestBodySink);
                        requestBody.writeTo(bufferedRequestBody);
                        // Closing the buffered sink flushes the remaining bytes and completes the
                        // body.
                        bufferedRequestBody.close();
                    } else {
                        // Marks the request side done without a body, since the server has already
                        // answered.
                        call.messageDone$okhttp(exchange, true, false, null);
                        // Only a multiplexed connection can carry further exchanges after a skipped body
                        if (connection.http2Connection == null) {
                            codec.getConnection().noNewExchanges$okhttp();
                        }
                    }
                } else {
                    call.messageDone$okhttp(exchange, true, false, null);
                }
                try {
                    codec.finishRequest();
                } catch (IOException e) {
                    exchange.trackFailure(e);
                    throw e;
                }
            } catch (IOException e) {
                // A shut-down connection cannot yield a response, so this error always propagates.
                if (e instanceof ConnectionShutdownException) {
                    throw e;
                }
                // Errors the exchange did not record propagate; recorded ones are kept so that the
                // server's response can still be read.
                if (!exchange.hasFailure) {
                    throw e;
                }
                sendRequestException = e;
            }
            try {
                // Null unless the 100-continue path already returned the final response headers.
                if (responseBuilder == null) {
                    responseBuilder = exchange.readResponseHeaders(false);
                }
                responseBuilder.request = request;
                responseBuilder.handshake = connection.handshake;
                responseBuilder.sentRequestAtMillis = sentRequestMillis;
                responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                Response response = responseBuilder.build();
                int code = response.code;
                // Informational responses are skipped and the real response is read
                if (code == 100 || 102 <= code && code < 200) {
                    // Example: a 103 response triggers one more header read; 101 lies outside the
                    // range and is kept as the response.
                    Response.Builder continueBuilder = exchange.readResponseHeaders(false);
                    continueBuilder.request = request;
                    continueBuilder.handshake = connection.handshake;
                    continueBuilder.sentRequestAtMillis = sentRequestMillis;
                    continueBuilder.receivedResponseAtMillis = System.currentTimeMillis();
                    response = continueBuilder.build();
                    code = response.code;
                }
                Response.Builder bodyBuilder = response.newBuilder();
                // The body is attached to a copy of the response, so the header-only response
                // stays unchanged.
                bodyBuilder.body = exchange.openResponseBody(response);
                Response result = bodyBuilder.build();
                // If either the request or the response asks to close, this connection takes no
                // further exchanges.
                if ("close".equalsIgnoreCase(result.request.headers.get("Connection"))
                        || "close".equalsIgnoreCase(Response.header("Connection", result))) {
                    codec.getConnection().noNewExchanges$okhttp();
                }
                // 204 and 205 must carry no body. For example, a 204 with Content-Length 10 throws
                // "HTTP 204 had non-zero Content-Length: 10", while a length of 0 or an unknown -1
                // passes.
                if (code == 204 || code == 205) {
                    ResponseBody body = result.body;
                    long contentLength;
                    if (body != null) {
                        contentLength = body.contentLength();
                    } else {
                        contentLength = -1L;
                    }
                    if (contentLength > 0L) {
                        StringBuilder message = new StringBuilder("HTTP ").append(code)
                                .append(" had non-zero Content-Length: ");
                        ResponseBody reportedBody = result.body;
                        Long reportedLength;
                        if (reportedBody != null) {
                            reportedLength = reportedBody.contentLength();
                        } else {
                            reportedLength = null;
                        }
                        throw new ProtocolException(message.append(reportedLength).toString());
                    }
                }
                return result;
            } catch (IOException e) {
                // The send failure is thrown as the root cause, with the read failure attached as
                // suppressed.
                if (sendRequestException != null) {
                    ExceptionsKt.addSuppressed(sendRequestException, e);
                    throw sendRequestException;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including a checked IOException, even though
            // intercept declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable escapes without wrapping; the
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
