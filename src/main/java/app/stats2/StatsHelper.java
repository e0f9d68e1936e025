/*
 * Has no members, and constructing it always throws NullPointerException.
 */
package app.stats2;

public final class StatsHelper {
	public StatsHelper() {
		throw null;
	}
}
