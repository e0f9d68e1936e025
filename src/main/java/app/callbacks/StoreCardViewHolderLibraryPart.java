package app.callbacks;

import kotlin.Unit;
import scheduler.TaskScheduler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Library code that the release build had merged into StoreCardViewHolder as its kind 1: a
 * scheduler's block counter (block/unblock with a closed flag), built from the scheduler's
 * settings. The served library holds its own; nothing in the app creates it, and its settings
 * class (TaskScheduler.Settings) exists nowhere in the tree, so this file stays out of the build.
 */
final class StoreCardViewHolderLibraryPart {
  public final int kind;

  public final Object second;

  public final Object first;

  /**
   * Kind 1 starts with a block count of zero and the flag false. The settings argument is not
   * stored.
   */
  public StoreCardViewHolderLibraryPart(TaskScheduler.Settings settings) {
    this.kind = 1;
    this.first = new AtomicInteger(0);
    this.second = new AtomicBoolean(false);
  }

  public boolean block() {
    synchronized (this) {
      // Blocking is refused once the flag is true. Otherwise the count goes up by one.
      if (!((AtomicBoolean) second).get()) {
        ((AtomicInteger) first).incrementAndGet();
        return true;
      }
    }
    return false;
  }

  public void unblock() {
    synchronized (this) {
      ((AtomicInteger) first).decrementAndGet();
      // Every unblock must pair with a successful block. Going below zero throws after the
      // decrement, leaving the count at -1.
      if (((AtomicInteger) first).get() < 0) {
        throw new IllegalStateException("Unbalanced call to unblock() detected.");
      }
      Unit unit = Unit.INSTANCE;
    }
  }
}
