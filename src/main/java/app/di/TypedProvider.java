package app.di;

/** Provider type that {@link ScopedProvider} wraps. */
public interface TypedProvider<T> extends Provider<T> {}
