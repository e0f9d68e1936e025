/*
 * Holds two untyped values and serves two unrelated jobs. As an AsyncFunction it closes an image
 * reader and its surface and returns the reader's close future. As a BackgroundQuery it loads all
 * filter rows from a local store and maps them with the filter. Each method casts first and second
 * to its own types, so an instance must be built with the pair that the called method expects.
 */
package app.core2;

import androidx.camera.core.impl.DeferrableSurface;

import app.callbacks.BackgroundQuery;
import app.filters.EntityFilter;
import app.listeners.DispatchingCallback;
import app.ui.binding.UtilsHelper;

import camerax.ClosableImageReader;
import camerax.impl.StaticSurface;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class DeferredOperations implements BackgroundQuery, AsyncFunction {
    /**
     * For apply, first is a ClosableImageReader; for run, it is a LocalStore. A value of the other
     * kind fails with a ClassCastException.
     */
    public final Object first;

    /**
     * For apply, second is a StaticSurface; for run, it is an EntityFilter.
     */
    public final Object second;

    public DeferredOperations(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        ClosableImageReader reader = (ClosableImageReader) this.first;
        DeferrableSurface surface = (StaticSurface) this.second;
        Void v = (Void) obj;
        // The reader is closed before the surface is released, and the returned future comes from
        // that same reader.
        reader.close();
        surface.a();
        return reader.closeFuture();
    }

    @Override
    public Object run() {
        LocalStore store = (LocalStore) this.first;
        EntityFilter filter = (EntityFilter) this.second;
        // Each row from the filter DAO goes through a DispatchingCallback built with the stored
        // filter.
        return UtilsHelper.mapNotNull(store.database.filterDao().getAll(), new DispatchingCallback(11, filter));
    }
}
