/*
 * A ValueSupplier whose mode chooses what get() returns, together with static helpers for duration
 * conversion, lazy values, reading a stream into bytes, and filtering compose stack frames before
 * attaching them to a throwable. The two shared instances differ only in mode: 5 yields an int and
 * 6 yields a boolean.
 */
package app.sharing;

import androidx.compose.runtime.tooling.DiagnosticComposeException;

import functional.ValueSupplier;
import app.measurement.EmptyLists;

import com.google.android.gms.internal.measurement.gc_2;
import com.google.android.gms.internal.measurement.je_2;
import com.google.android.gms.internal.measurement.ke_2;

import androidx.compose.runtime.tooling.ComposeStackTrace;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.collections.ArraysKt;

public class EagerStart implements ValueSupplier {
    public static final EagerStart INT_SUPPLIER = new EagerStart(5);
    public static final EagerStart BOOLEAN_SUPPLIER = new EagerStart(6);

    /**
     * Selects the branch taken in get() and toString(); in toString, mode 4 names itself as eager
     * sharing and every other mode falls back to the default form.
     */
    public final int mode;

    public EagerStart(int mode) {
        this.mode = mode;
    }

    public static final long convertDuration(long value, TimeUnit sourceUnit, TimeUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow, so 1500 milliseconds converted to seconds gives 1.
        return targetUnit.convert(value, sourceUnit);
    }

    public static final long convertDurationValue(long value, TimeUnit sourceUnit, TimeUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // Performs the same conversion as convertDuration, with the same truncation and
        // saturation.
        return targetUnit.convert(value, sourceUnit);
    }

    /* Skips ignored group keys; key 100 drops the previously kept frame, and stops everything when the frame two ahead has key 1000. */
    public static final ArrayList filterRelevantEvents(ComposeStackTrace dataBundle) {
        int[] ignoredTypes = {201, 202, 204, 206, 207, 125, -127, 126665345, 200};
        List<ComposeStackTraceFrame> list = dataBundle.getFrames();
        int size = list.size();
        ArrayList arrayList = new ArrayList();
        int index = 0;
        // For example, keys [5, 100, 7] keep 5, then the 100 with nothing two ahead removes it,
        // then 7 is kept, giving [7]; with keys [5, 100, 8, 1000] the loop stops at the 100 and
        // returns [5].
        while (index < size) {
            int next = index + 1;
            ComposeStackTraceFrame item = list.get(index);
            if (!ArraysKt.contains(ignoredTypes, item.getGroupKey())) {
                int type = item.getGroupKey();
                if (type != 100) {
                    arrayList.add(item);
                } else {
                    int lookahead = index + 2;
                    if (lookahead < size && list.get(lookahead).getGroupKey() == 1000) {
                        break;
                    }
                    // If no frame has been kept yet, removeLast throws NoSuchElementException.
                    CollectionsKt.removeLast(arrayList);
                }
            }
            index = next;
        }
        return arrayList;
    }

    /**
     * A lazy value of the given thread-safety mode: synchronized, safe publication or none, each
     * computed once by chartFactory.
     */
    public static Lazy create(LazyThreadSafetyMode entryValuable, Function0 chartFactory) {
        return LazyKt.lazy(entryValuable, chartFactory);
    }

    public static Lazy createDefault(Function0 chartFactory) {
        Intrinsics.checkNotNullParameter(chartFactory, "initializer");
        // The single-argument LazyKt.lazy uses synchronized initialization.
        return LazyKt.lazy(chartFactory);
    }

    public static final byte[] readBytes(FileInputStream fileInputStream) throws IOException {
        // Sizes the output buffer to 8192 bytes or the stream's available estimate, whichever is
        // larger; the loop reads until read returns -1, and the stream is left open for the caller
        // to close.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
        byte[] buffer = new byte[8192];
        for (int read = fileInputStream.read(buffer); read >= 0; read = fileInputStream.read(buffer)) {
            byteArrayOutputStream.write(buffer, 0, read);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }

    /* Adds a DiagnosticComposeException built from the supplied data as suppressed, unless one is already attached. */
    public static final boolean attachDiagnostics(Throwable throwable, Function0 chartFactory) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        List<Throwable> suppressed = Arrays.asList(throwable.getSuppressed());
        int size = suppressed.size();
        boolean attached = false;
        for (int i = 0; i < size; i++) {
            if (suppressed.get(i) instanceof DiagnosticComposeException) {
                // An existing diagnostic means nothing is added and the result is false, so
                // repeated calls on one throwable attach at most one DiagnosticComposeException.
                return false;
            }
        }
        Throwable diagnostic;
        try {
            ComposeStackTrace dataBundle = (ComposeStackTrace) chartFactory.invoke();
            // A null or empty trace attaches nothing and the method returns false.
            if (dataBundle != null && !dataBundle.getFrames().isEmpty()) {
                attached = true;
            }
            if (attached) {
                Intrinsics.checkNotNull(dataBundle);
                diagnostic = new DiagnosticComposeException(dataBundle);
            } else {
                diagnostic = null;
            }
        } catch (Throwable failure) {
            // A supplier failure is attached as suppressed in place of the diagnostic; when invoke
            // is what throws, attached is still false.
            diagnostic = failure;
        }
        if (diagnostic != null) {
            throwable.addSuppressed(diagnostic);
        }
        return attached;
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 5: {
                List list = EmptyLists.EMPTY;
                // Mode 5 narrows the fetched value to int and boxes it; any other mode, including
                // BOOLEAN_SUPPLIER's 6, returns a Boolean.
                return (int) gc_2.G.get().u0();
            }
            default: {
                boolean enabled = ((ke_2) je_2.G.q.q).a();
                return new Boolean(enabled);
            }
        }
    }

    public String toString() {
        switch (this.mode) {
            case 4:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }
}
