/*
 * Continues a chained macronutrient lookup. After protein scale values arrive, it rounds the
 * received value to whole grams, using zero when the value is absent, and requests the fats scale
 * values with a RecipeBuilder that carries the rounded amount on.
 */
package app.callbacks;

import net.dordaren.data.entities.NumberScaleValue;

import app.store.MacronutrientType;
import app.callback.PairConsumer;

public final class FatsScaleListener implements PairConsumer<NumberScaleValue, Integer> {
   public final int scaleIndex;
   public final ProteinScaleListener parent;

   public FatsScaleListener(ProteinScaleListener parent, int scaleIndex) {
      this.parent = parent;
      this.scaleIndex = scaleIndex;
   }

   @Override
   public void accept(NumberScaleValue firstValue, Integer secondValue) {
      int proteinGrams = 0;
      if (firstValue != null) {
         proteinGrams = Math.round(firstValue.getValue().floatValue());
      }

      // Reaches the text-field callback through the protein listener's parent holder; the cast
      // requires that holder's second element to be a TextFieldCallback.
      TextFieldCallback callback = (TextFieldCallback)this.parent.parent.holder.second;
      callback.presenter.loadNumberScaleValues(callback.first, MacronutrientType.FATS, new RecipeBuilder(this, proteinGrams));
   }
}
