package app.sharing;

import factories.ChartFactory;
import runtime.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import values.Colored;
import values.Defaults;
import values.EagerValue;
import values.EntryValuable;
import values.LazyValue;
import values.SubscriberValue;

/**
 * Kotlin's lazy-value factory (synchronized, publication and unsafe modes) as the release
 * build had merged it into EagerStart; EagerStart now hands on to the served standard
 * library. These read library internals known only by their release names, so this file
 * stays out of the build.
 */
final class LazyValueFactoryPart {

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
}
