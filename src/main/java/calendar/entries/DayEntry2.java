/*
 * Value object for one calendar day's chart data, with equality and hashing over every field.
 */
package calendar.entries;

import java.time.LocalDate;

import app.chart.ChartData;

public final class DayEntry2 implements ChartData {
   public boolean isLocked;
   public boolean isSynced;
   public boolean hasNote;
   public boolean hasPhotos;
   public int rating;
   public LocalDate date;
   public int durationMinutes;
   public int steps;

   public boolean isValid() {
      // Every entry reports itself valid, whatever its fields hold.
      return true;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         DayEntry2 dayEntry = (DayEntry2)o;
         // The date is compared last and dereferenced, so equals on an entry with a null date
         // throws once all other fields match.
         if (this.rating == dayEntry.rating && this.hasPhotos == dayEntry.hasPhotos && this.hasNote == dayEntry.hasNote && this.durationMinutes == dayEntry.durationMinutes && this.steps == dayEntry.steps && this.isSynced == dayEntry.isSynced && this.isLocked == dayEntry.isLocked) {
            return this.date.equals(dayEntry.date);
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // Hashes with the usual 31 multiplier over the same fields equals compares, so equal entries
      // hash alike; a null date throws here.
      int result = this.date.hashCode();
      int hash = result * 31 + this.rating;
      hash = hash * 31 + (this.hasPhotos ? 1 : 0);
      hash = hash * 31 + (this.hasNote ? 1 : 0);
      hash = hash * 31 + this.durationMinutes;
      hash = hash * 31 + this.steps;
      hash = hash * 31 + (this.isSynced ? 1 : 0);
      hash = hash * 31 + (this.isLocked ? 1 : 0);
      return hash;
   }
}
