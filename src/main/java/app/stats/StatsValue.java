/*
 * Common contract for stats results, letting callers test any result for invalid and empty states
 * without knowing its concrete type.
 */
package app.stats;

public interface StatsValue {
    boolean isInvalid();

    boolean isEmpty();
}
