/*
 * Computes water goal streaks. load takes the request date and asks ReminderSettingsView for
 * entries, handing them to DrinkEntryResultHandler together with the date, the flag true and a
 * CountResultCallback that wraps the result callback. createState starts from a result with both
 * streaks at zero.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.ReminderSettingsView;
import app.core2.StatsRequestCallback;
import app.di2.Modules;

public final class WaterGoalDetailStreak extends DrinkEntriesLoader {
  @Override
  public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
    LocalDate localDate = ((WaterGoalDetailRequest) statsRequest).date;
    CountResultCallback countResultCallback = new CountResultCallback(statsRequestCallback);
    Modules.get(ReminderSettingsView.class).loadEntries(new DrinkEntryResultHandler(this, localDate, true, countResultCallback));
  }

  @Override
  public final StatsValue createState(Context context, StatsRequest statsRequest) {
    WaterGoalDetailRequest waterGoalDetailRequest = (WaterGoalDetailRequest) statsRequest;
    return new WaterGoalDetailResult();
  }

  public static final class WaterGoalDetailResult implements StatsValue {
    public int currentStreak = 0;
    public int bestStreak = 0;

    public WaterGoalDetailResult() {}

    public WaterGoalDetailResult(int unused) {}

    @Override
    public final boolean isInvalid() {
      int i = this.currentStreak;
      // Invalid when either streak is negative or the best streak is below the current one; for
      // example, current 3 with best 2 is invalid.
      return i < 0 || this.bestStreak < 0 || this.bestStreak < i;
    }

    @Override
    public final boolean isEmpty() {
      // Never treated as empty, even when both streaks are zero.
      return false;
    }
  }

  public static final class WaterGoalDetailRequest extends StatsRequest {
    public final LocalDate date;

    public WaterGoalDetailRequest(LocalDate localDate) {
      super(StatsDetailType.WATER_GOAL_DETAIL_STREAK, localDate);
      this.date = localDate;
    }
  }
}
