/*
 * Holds a weight entry and its parent callback. On save it first loads the goal tag names, handing
 * them, with the previous weight progress and the weight model, to a GoalSetCallback that
 * continues the save.
 */
package app.callbacks;

import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.WeightEntry;

import app.callback.PairConsumer;
import app.core2.GoalTagStore;
import app.di2.Modules;
import app.ui4.WeightSection;

public final class WeightEntrySaver {
   public final WeightGoalResultCallback parent;
   public final WeightEntry weightEntry;


   public WeightEntrySaver(WeightGoalResultCallback parent, WeightEntry weightEntry) {
      this.parent = parent;
      this.weightEntry = weightEntry;
   }

   public void save(GoalProgress previousWeight, WeightSection.WeightModel model) {
      Modules.get(GoalTagStore.class).loadTagNames(new GoalSetCallback(this, previousWeight, model));
   }
}
