/*
 * Backs the meal-times setting. It reads and writes the enabled preference, updates the reminder
 * view and screen, and notifies observers when the setting changes. It also resolves a stored
 * value into a time of day, treating the current date differently from other dates.
 */
package app.core2;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Collections;
import java.util.List;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.settings2.AppSetting;
import app.store.DateTimeValue;
import app.util2.SharedLock;

public class MealTimesPresenter extends BaseController implements TimeSettings {
   @Override
   public final boolean isEnabled() {
      return AppPreferences.read(AppPreferences.areMealTimesEnabled);
   }

   @Override
   public final void setEnabled(boolean enabled) {
      // The preference is written before notifyObservers, so listeners read the new value.
      AppPreferences.write(AppPreferences.areMealTimesEnabled, enabled);
      Modules.get(ReminderSettingsView2.class).setCount(enabled ? 1 : 2);
      Modules.get(ScreenView.class).showError(AppSetting.MEAL_TIMES);
      notifyObservers();
   }

   @Override
   public final LocalTime resolveTime(LocalDateTime dateTime, Object value) {
      // On the current date, a value equal to SharedLock.LOCK resolves to now. On any other date,
      // LOCK resolves to the time held by the reminder view. Otherwise a DateTimeValue gives its
      // own time, and any other type is reported and falls back to now.
      boolean isToday = LocalDate.now().equals(dateTime.toLocalDate());
      Object marker = SharedLock.LOCK;
      if (isToday) {
         if (marker.equals(value)) {
            return LocalTime.now();
         }
         if (value instanceof DateTimeValue) {
            DateTimeValue breakfast = DateTimeValue.BREAKFAST;
            // When the value equals the DateTimeValue that dateTime's own time maps to, the
            // current time is returned instead of the value's fixed time.
            if (DateTimeValue.fromTime(LocalTime.from(dateTime)).equals(value)) {
               return LocalTime.now();
            }
            return ((DateTimeValue) value).time;
         }
         ErrorReporter.report(new RuntimeException("Object is of unknown type. Should not happen!"));
         return LocalTime.now();
      }
      if (marker.equals(value)) {
         return Modules.get(ReminderSettingsView2.class).getTime();
      }
      if (value instanceof DateTimeValue) {
         return ((DateTimeValue) value).time;
      }
      ErrorReporter.report(new RuntimeException("Object is of unknown type. Should not happen!"));
      return LocalTime.now();
   }

   @Override
   public final List<Presenter> getDependencies() {
      // There are no dependencies, and the list returned is Java's immutable empty list.
      return Collections.EMPTY_LIST;
   }

   @Override
   public final void refresh() {
      // refresh repeats the screen update and observer notification that setEnabled does, but
      // without writing the preference or changing the reminder count.
      Modules.get(ScreenView.class).showError(AppSetting.MEAL_TIMES);
      notifyObservers();
   }
}
