package app.io.buffer;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import okio.AsyncTimeout;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Wraps a source so that close and each read run between timeout.enter() and timeout.exit(), with
 * the timeout's exception thrown when exit() reports that the timeout fired.
 */
public final class TimeoutSource implements Source {
    public final AsyncTimeout timeout;
    public final Source source;

    public TimeoutSource(AsyncTimeout timeout, Source source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public final void close() {
        try {
            Source source = this.source;
            AsyncTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    source.close();
                    Unit unit = Unit.INSTANCE;
                } catch (IOException e) {
                    if (timeout.exit()) {
                        throw timeout.access$newTimeoutException(e);
                    }
                    throw e;
                }
            } catch (Throwable th) {
                // exit() also runs when the call throws, before the throwable propagates.
                timeout.exit();
                throw th;
            }
            if (timeout.exit()) {
                throw timeout.access$newTimeoutException(null);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            Source source = this.source;
            AsyncTimeout timeout = this.timeout;
            timeout.enter();
            long bytesRead;
            try {
                try {
                    bytesRead = source.read(sink, byteCount);
                } catch (Exception e) {
                    // Only I/O failures can be turned into a timeout exception.
                    if (e instanceof IOException && timeout.exit()) {
                        throw timeout.access$newTimeoutException((IOException) e);
                    }
                    throw e;
                }
            } catch (Throwable th) {
                timeout.exit();
                throw th;
            }
            // Even after a normal read, a fired timeout discards the read count and throws instead.
            if (timeout.exit()) {
                throw timeout.access$newTimeoutException(null);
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
