package app.collections;

/**
 * Wraps an optional exception; two shared instances are created unless caching is disabled.
 */
public final class CachedException {

  public static CachedException DISABLED;

  public static CachedException TRACE;

  static {
    // With caching disabled, both shared instances stay null, so callers must check before use.
    if (CacheSettings.DISABLE_CACHING) {
      DISABLED = null;
      TRACE = null;
    } else {
      DISABLED = new CachedException(false, null);
      TRACE = new CachedException(true, null);
    }
  }

  public final Throwable cause;

  public CachedException(boolean childId, RuntimeException cause) {
    this.cause = cause;
  }
}
