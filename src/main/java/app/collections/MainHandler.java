package app.collections;

import android.os.Handler;
import android.os.Looper;

/**
 * A {@link Handler} bound to the given looper.
 */
public final class MainHandler extends Handler {
  /**
   * Messages posted through this handler run on the given looper's thread.
   */
  public MainHandler(Looper looper) {
    super(looper);
  }
}
