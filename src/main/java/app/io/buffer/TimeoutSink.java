/*
 * Applies an okio AsyncTimeout to each operation on a wrapped Sink. close and flush are each timed
 * as one call. write splits the requested count into chunks along the source buffer's segments and
 * times each chunk on its own, so the deadline applies per chunk and not to the whole write. Every
 * operation rethrows checked exceptions unchecked through sneakyThrow.
 */
package app.io.buffer;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import okio.AsyncTimeout;
import okio.Buffer;
import okio.Segment;
import okio.Sink;
import okio.Timeout;

/**
 * Wraps a sink so that close, flush and each write chunk run between timeout.enter() and
 * timeout.exit(), with the timeout's exception thrown when exit() reports that the timeout fired.
 */
public final class TimeoutSink implements Sink {
    /**
     * The same timeout is shared by all three operations and returned from timeout(), so settings
     * made through that object apply here.
     */
    public final AsyncTimeout timeout;
    public final Sink sink;

    public TimeoutSink(AsyncTimeout timeout, Sink sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

    @Override
    public final void close() {
        try {
            Sink sink = this.sink;
            AsyncTimeout timeout = this.timeout;
            // exit() also runs when the call throws, before the throwable propagates.
            timeout.enter();
            try {
                try {
                    sink.close();
                    Unit unit = Unit.INSTANCE;
                } catch (Exception e) {
                    // Only I/O failures can be turned into a timeout exception.
                    if (e instanceof IOException && timeout.exit()) {
                        // The original IOException becomes the cause of the timeout exception.
                        throw timeout.access$newTimeoutException((IOException) e);
                    }
                    throw e;
                }
            } catch (Throwable th) {
                timeout.exit();
                throw th;
            }
            // Even after a normal return, a fired timeout replaces success with the timeout's
            // exception.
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

    /**
     * Unlike close and write, the inner block here catches only IOException, so other exceptions
     * go straight to the outer catch, which still calls exit().
     */
    @Override
    public final void flush() {
        try {
            Sink sink = this.sink;
            AsyncTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    sink.flush();
                    Unit unit = Unit.INSTANCE;
                } catch (IOException e) {
                    if (timeout.exit()) {
                        throw timeout.access$newTimeoutException(e);
                    }
                    throw e;
                }
            } catch (Throwable th) {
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
    public final String toString() {
        return "AsyncTimeout.sink(" + this.sink + ')';
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            // A negative count, or one larger than the buffered bytes, throws before anything is
            // written or any timeout is entered.
            if (byteCount < 0 || byteCount > source.size()) {
                throw new ArrayIndexOutOfBoundsException("size=" + source.size() + " offset=0 byteCount=" + byteCount);
            }
            while (true) {
                long chunkSize = 0;
                // The loop ends once byteCount reaches 0, and a count of 0 returns without
                // entering the timeout.
                if (byteCount <= 0) {
                    return;
                }
                // head is non-null here because byteCount is positive and no larger than the bytes
                // left in source.
                Segment segment = source.head;
                Intrinsics.checkNotNull(segment);
                // Write at most 64 KiB per timed chunk, ending on a segment boundary.
                while (true) {
                    if (chunkSize >= 65536) {
                        break;
                    }
                    // The cap is tested before each segment is added, so a chunk ends at the first
                    // segment boundary at or past 65536 bytes, or at byteCount. Example: with
                    // 8192-byte segments and a byteCount of 100000, eight segments give 65536 and
                    // the loop breaks. The next pass needs only 34464, which five segments reach,
                    // so that chunk is trimmed to 34464.
                    chunkSize += segment.limit - segment.pos;
                    if (chunkSize >= byteCount) {
                        chunkSize = byteCount;
                        break;
                    }
                    segment = segment.next;
                    Intrinsics.checkNotNull(segment);
                }
                Sink sink = this.sink;
                AsyncTimeout timeout = this.timeout;
                timeout.enter();
                try {
                    try {
                        // Under the okio Sink contract this removes chunkSize bytes from source,
                        // so the next pass starts again at the new head.
                        sink.write(source, chunkSize);
                        Unit unit = Unit.INSTANCE;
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
                if (timeout.exit()) {
                    throw timeout.access$newTimeoutException(null);
                }
                // The count goes down only after a chunk succeeds, so if a later chunk throws, the
                // earlier chunks stay written.
                byteCount -= chunkSize;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
