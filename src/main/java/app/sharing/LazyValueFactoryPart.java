package app.sharing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.SynchronizedLazyImpl;
import kotlin.LazyThreadSafetyMode;
import kotlin.SafePublicationLazyImpl;
import kotlin.UnsafeLazyImpl;

/**
 * Kotlin's lazy-value factory (synchronized, publication and unsafe modes) as the release
 * build had merged it into EagerStart; EagerStart now hands on to the served standard
 * library. These read SynchronizedLazyImpl and SafePublicationLazyImpl, which the served
 * standard library keeps internal, and UnsafeLazyImpl's private fields, so this file stays out
 * of the build.
 */
final class LazyValueFactoryPart {

    /**
     * Ordinal 0 builds an EagerValue, 1 a LazyValue and 2 a SubscriberValue, each starting with
     * Defaults.INSTANCE as its value. Any other ordinal throws NoWhenBranchMatchedException.
     */
    public static Lazy create(LazyThreadSafetyMode entryValuable, Function0 chartFactory) {
        UNINITIALIZED_VALUE defaults = UNINITIALIZED_VALUE.INSTANCE;
        int ordinal = entryValuable.ordinal();
        if (ordinal == 0) {
            return new SynchronizedLazyImpl<>(chartFactory);
        }
        if (ordinal == 1) {
            SafePublicationLazyImpl lazyValue = new SafePublicationLazyImpl<>(0);
            lazyValue.initializer = chartFactory;
            lazyValue._value = defaults;
            return lazyValue;
        }
        if (ordinal != 2) {
            throw new NoWhenBranchMatchedException();
        }
        UnsafeLazyImpl subscriberValue = new UnsafeLazyImpl<>();
        subscriberValue.initializer = chartFactory;
        subscriberValue._value = defaults;
        return subscriberValue;
    }

    public static SynchronizedLazyImpl createDefault(Function0 chartFactory) {
        Intrinsics.checkNotNullParameter(chartFactory, "initializer");
        return new SynchronizedLazyImpl<>(chartFactory);
    }
}
