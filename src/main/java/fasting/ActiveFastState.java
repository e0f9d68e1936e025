/*
 * Represents a fast in progress at one moment, stored in the inherited data field; the fast
 * supplies the timer data, and withTime makes a snapshot for a later moment.
 */
package fasting;

import java.time.LocalDateTime;

import net.dordaren.data.entities.Fast;

public final class ActiveFastState extends FastingState {

    public final Fast fast;

    public ActiveFastState(Fast fast, LocalDateTime time) {
        super(time);
        this.fast = fast;
    }

    @Override
    public String getKey() {
        return "active_fast";
    }

    @Override
    public TimerData getTimerData() {
        return fast.getTimerData((LocalDateTime) data);
    }

    @Override
    public boolean hasCrossedSince(FastingState state) {
        ActiveFastState fastingState = (ActiveFastState) state;

        // Goal 20:00 with previous snapshot 19:59 and current 20:01 gives false then true, so the
        // goal end was crossed.
        var previousPassed = fastingState.fast.getGoalEndDateTime().isBefore((LocalDateTime) fastingState.data);
        var currentPassed = fast.getGoalEndDateTime().isBefore((LocalDateTime) data);

        return previousPassed != currentPassed;
    }

    @Override
    public FastingState withTime(LocalDateTime time) {
        return new ActiveFastState(fast, time);
    }
}
