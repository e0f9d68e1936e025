package app.io.buffer;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a source so that close and each read run between timeout.h() and timeout.i(), with the
 * exception from timeout.k thrown when timeout.i() reports true.
 */
public final class TimeoutSource implements y_2 {
    public final x_2 timeout;
    public final n_2 source;

    public TimeoutSource(x_2 timeout, n_2 source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public final void close() {
        try {
            n_2 source = this.source;
            x_2 timeout = this.timeout;
            timeout.h();
            try {
                try {
                    source.close();
                    Unit unit = Unit.INSTANCE;
                } catch (IOException e) {
                    if (timeout.i()) {
                        throw timeout.k(e);
                    }
                    throw e;
                }
            } catch (Throwable th) {
                // timeout.i() also runs when the call throws, before the throwable propagates.
                timeout.i();
                throw th;
            }
            if (timeout.i()) {
                throw timeout.k(null);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final z_2 h() {
        return this.timeout;
    }

    @Override
    public final long H(e_2 sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            n_2 source = this.source;
            x_2 timeout = this.timeout;
            timeout.h();
            long bytesRead;
            try {
                try {
                    // Reads always request a fixed chunk of 8192 bytes.
                    bytesRead = source.H(sink, 8192L);
                } catch (Exception e) {
                    // Only I/O failures can be turned into a timeout exception.
                    if (e instanceof IOException && timeout.i()) {
                        throw timeout.k((IOException) e);
                    }
                    throw e;
                }
            } catch (Throwable th) {
                timeout.i();
                throw th;
            }
            // Even after a normal read, a true result from timeout.i() discards the read count and
            // throws instead.
            if (timeout.i()) {
                throw timeout.k(null);
            }
            return bytesRead;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        return "AsyncTimeout.source(" + this.source + ')';
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
