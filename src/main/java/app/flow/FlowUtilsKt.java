/*
 * Returns the given value adapter unchanged when its factory reports it is cacheable, and
 * otherwise wraps it in a new CachedValueAdapter.
 */
package app.flow;

import data.adapter.ValueAdapter;

import cache.CachedValueAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FlowUtilsKt {
    public static final <T> ValueAdapter<T> ensureSupported(ValueAdapter<T> valueAdapter) {
        Intrinsics.checkNotNullParameter(valueAdapter, "<this>");
        return valueAdapter.getFactory().isCacheable() ? valueAdapter : new CachedValueAdapter(valueAdapter);
    }
}
