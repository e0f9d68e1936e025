/*
 * Makes only achievements that are not yet unlocked eligible, and final keeps subclasses from
 * changing that rule.
 */
package model.achievement;

public abstract class PendingAchievement extends Achievement {

    @Override
    public final boolean isEligible() {
        return !isUnlocked();
    }
}
