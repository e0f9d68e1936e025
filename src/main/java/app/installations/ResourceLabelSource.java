/*
 * One object serves several interfaces: a burned-energy label resource, a display name, a supplier
 * of a new stats card and a factory for the installations component. Only getName reads kind; the
 * other methods ignore it.
 */
package app.installations;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import anonymization.Supplier;
import app.callback.Nameable;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.stats.StatsOverviewNumberScaleCard;
import app.stats2.StatsPeriod;
import app.store.AiMealType;

import net.dordaren.R;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ResourceLabelSource implements ComponentFactory, AiMealType.NameResProvider, Nameable, Supplier, StatsPeriod.LabelProvider {
   public final int kind;

   public ResourceLabelSource(int kind) {
      this.kind = kind;
   }

   // The burned-energy label follows the unit chosen by the user.
   @Override
   public int getNameResId() {
      // Any energy unit other than kilocalories, including null, selects the kilojoule label.
      return Unit.KILO_CALORIES.equals(Modules.get(UnitsModule.class).getEnergyUnit()) ? R.string.number_scale_burned_calories : R.string.number_scale_burned_calories_kj;
   }

   @Override
   public String getName(Context context) {
      // Kind 2 gives the hunger text; every other value, including 0 or negatives, gives the
      // 90-day label.
      switch(this.kind) {
      case 2:
         return context.getString(R.string.object_dont_get_hungry);
      default:
         // The first 90 picks the plural form and the second fills the placeholder.
         return context.getResources().getQuantityString(R.plurals.last_number_days, 90, new Object[]{Integer.valueOf(90)});
      }
   }

   @Override
   public Object get() {
      // Each call builds a new card.
      return new StatsOverviewNumberScaleCard();
   }

   /**
    * Each call builds a new registrar, and the factory of its first component then builds the
    * result with the given container.
    */
   @Override
   public Object create(ComponentContainer container) {
      // The installations component is the first the registrar declares.
      return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(container);
   }
}
