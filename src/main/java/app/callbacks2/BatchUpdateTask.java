/*
 * Packs two untyped values that three callback interfaces read in different ways, so what first
 * and second hold depends on which method the caller uses. execute reads them as database access
 * and an entity list, refresh as a component and an array of refreshables, and attachCompleter as
 * an atomic reference and a tag string.
 */
package app.callbacks2;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.callback.Action;
import app.callback.Refreshable;
import app.core2.AppComponent;
import app.core2.AppDatabaseAccess;
import app.ui.binding.UtilsHelper;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class BatchUpdateTask implements CallbackToFutureAdapter.Resolver, Refreshable, Action {
    public final Object first;
    public final Object second;

    public BatchUpdateTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // app.callback.Action
    public final void execute() {
        AppDatabaseAccess appDatabaseAccess = (AppDatabaseAccess) this.first;
        // Each group that UtilsHelper.groupByClass returns is saved with its own saveEntities
        // call, one after another on the calling thread.
        Iterator it = UtilsHelper.groupByClass((List) this.second).iterator();
        while (it.hasNext()) {
            appDatabaseAccess.saveEntities((List) it.next());
        }
    }

    @Override // app.callback.Refreshable
    public final void refresh() {
        AppComponent appComponent = (AppComponent) this.first;
        Refreshable[] refreshableArr = (Refreshable[]) this.second;
        int flags = AppComponent.DEFAULT_INDEX;
        appComponent.refreshAll(refreshableArr);
    }

    @Override // CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((AtomicReference) this.first).set(completer);
        // Stores the completer so other code can finish the future later; the returned label only
        // names the future, e.g. tag "load" gives "load-cancellation".
        return ((String) this.second) + "-cancellation";
    }
}
