/*
 * Routes a view click to one of two handlers chosen by an integer type. target and argument are
 * cast to the types that branch expects, so a mismatched pair throws ClassCastException on click
 * rather than at construction.
 */
package app.navigation;

import android.view.View;

import app.ui4.SparklesCtaBinder;
import app.ui4.TextScalePresenter;

public final class ClickDispatcher implements View.OnClickListener {
   public final int type;
   public final Object target;
   public final Object argument;

   public ClickDispatcher(int type, Object target, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   // Type 0 handles a click on an ItemSelectorFragment item, any other type a sparkles call to action.
   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            ItemSelectorFragment fragment = (ItemSelectorFragment)this.target;
            Object data = ((SheetItem)this.argument).value;
            ItemSelectorFragment.ItemClickListener listener = fragment.listener;
            if (listener != null) {
               // The request code comes from the fragment's view model, which onViewCreated stores
               // before any row listener is created.
               listener.onItemClick(fragment.viewModel.requestCode, data);
            }
            // The sheet closes even when no listener was attached.
            fragment.dismiss();
            return;
         default:
            SparklesCtaBinder binder = (SparklesCtaBinder)this.target;
            SparklesCtaBinder.SparklesCtaState ctaState = (SparklesCtaBinder.SparklesCtaState)this.argument;

            ((TextScalePresenter)binder.navigator.target).view.onAiButtonClicked(ctaState.mode);
      }
   }
}
