/*
 * Loads the fast records stored for one calendar day, converts each to its entity form and returns
 * them as a list sorted by FastTimes.FAST_ORDER. The date is split into year, month and day
 * numbers because that is what the DAO query takes.
 */
package app.core2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import app.data.store.FastDao;
import app.data.store.FastEntity;
import app.callback.Loader;
import app.util2.FastTimes;

public final class DayEntryNamesSupplier implements Loader {
   public final AppDatabaseAccess databaseAccess;
   public final LocalDate date;

   public DayEntryNamesSupplier(AppDatabaseAccess databaseAccess, LocalDate date) {
      this.databaseAccess = databaseAccess;
      this.date = date;
   }

   @Override
   public final Object load() {
      FastDao dao = this.databaseAccess.database.fastDao();
      LocalDate date = this.date;
      int year = date.getYear();
      int month = date.getMonthValue();
      int day = date.getDayOfMonth();
      Collection entities = dao.getFromDate(year, month, day);
      ArrayList items = new ArrayList();
      // A null query result still leads to an empty, sorted list being returned, so the caller is
      // not handed null.
      if (entities != null) {
         Iterator iterator = entities.iterator();

         while(iterator.hasNext()) {
            FastEntity entity = (FastEntity)iterator.next();
            items.add(entity.toEntity());
         }
      }

      // Sorting happens after conversion, so the comparator is applied to the converted entities
      // and not to the raw records.
      Collections.sort(items, FastTimes.FAST_ORDER);
      return items;
   }
}
