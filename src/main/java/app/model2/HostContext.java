package app.model2;

import android.content.Context;

/**
 * Contract for hosts that provide an Android {@link Context}
 * and report whether they are active.
 */
public interface HostContext {
	/**
	 * Returns the context instance.
	 *
	 * @return The Android Context
	 */
	Context getHostContext();

	/**
	 * Returns whether the host is active.
	 */
	boolean isHostActive();
}
