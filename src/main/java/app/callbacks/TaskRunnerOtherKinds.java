package app.callbacks;

import app.registry.Registry;
import java.util.AbstractMap;
import java.util.Iterator;
import app.registry.RegistryEntry;

/**
 * A kind of TaskRunner that nothing in this version of the app creates: it names app.registry.Registry and RegistryEntry, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class TaskRunnerOtherKinds {
    public final Object target;

    TaskRunnerOtherKinds(Object target) {
        this.target = target;
    }

    public final void run(int i) {
        Object obj = target;
        switch (i) {
        default:
        {
            obj = ((Registry) obj).entries;
            // A null entries map means there is nothing to invoke.
            if(obj != null)
                for(obj = ((AbstractMap) (obj)).values().iterator(); ((Iterator) (obj)).hasNext(); ((RegistryEntry)((Iterator) (obj)).next()).invoke());
            break;
        }
        }
    }
}
