package app.ui3;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;

import app.ui4.Marker;

/**
 * Reuses Marker objects per concrete class. Pooled objects come back in whatever state they were
 * recycled with, so callers must reset them.
 */
public final class ObjectPool {
  public HashMap poolsByClass = new HashMap();

  public static interface ObjectFactory<T extends Marker> {
    Marker create();
  }

  /**
   * A pooled object of the class if there is one, else a new one from the factory. The factory is
   * raw, as the callbacks that create presenters serve several pools.
   */
  public final <T extends Marker> T obtain(Class<T> clazz, ObjectFactory factory) {
    HashMap pools = this.poolsByClass;
    ArrayDeque deque = (ArrayDeque) pools.get(clazz);
    if (deque == null) {
      deque = new ArrayDeque();
      pools.put(clazz, deque);
    }
    Marker object = (Marker) deque.poll();
    return (T) (object == null ? factory.create() : object);
  }

  public final <T extends Marker> void recycleAll(List<T> list) {
    for (T t : list) {
      this.recycle(t);
    }
  }

  /**
   * Keyed by the runtime class, so a subclass instance is returned only by obtain with that
   * subclass. null is ignored. Recycling the same object twice lets obtain hand it out twice.
   */
  public final <T extends Marker> void recycle(T obj) {
    HashMap pools = this.poolsByClass;
    if (obj != null) {
      Class clazz = obj.getClass();
      ArrayDeque deque = (ArrayDeque) pools.get(clazz);
      if (deque == null) {
        deque = new ArrayDeque();
        pools.put(clazz, deque);
      }
      deque.add(obj);
    }
  }
}
