package app.sharing;

import androidx.compose.runtime.tooling.DiagnosticComposeException;

import functional.ValueSupplier;
import app.measurement.EmptyLists;

import com.google.android.gms.internal.measurement.gc_2;
import com.google.android.gms.internal.measurement.je_2;
import com.google.android.gms.internal.measurement.ke_2;

import exceptions.ThrowableUtils;

import factories.ChartFactory;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import platform.PlatformSupport;

import time.DurationUnit;

import diagnostics.DataBundle;
import diagnostics.DataItem;

import values.Colored;
import values.Defaults;
import values.EagerValue;
import values.EntryValuable;
import values.LazyValue;
import values.SubscriberValue;

import app.util.ArrayUtils;
import collections.CollectionUtils;

/**
 * The mode decides both get() and toString(): 5 makes get() return an int, and every other mode
 * returns a Boolean. Only mode 4 has its own text.
 */
public class EagerStart implements ValueSupplier {
    public static final EagerStart INT_SUPPLIER = new EagerStart(5);
    public static final EagerStart BOOLEAN_SUPPLIER = new EagerStart(6);

    public final int mode;

    public EagerStart(int mode) {
        this.mode = mode;
    }

    public static final long convertDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    public static final long convertDurationValue(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    /* Skips ignored types; type 100 drops the previously kept item, and stops everything when the item two ahead is 1000. */
    public static final ArrayList filterRelevantEvents(DataBundle dataBundle) {
        int[] ignoredTypes = {201, 202, 204, 206, 207, 125, -127, 126665345, 200};
        List<DataItem> list = dataBundle.items;
        int size = list.size();
        ArrayList arrayList = new ArrayList();
        int index = 0;
        while (index < size) {
            int next = index + 1;
            DataItem item = list.get(index);
            if (!ArrayUtils.contains(ignoredTypes, item.type)) {
                int type = item.type;
                if (type != 100) {
                    arrayList.add(item);
                } else {
                    int lookahead = index + 2;
                    // The check looks two items ahead, not one. Breaking returns what was kept so
                    // far and does not drop anything for this 100.
                    if (lookahead < size && ((DataItem) list.get(lookahead)).type == 1000) {
                        break;
                    }
                    CollectionUtils.removeLast(arrayList);
                }
            }
            index = next;
        }
        return arrayList;
    }

    /**
     * Ordinal 0 builds an EagerValue, 1 a LazyValue and 2 a SubscriberValue, each starting with
     * Defaults.INSTANCE as its value. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public static Colored create(EntryValuable entryValuable, ChartFactory chartFactory) {
        Defaults defaults = Defaults.INSTANCE;
        int ordinal = entryValuable.ordinal();
        if (ordinal == 0) {
            return new EagerValue<>(chartFactory);
        }
        if (ordinal == 1) {
            LazyValue lazyValue = new LazyValue<>(0);
            lazyValue.initializer = chartFactory;
            lazyValue.value = defaults;
            return lazyValue;
        }
        if (ordinal != 2) {
            throw new NoWhenBranchMatchedException();
        }
        SubscriberValue subscriberValue = new SubscriberValue<>();
        subscriberValue.initializer = chartFactory;
        subscriberValue.value = defaults;
        return subscriberValue;
    }

    public static EagerValue createDefault(ChartFactory chartFactory) {
        Intrinsics.checkNotNullParameter(chartFactory, "initializer");
        return new EagerValue<>(chartFactory);
    }

    public static final byte[] readBytes(FileInputStream fileInputStream) throws IOException {
        // available() is only an estimate, so it only sizes the buffer, with 8192 as the minimum.
        // The loop reads until read() returns -1.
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
    public static final boolean attachDiagnostics(Throwable throwable, ChartFactory chartFactory) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        List<Throwable> suppressed = PlatformSupport.IMPLEMENTATION.getSuppressed(throwable);
        int size = suppressed.size();
        boolean attached = false;
        // If one is already attached, the method returns before calling chartFactory. A throwable
        // therefore gets at most one such diagnostic.
        for (int i = 0; i < size; i++) {
            if (suppressed.get(i) instanceof DiagnosticComposeException) {
                return false;
            }
        }
        Throwable diagnostic;
        try {
            DataBundle dataBundle = (DataBundle) chartFactory.create();
            // A null or empty bundle attaches nothing and the method returns false.
            if (dataBundle != null && !dataBundle.items.isEmpty()) {
                attached = true;
            }
            if (attached) {
                Intrinsics.checkNotNull(dataBundle);
                diagnostic = new DiagnosticComposeException(dataBundle);
            } else {
                diagnostic = null;
            }
        } catch (Throwable failure) {
            diagnostic = failure;
        }
        if (diagnostic != null) {
            ThrowableUtils.addSuppressed(throwable, diagnostic);
        }
        return attached;
    }

    @Override
    public Object get() {
        switch (this.mode) {
            case 5: {
                List list = EmptyLists.EMPTY;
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
