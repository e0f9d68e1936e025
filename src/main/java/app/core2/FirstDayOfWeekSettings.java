/*
 * Settings contract for reading and changing the first day of the week, with observer
 * registration.
 */
package app.core2;

import java.time.DayOfWeek;
import java.util.ArrayList;

import anonymization.ObserverRegistry;

public interface FirstDayOfWeekSettings extends ObserverRegistry {
   ArrayList getWeekDayItems();

   DayOfWeek getFirstDayOfWeek2();

   void setFirstDayOfWeek(DayOfWeek dayOfWeek);
}
