/*
 * Computes fasting schedule times: the next and previous scheduled starts around a given moment, a
 * readable end-time message, and whether a new fast may begin now. checkCanStartFast builds the
 * current scheduled window from findPreviousStartDateTime, then loads that day's fasts
 * asynchronously and answers only through the listener.
 */
package app.util2;

import android.content.Context;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;
import fasting.FastingSchedule;
import fasting.TimerData;

import net.dordaren.R;
import net.dordaren.data.entities.DateTimeRange;
import net.dordaren.data.entities.Fast;

public final class FastTimes {
  public static final LocalTime DEFAULT_START_TIME = LocalTime.of(20, 0);

  /**
   * Newest first. reversed() flips both keys, so the latest end date comes first and ties go to
   * the latest start. A running fast, which has no end date, comes first.
   */
  public static final Comparator<Fast> FAST_ORDER =
      Comparator.comparing(new FastEndDateGetter(), Comparator.nullsLast(Comparator.naturalOrder()))
                .thenComparing(new FastStartDateGetter())
                .reversed();


  /**
   * Begins at today's scheduled time and steps forward a day until the candidate is not before now
   * and falls on a scheduled day, so a start exactly at now counts. Example: with Monday and
   * Thursday at 20:00 and now Monday 21:00, Monday has passed, so Thursday 20:00 is returned. An
   * empty day set is reported and replaced by Monday, which keeps the loop finite.
   */
  public static LocalDateTime findNextStartDateTime(FastingSchedule schedule, LocalDateTime now) {
    Set<DayOfWeek> days = schedule.days;

    LocalTime startTime = schedule.startTime;
    if (days.isEmpty()) {
      ErrorReporter.report(new RuntimeException("Days of week is empty. Should not happen!"));

      days = new HashSet<>(Collections.singleton(DayOfWeek.MONDAY));
    }

    LocalDateTime startDateTime;
    for (startDateTime = now.with(startTime); ; startDateTime = startDateTime.plusDays(1)) {
      if (!startDateTime.isBefore(now) && days.contains(startDateTime.getDayOfWeek())) {
        break;
      }
    }

    return startDateTime;
  }

  /**
   * Mirrors findNextStartDateTime but steps backward, and the candidate must be strictly before
   * now, so a start exactly at now yields the previous scheduled day.
   */
  public static LocalDateTime findPreviousStartDateTime(FastingSchedule schedule,
      LocalDateTime now) {
    Set<DayOfWeek> days = schedule.days;

    LocalTime startTime = schedule.startTime;
    if (days.isEmpty()) {
      ErrorReporter.report(new RuntimeException("Days of week is empty. Should not happen!"));

      days = new HashSet<>(Collections.singleton(DayOfWeek.MONDAY));
    }

    LocalDateTime startDateTime;
    for (startDateTime = now.with(startTime); ; startDateTime = startDateTime.minusDays(1)) {
      if (startDateTime.isBefore(now) && days.contains(startDateTime.getDayOfWeek())) {
        break;
      }
    }

    return startDateTime;
  }

  /**
   * Returns the same-day text when the end falls on the start date, the next-day text when it
   * falls one day later, and null otherwise. Example: a 20:00 start with 16 hours ends at 12:00
   * the next day, while 40 hours lands two days later and gives null.
   */
  public static String getFastEndText(Context context, int fastingHours, LocalDate startDate, LocalTime startTime) {
    LocalDateTime startDateTime = LocalDateTime.of(startDate, startTime);
    LocalDateTime endDateTime = startDateTime.plusHours(fastingHours);
    if (startDateTime.toLocalDate().equals(endDateTime.toLocalDate())) {
      LocalTime endTime = endDateTime.toLocalTime();
      return context.getString(R.string.it_will_end, TextFormatUtils.wrapInBold(DateFormats.formatTime(context, endTime)));
    } else if (startDateTime.toLocalDate().equals(endDateTime.toLocalDate().minusDays(1))) {
      LocalTime endTime = endDateTime.toLocalTime();
      return context.getString(R.string.it_will_end_next_day, TextFormatUtils.wrapInBold(DateFormats.formatTime(context, endTime)));
    }

    return null;
  }

  /**
   * Answers false at once unless range.isWithin(now) holds for the latest scheduled window. Inside
   * it, any loaded fast that ended within the window and whose progress exceeds 0.3 also gives
   * false.
   */
  public static void checkCanStartFast(LocalDateTime now, FastingSchedule fastingSchedule, final ResultListener<Boolean> listener) {
    final LocalDateTime prevFastStartTime = FastTimes.findPreviousStartDateTime(fastingSchedule, now);
    final DateTimeRange range = new DateTimeRange(prevFastStartTime, TimeUnit.HOURS.toMillis(fastingSchedule.getFastingHours()));

    if (range.isWithin(now)) {
      DataRequests dataRequests = Modules.get(DataRequests.class);
      dataRequests.loadFastsForDate(now.toLocalDate(), new ResultListener<List<Fast>>() {
        @Override public void onResult(List<Fast> fasts) {
          for (Fast fast : fasts) {
            if (fast.getEndDateTime() != null && range.isWithin(fast.getEndDateTime())) {
              TimerData timerData = fast.getTimerData(now);
              if (TimerData.getProgress(timerData.now, timerData.start, timerData.end) > 0.3f) {
                listener.onResult(false);
                return;
              }
            }
          }

          long fastingLength = range.getDuration().toMillis();
          Duration passed = Duration.between(range.getFrom(), now);

          // Example: for a 16-hour window from 20:00, 30% is 4.8 hours, so the answer is true
          // until 00:48 and false after that.
          if (passed.toMillis() < fastingLength * 0.3f) {
            listener.onResult(true); // If less than X% of previous fast has passed, allow next fast start
          } else {
            listener.onResult(false);
          }
        }
      });
    } else {
      listener.onResult(false);
    }
  }
}
