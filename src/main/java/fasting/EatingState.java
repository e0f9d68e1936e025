/*
 * Represents the eating window from startTime to endTime as seen at the moment held in data; timer
 * data spans that window, and withTime keeps the window while moving the moment.
 */
package fasting;

import java.time.LocalDateTime;

public final class EatingState extends FastingState {

    public final LocalDateTime startTime;
    public final LocalDateTime endTime;

    public EatingState(LocalDateTime startTime, LocalDateTime endTime, LocalDateTime time) {
        super(time);
        this.endTime = endTime;
        this.startTime = startTime;
    }

    @Override
    public String getKey() {
        return "eating_data";
    }

    @Override
    public TimerData getTimerData() {
        return new TimerData((LocalDateTime) data, startTime, endTime);
    }

    @Override
    public boolean hasCrossedSince(FastingState state) {
        EatingState eatingData = (EatingState) state;

        // A crossing means endTime lay ahead of one snapshot and behind the other, e.g. end 12:00
        // with snapshots 11:58 and 12:03.
        var previousPassed = eatingData.endTime.isBefore((LocalDateTime) eatingData.data);
        var currentPassed = endTime.isBefore((LocalDateTime) data);

        return previousPassed != currentPassed;
    }

    @Override
    public FastingState withTime(LocalDateTime time) {
        return new EatingState(startTime, endTime, time);
    }
}
