/*
 * Keeps one blocking event loop per thread, created on first use.
 */
package app.analytics;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.BlockingEventLoop;

public final class EventLoopHolder {
    public static final ThreadLocal<EventLoop> loop = new ThreadLocal<>();

    // Lazily creates the event loop bound to the current thread.
    public static EventLoop current() {
        ThreadLocal<EventLoop> loop = EventLoopHolder.loop;
        EventLoop eventLoop = loop.get();
        // Each thread has its own slot, so a loop is never shared across threads and later calls
        // on the same thread reuse the stored one.
        if (eventLoop == null) {
            eventLoop = new BlockingEventLoop(Thread.currentThread());
            loop.set(eventLoop);
        }
        return eventLoop;
    }
}
