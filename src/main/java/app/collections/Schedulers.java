/*
 * Static holder of scheduler objects. It holds a lazy main dispatcher produced by
 * SchedulerSupplier, two Sources built from integer arguments, a HandlerScheduler named "main" and
 * the default executor. They are created once, when the class is first used.
 */
package app.collections;

import android.os.Looper;
import app.analytics.Executor;
import app.analytics.Executors;
import app.analytics.Source;
import app.initializers.LazyFactory;
import app.lazy.LazyValue;
import app.scheduling.HandlerScheduler;
import app.sources.Sources;

/**
 * Shared scheduler values.
 */
public final class Schedulers {

  public static final LazyValue mainDispatcher =
      LazyFactory.fromInitializer(SchedulerSupplier.INSTANCE);

  public static final Source backgroundScheduler = Sources.of(2);
  public static final Source computeScheduler = Sources.of(1);
  public static final HandlerScheduler mainHandlerScheduler;
  public static final Executor defaultScheduler;

  static {
    // Looper.getMainLooper() binds the handler to the main thread's looper, whichever thread
    // initializes this class.
    MainHandler handler = new MainHandler(Looper.getMainLooper());
    Looper.getMainLooper();
    mainHandlerScheduler = new HandlerScheduler(handler, "main", false);
    defaultScheduler = Executors.DEFAULT;
  }
}
