/*
 * When run, fetches LifecycleCallbacks from Modules and calls onStop on it; Modules must already
 * be installed, or get throws.
 */
package app.di2;

import net.dordaren.common.DordarenApplication;

import app.core2.LifecycleCallbacks;

public final class StartupTask implements Runnable {

  @Override
  public final void run() {
    boolean isDebug = DordarenApplication.initialized;
    LifecycleCallbacks lifecycleCallbacks = Modules.get(LifecycleCallbacks.class);
    lifecycleCallbacks.onStop();
  }
}
