// Stand-in for the listener list of WorkManager's Processor (its lock and outer execution
// listeners are private in the served work-runtime): the listeners told when a work ends, guarded
// by one lock.
package work;

import androidx.work.impl.ExecutionListener;

import java.util.ArrayList;

public final class ListenerHub {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
}
