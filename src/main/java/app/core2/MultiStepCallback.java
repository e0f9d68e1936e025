/*
 * Handles a list result in one of two ways, chosen by step. In step 0 the target is a DrinkCache:
 * its drinkByDrinkId map is filled from the Drink items and its observers are notified. In any
 * other step the target is a StatsOverviewFragment, and its tag groups are loaded with the items
 * passed on in a PeriodResultHandler.
 */
package app.core2;

import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.Drink;
import app.journal.PeriodResultHandler;
import app.journal.StatsOverviewFragment;

public final class MultiStepCallback implements ResultListener {
   public final int step;
   public final Object target;

   public MultiStepCallback(int step, Object target) {
      this.step = step;
      this.target = target;
   }

   @Override
   public final void onResult(Object result) {
      int step = this.step;
      Object target = this.target;
      switch(step) {
      case 0:
         DrinkCache cache = (DrinkCache)target;
         Iterator iterator = ((List)result).iterator();

         while(iterator.hasNext()) {
            Drink drink = (Drink)iterator.next();
            // put overwrites, so when two drinks share an id the later one wins.
            cache.drinkByDrinkId.put(drink.getId(), drink.getPredefinedDrink());
         }

         int defaultKey = DrinkCache.DEFAULT_CACHE_KEY;
         cache.notifyObservers();
         break;
      default:
         List items = (List)result;
         StatsOverviewFragment fragment = (StatsOverviewFragment)target;
         // If the host is not active, nothing is loaded and the items are dropped.
         if (fragment.isHostActive()) {
            fragment.dataManager.loadTagGroups(new PeriodResultHandler(this, items));
         }
      }

   }
}
