package app.analytics;
import statscards.PendingGoalLoadListener;

/**
 * Holds at most one loop per thread in a ThreadLocal. A loop created on one thread is not visible
 * from another.
 */
public final class EventLoopHolder {
    public static final ThreadLocal<PendingGoalLoadListener> loop = new ThreadLocal<>();

    // Lazily creates the event loop bound to the current thread.
    public static PendingGoalLoadListener current() {
        ThreadLocal<PendingGoalLoadListener> loop = EventLoopHolder.loop;
        PendingGoalLoadListener eventLoop = loop.get();
        if (eventLoop == null) {
            eventLoop = new ThreadEventLoop(Thread.currentThread());
            loop.set(eventLoop);
        }
        return eventLoop;
    }
}
