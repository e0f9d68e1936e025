/*
 * A ValueSupplier with a mode flag, plus static helpers that unpack a rectangle from two packed
 * longs, close a resource while keeping an earlier failure, and look up a key in parallel hash and
 * key arrays.
 */
package app.sharing;

import com.google.android.gms.internal.measurement.gc_2;

import app.measurement.EmptyLists;
import functional.ValueSupplier;

import arrays.HashArray;

import containers.ContainerHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.util.ConcurrentModificationException;
import java.util.List;

import androidx.compose.ui.geometry.Rect;

public class LazyStart implements ValueSupplier {
    public static final LazyStart INSTANCE = new LazyStart(6);

    public final int mode;

    public LazyStart(int mode) {
        this.mode = mode;
    }

    public String toString() {
        switch (mode) {
            case 4:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    /* Both longs pack two floats: high 32 bits are x, low 32 bits are y. */
    public static final Rect unpackRect(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (offset & 4294967295L));
        // The size's x and y are the width and height, added to left and top; for example, offset
        // (2, 3) with size (4, 5) gives Rect(2, 3, 6, 8).
        return new Rect(left, top, Float.intBitsToFloat((int) (size >> 32)) + left, Float.intBitsToFloat((int) (size & 4294967295L)) + top);
    }

    public static final void closeSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier failure, a close failure propagates; otherwise it is added to
                // cause as suppressed and not thrown, so the original failure stays primary. A
                // null closeable does nothing.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeFailure) {
                    cause.addSuppressed(closeFailure);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /* Binary search by hash, then scans neighbours with the same hash for an equal key; returns the complement of the insertion point when absent. */
    public static final int indexOf(HashArray array, Object key, int hash) {
        int size = array.size;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = ContainerHelpers.binarySearch(size, hash, array.hashes);
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range index during the search is reported as a
            // ConcurrentModificationException.
            throw new ConcurrentModificationException();
        }
        // A negative search result is returned unchanged.
        if (index < 0 || Intrinsics.areEqual(key, array.keys[index])) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && array.hashes[end] == hash; end++) {
            if (Intrinsics.areEqual(key, array.keys[end])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && array.hashes[i] == hash; i--) {
            if (Intrinsics.areEqual(key, array.keys[i])) {
                return i;
            }
        }
        // end is one past the run of equal hashes, so its complement points after that run; for
        // example, hashes [1, 5, 5, 9] with no matching key for hash 5 return ~3, which is -4.
        return ~end;
    }

    @Override
    public Object get() {
        List list = EmptyLists.EMPTY;
        return gc_2.G.get().q();
    }

    /* Rethrows any throwable without declaring it, as the close above declares no checked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
