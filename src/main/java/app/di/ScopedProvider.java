package app.di;

public final class ScopedProvider<T> implements Provider<T> {
  // Marks a value that has not been computed yet.
  public static final Object UNINITIALIZED = new Object();

  public volatile TypedProvider delegate;
  /**
   * volatile so that the unlocked read in get sees a value stored by another thread.
   */
  public volatile Object cachedValue;

  /**
   * Wrapping is idempotent. A delegate that already is a ScopedProvider is returned unchanged.
   */
  public static Provider of(TypedProvider delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider typed = new ScopedProvider<>();
    typed.cachedValue = UNINITIALIZED;
    typed.delegate = delegate;
    return typed;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    // Double-checked locking on the cached value.
    Object result = cachedValue;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Read again under the lock, since another thread may have stored the value meanwhile.
        result = cachedValue;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object current = cachedValue;
          // A re-entrant get from inside delegate.get() may already have stored a value. A
          // different result shows a circular dependency.
          if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + current + " & " + result + ". This is likely due to a circular dependency.");
          }
          cachedValue = result;

          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
