/*
 * Binds a ButtonState to a layout holding two RectangleButtons and shows at most one of them. The
 * enabled flag only picks which button appears: true uses secondButton and false uses firstButton.
 * The chosen button is always setEnabled(true), given the state's text and colors, and gets a
 * FastingOptionClickListener carrying this presenter, the button and the state. The shared EMPTY
 * state shows neither button.
 */
package app.ui4;

import net.dordaren.view.custom_views.RectangleButton;
import ui.binding.TwoButtonBinding;
import app.common.ActivityWrapper;

public final class ButtonPresenter extends BasePresenter<TwoButtonBinding, ButtonPresenter.ButtonState> {
   public ActivityWrapper listener;

   public final void bind(ButtonState state) {
      this.setData(state);
      // ButtonState does not override equals, so only the EMPTY instance itself takes this branch.
      // The first button is GONE, while the second is INVISIBLE and still reserves its space.
      if (ButtonState.EMPTY.equals(state)) {
         ((TwoButtonBinding)this.binding).firstButton.setVisibility(8);
         ((TwoButtonBinding)this.binding).secondButton.setVisibility(4);
      } else {
         boolean enabled = state.enabled;
         int textColorRes = state.textColorRes;
         int colorRes = state.colorRes;
         String text = state.text;
         // In both branches the visible button is enabled and the other is GONE, so a false flag
         // does not disable anything.
         if (enabled) {
            ((TwoButtonBinding)this.binding).firstButton.setVisibility(8);
            ((TwoButtonBinding)this.binding).secondButton.setVisibility(0);
            RectangleButton button = ((TwoButtonBinding)this.binding).secondButton;
            button.setEnabled(true);
            button.setText(text);
            button.setColorRes(colorRes);
            button.setTextColorRes(textColorRes);
            button.setOnClickListener(new FastingOptionClickListener(this, button, state));
         } else {
            ((TwoButtonBinding)this.binding).firstButton.setVisibility(0);
            ((TwoButtonBinding)this.binding).secondButton.setVisibility(8);
            RectangleButton button = ((TwoButtonBinding)this.binding).firstButton;
            button.setEnabled(true);
            button.setText(text);
            button.setColorRes(colorRes);
            button.setTextColorRes(textColorRes);
            button.setOnClickListener(new FastingOptionClickListener(this, button, state));
         }

      }
   }

   /**
    * Plain mutable holder without an equals override. The no-argument constructor leaves text null
    * and the numbers zero, as in EMPTY. bind never reads cardId.
    */
   public static final class ButtonState {
      public static final ButtonState EMPTY = new ButtonState();
      public int cardId;
      public String text;
      public int colorRes;
      public int textColorRes;
      public boolean enabled;

      public ButtonState(int cardId, int colorRes, int textColorRes, String text, boolean enabled) {
         this.cardId = cardId;
         this.text = text;
         this.colorRes = colorRes;
         this.textColorRes = textColorRes;
         this.enabled = enabled;
      }

      public ButtonState() {
      }
   }
}
