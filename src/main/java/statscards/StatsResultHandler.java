/*
 * Turns a water goal result into a drink summary and binds it into the holder's scale item. The
 * result is cast to WaterGoal and summarised with the current volume unit, using the context of
 * the registration's owner as a RelativeLayout. The scale item is then set up on the
 * registration's registry as a ScaleBinding before the model is bound.
 */
package statscards;

import android.widget.RelativeLayout;

import ui.binding.ScaleBinding;

import app.callback.ResultListener;

import app.di2.Modules;
import app.di2.UnitsModule;

import app.model2.Unit;

import app.stats.DrinkWaterGoalStats;

import app.util2.DrinkStats;

import app.ui4.DrinksScaleItem;

public final class StatsResultHandler implements ResultListener {
   public final PendingGoalLoadListener holder;

   public StatsResultHandler(PendingGoalLoadListener holder) {
      this.holder = holder;
   }

   @Override
   public final void onResult(Object result) {
      DrinkWaterGoalStats.WaterGoal goal = (DrinkWaterGoalStats.WaterGoal) result;
      Unit unit = Modules.get(UnitsModule.class).getVolumeUnit();
      PendingGoalLoadListener holder = this.holder;
      DrinksScaleItem.DrinksScaleModel model = DrinkStats.buildDrinkSummary(((RelativeLayout) holder.registration.owner).getContext(), goal, unit, true, false);
      DrinksScaleItem scaleItem = holder.scaleItem;
      scaleItem.setupScale((ScaleBinding) holder.registration.registry);
      scaleItem.bind(model);
   }
}
