/*
 * Represents a finished fast at a given moment; the fast supplies timer data for that moment, and
 * withTime makes the same snapshot at a new time.
 */
package fasting;

import java.time.LocalDateTime;

import net.dordaren.data.entities.Fast;

public final class EndedFastState extends FastingState {

    public final Fast fast;

    public EndedFastState(Fast fast, LocalDateTime time) {
        super(time);
        this.fast = fast;
    }

    @Override
    public String getKey() {
        return "ended_fast";
    }

    @Override
    public TimerData getTimerData() {
        return fast.getTimerData((LocalDateTime) data);
    }

    @Override
    public boolean hasCrossedSince(FastingState state) {
        EndedFastState fastingState = (EndedFastState) state;
        // Reports no crossing for any pair of ended-fast snapshots.
        return false;
    }

    @Override
    public FastingState withTime(LocalDateTime time) {
        return new EndedFastState(fast, time);
    }
}
