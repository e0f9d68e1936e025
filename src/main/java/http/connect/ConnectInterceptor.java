/*
 * Opens the network exchange for a call as one step of an OkHttp interceptor chain. Under the
 * call's lock it checks that the call can take a new exchange. It then finds a connection using
 * the chain's timeouts and wraps the connection's codec in an Exchange registered on the call.
 * Finally it marks both bodies open and passes the request on with that exchange attached.
 */
package http.connect;

import okhttp3.internal.http.ExchangeCodec;
import okhttp3.internal.http.RealInterceptorChain;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import okhttp3.internal.connection.RouteException;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.connection.RealCall;

import kotlin.Unit;

public final class ConnectInterceptor implements Interceptor {
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain0) {
        RealInterceptorChain chain = (RealInterceptorChain) chain0;
        try {
            RealCall realCall = chain.call;

            // Under the call's lock, this fails if the call was released or if an earlier exchange
            // still has a request or response body open.
            synchronized (realCall) {
                if (!realCall.expectMoreExchanges) {
                    throw new IllegalStateException("released");
                }
                if (realCall.responseBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                } else if (realCall.requestBodyOpen) {
                    throw new IllegalStateException("Check failed.");
                } else {
                    Unit unit = Unit.INSTANCE;
                }
            }
            ExchangeFinder exchangeFinder = realCall.exchangeFinder;
            Intrinsics.checkNotNull(exchangeFinder);

            OkHttpClient client = realCall.client;

            ExchangeCodec exchangeCodec;
            try {
                // The last argument asks for the more thorough connection health check for every
                // method except GET.
                exchangeCodec = exchangeFinder.findConnection(
                        chain.connectTimeout,
                        chain.readTimeout,
                        chain.writeTimeout,
                        client.retryOnConnectionFailure,
                        !Intrinsics.areEqual(chain.request.method, "GET")
                ).newCodec(client, chain);
            } catch (RouteException e) {
                // Both failure paths record the failure with the finder before rethrowing; a plain
                // IOException is wrapped as a RouteException.
                exchangeFinder.trackFailure(e.getLastConnectException());
                throw e;
            } catch (IOException e) {
                exchangeFinder.trackFailure(e);
                throw new RouteException(e);
            }

            Exchange exchange = new Exchange(
                    realCall,
                    realCall.eventListener,
                    exchangeFinder,
                    exchangeCodec
            );

            // Marking both bodies open under the lock makes a second pass through this interceptor
            // on the same call fail the check above.
            realCall.interceptorScopedExchange = exchange;
            realCall.exchange = exchange;
            synchronized (realCall) {
                realCall.requestBodyOpen = true;
                realCall.responseBodyOpen = true;
            }

            // A call cancelled while connecting stops here with an IOException instead of sending
            // the request.
            if (realCall.canceled) {
                throw new IOException("Canceled");
            }

            return RealInterceptorChain.copy(chain, 0, exchange, null, 61).proceed(chain.request);
        } catch (Throwable thrown) {
            // Every failure, including the RouteException built above, reaches the caller as the
            // same object rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
