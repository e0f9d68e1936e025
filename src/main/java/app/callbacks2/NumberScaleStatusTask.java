/*
 * Holds two untyped values read differently by its two methods. load reads them as database access
 * and a number scale and looks up the goal with that scale's ID. attachCompleter reads them as an
 * atomic reference and a tag.
 */
package app.callbacks2;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;

import java.util.concurrent.atomic.AtomicReference;

import net.dordaren.data.entities.NumberScale;

public final class NumberScaleStatusTask implements CallbackToFutureAdapter.Resolver, Loader {
    public final Object first;
    public final Object second;

    public NumberScaleStatusTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // app.callback.Loader
    public final Object load() {
        return ((AppDatabaseAccess) this.first).database.numberScaleDao().getGoalByIdOrNull(((NumberScale) this.second).getId());
    }

    @Override // CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((AtomicReference) this.first).set(completer);
        // Publishes the completer for outside code to finish the future; the label, e.g.
        // "scale-status" for tag "scale", only names it.
        return ((String) this.second) + "-status";
    }
}
