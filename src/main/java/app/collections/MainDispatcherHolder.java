/*
 * Static initialization asks ProviderFactory for a scheduler handle for each Schedulers value.
 * Only the compute scheduler's handle is stored, and it is published under two names.
 */
package app.collections;

import app.handles.Handle;
import app.initializers.LazyFactory;
import app.providers.ProviderFactory;

/**
 * Holds handles created from the {@link Schedulers} values.
 */
public final class MainDispatcherHolder {

  public static final Handle mainDispatcher;
  public static final Handle mainDispatcherAlias;

  static {
    LazyFactory.fromInitializer(ValueSupplier.INSTANCE);
    ProviderFactory.ofScheduler(Schedulers.backgroundScheduler);
    mainDispatcher = ProviderFactory.ofScheduler(Schedulers.computeScheduler);
    // Both fields refer to the same Handle object.
    mainDispatcherAlias = mainDispatcher;
    ProviderFactory.ofScheduler(Schedulers.mainHandlerScheduler);
    ProviderFactory.ofScheduler(Schedulers.defaultScheduler);
  }
}
