/*
 * Has no members, and constructing it always throws NullPointerException.
 */
package app.stats2;

public final class StatsConstants {
    public StatsConstants() {
        throw null;
    }
}
