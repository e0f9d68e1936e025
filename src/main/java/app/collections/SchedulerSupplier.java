/*
 * Factory whose create() returns Sources.of(3). Reading Schedulers.mainDispatcher beforehand makes
 * Schedulers initialize first.
 */
package app.collections;

import app.functions.Factory;
import app.lazy.LazyValue;
import app.sources.Sources;

/**
 * Creates the value behind {@link Schedulers#mainDispatcher}.
 */
public final class SchedulerSupplier implements Factory {

  public static final SchedulerSupplier INSTANCE = new SchedulerSupplier();

  @Override
  public final Object create() {
    LazyValue mainDispatcher = Schedulers.mainDispatcher;
    return Sources.of(3);
  }
}
