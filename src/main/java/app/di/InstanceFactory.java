package app.di;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.internal.Intrinsics;

/** A provider that returns a presupplied instance. */
public final class InstanceFactory implements TypedProvider {
  public final Object instance;

  public InstanceFactory(WorkDatabase workDatabase) {
    // This constructor rejects a null database. The Object constructor accepts null.
    Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
    instance = workDatabase;
  }

  public InstanceFactory(Object instance) {
    this.instance = instance;
  }

  /** Creates a provider that returns {@code instance} when its {@link #get} method is invoked. */
  public static InstanceFactory of(Object instance) {
    // Unlike the Object constructor, of rejects null.
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceFactory(instance);
  }

  @Override
  public Object get() {
    return instance;
  }
}
