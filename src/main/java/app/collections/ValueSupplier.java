/*
 * Factory whose create() reads the value of the lazy Schedulers.mainDispatcher, casts it to Value
 * and wraps it in a scheduler handle through ProviderFactory. Reading
 * MainDispatcherHolder.mainDispatcher first makes that class initialize beforehand.
 */
package app.collections;

import app.analytics.Value;
import app.functions.Factory;
import app.handles.Handle;
import app.providers.ProviderFactory;

/**
 * Creates the handle for the value of {@link Schedulers#mainDispatcher}.
 */
public final class ValueSupplier implements Factory {

  public static final ValueSupplier INSTANCE = new ValueSupplier();

  @Override
  public final Object create() {
    Handle mainDispatcher = MainDispatcherHolder.mainDispatcher;
    return ProviderFactory.ofScheduler((Value) Schedulers.mainDispatcher.getValue());
  }
}
