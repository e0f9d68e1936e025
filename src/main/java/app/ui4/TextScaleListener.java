/*
 * Keeps a TextScalePresenter2 in step with its scale view. Each selection replaces the presenter's
 * state with a new TextScaleState that holds the same scale and the chosen value id, then
 * refreshes the label.
 */
package app.ui4;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

public final class TextScaleListener implements TextScaleWithScaleBarView.ValueChangeListener {
   public final TextScalePresenter2 presenter;

   public TextScaleListener(TextScalePresenter2 presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onCleared() {
      // Clearing is only logged, and the presenter's state is left unchanged.
      com.google.gson.internal.ErrorLogger.log("Should not happen!");
   }

   @Override
   public final void onValueSelected(TextScaleValueId valueId) {
      TextScalePresenter2 presenter = this.presenter;
      TextScalePresenter2.TextScaleState state = presenter.data;
      // With no state bound, the selection is dropped and the label is not refreshed.
      if (state != null) {
         presenter.data = new TextScalePresenter2.TextScaleState(state.scale, valueId);
         presenter.refreshLabel();
      }
   }
}
