package app.callbacks2;

import app.callback.Loader;
import app.core2.AppDatabaseAccess;

import java.util.concurrent.atomic.AtomicReference;

import net.dordaren.data.entities.NumberScale;

/**
 * load needs AppDatabaseAccess and NumberScale in first and second; n needs AtomicReference and
 * String.
 */
public final class NumberScaleStatusTask implements p4.b_2.c_2, Loader {
    public final Object first;
    public final Object second;

    public NumberScaleStatusTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // app.callback.Loader
    public final Object load() {
        return ((AppDatabaseAccess) this.first).database.numberScaleDao().findByNumberScaleId(((NumberScale) this.second).getId());
    }

    @Override // p4.b_2.c_2
    public final Object n(p4.b_2.a_2 completer) {
        ((AtomicReference) this.first).set(completer);
        // For second "x" this returns "x-status".
        return ((String) this.second) + "-status";
    }
}
