/*
 * Base for milestone achievements that unlock once a day count reaches a threshold set by each
 * subclass. The constructor derives two preference keys from the name. onRefresh loads today's
 * meal progress asynchronously, reads its target field as the day count and compares it with
 * getDaysRequired.
 */
package app.achievements;

import android.os.Bundle;

import java.time.LocalDate;

import app.analytics.ErrorReporter;
import app.callback.TaskCallback;
import app.core2.AsyncRequestPresenter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.stats.MealsChartLoader;
import app.stats.StatsValue;
import model.achievement.PendingAchievement;

public abstract class DaysAchievement extends PendingAchievement {
  public DaysAchievement(String name) {
    this.name = name;
    // Keys are the name plus a suffix in the "achievements" group, so two instances built with the
    // same name share stored state; the defaults are false and 0.
    seen = new AppPreferences.PrefKey<>(name.concat("_seen"), Boolean.class, Boolean.FALSE, "achievements");
    unlockedAt = new AppPreferences.PrefKey<>(name.concat("_unlocked_at"), Long.class, Long.valueOf(0L), "achievements");
  }


  public abstract int getDaysRequired();

  public abstract int getQuoteRes();

  public abstract int getTitleRes();

  public abstract int getIconRes();

  @Override public final void onRefresh() {
    MealsChartLoader.MealsRequest request = new MealsChartLoader.MealsRequest(LocalDate.now());
    Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(request, new TaskCallback() {
      @Override public void onStart() {

      }

      @Override public void onFinish() {

      }

      @Override public void onSuccess(StatsValue result) {
        int totalDays = ((MealsChartLoader.MealsProgress) result).target;

        // Example: with 30 required, a target of 29 does nothing and 30 unlocks. The isUnlocked
        // check keeps a later refresh from overwriting the stored time or logging the event again.
        if (totalDays >= getDaysRequired() && !isUnlocked()) {
          AppPreferences.write(unlockedAt, System.currentTimeMillis());

          Bundle params = new Bundle();
          params.putString("analytics_name", name);
          ErrorReporter.logEvent(params, "unlocked");

          notifyObservers();
        }
      }
    });
  }
}
