/*
 * Presenter that shows the name of the selected value of a text scale. refreshLabel looks the
 * selected id up in the scale and writes that value's name to valueText. It does nothing until
 * both binding and data are set.
 */
package app.ui4;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import ui.binding.TextScaleBinding;

public final class TextScalePresenter2 extends BasePresenter<TextScaleBinding, TextScalePresenter2.TextScaleState> {
   public final void refreshLabel() {
      TextScaleBinding binding = this.binding;
      if (binding != null) {
         TextScaleState state = this.data;
         if (state != null) {
            // scale and the looked-up value are used without null checks, so a bound state needs a
            // non-null scale that contains selectedValueId.
            binding.valueText.setText(state.scale.getValueById(state.selectedValueId).getName());
         }
      }
   }

   public static final class TextScaleState {
      /**
       * EMPTY leaves both scale and selectedValueId null.
       */
      public static final TextScalePresenter2.TextScaleState EMPTY = new TextScalePresenter2.TextScaleState();
      public TextScaleWithValues scale;
      public TextScaleValueId selectedValueId;

      public TextScaleState() {
      }

      public TextScaleState(TextScaleWithValues scale, TextScaleValueId selectedValueId) {
         this.scale = scale;
         this.selectedValueId = selectedValueId;
      }
   }
}
