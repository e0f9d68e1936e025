/*
 * On refresh, asks the owner of the held CallbackHostListener to complete with that listener's
 * callback. Both are read from the holder at call time.
 */
package app.core2;

import app.callback.Refreshable;

public final class ParentActionCallback implements Refreshable {
   public final CallbackHostListener parentHolder;

   public ParentActionCallback(CallbackHostListener parentHolder) {
      this.parentHolder = parentHolder;
   }

   @Override
   public final void refresh() {
      CallbackHostListener holder = this.parentHolder;
      holder.owner.complete(holder.callback);
   }
}
