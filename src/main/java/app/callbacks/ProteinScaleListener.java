/*
 * Rounds the received scale value to whole grams, treating null as zero, then requests protein
 * scale values through the holder's text-field callback, handing the rounded amount to a
 * FatsScaleListener as its scale index.
 */
package app.callbacks;

import net.dordaren.data.entities.NumberScaleValue;

import app.callback.PairConsumer;
import app.store.MacronutrientType;

public final class ProteinScaleListener implements PairConsumer<NumberScaleValue, Integer> {
   public final NumberScaleCallback parent;
   public final int scaleIndex;


   public ProteinScaleListener(NumberScaleCallback parent, int scaleIndex) {
      this.parent = parent;
      this.scaleIndex = scaleIndex;
   }

   @Override
   public void accept(NumberScaleValue firstValue, Integer secondValue) {
      // 12.6 rounds to 13 and 12.4 to 12.
      int proteinGrams = firstValue == null ? 0 : Math.round(firstValue.getValue().floatValue());
      TextFieldCallback callback = (TextFieldCallback)this.parent.holder.second;
      callback.presenter.loadNumberScaleValues(callback.first, MacronutrientType.PROTEIN, new FatsScaleListener(this, proteinGrams));
   }
}
