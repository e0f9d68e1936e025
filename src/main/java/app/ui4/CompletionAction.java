/*
 * Deferred action that, when fired, passes the owner field of the given TagDeleteListener, the
 * selected keys and the callback to EntityActionHandler.archiveGoals.
 */
package app.ui4;

import app.callback.ActionCallback;
import app.listeners.MultiActionListener2;

import java.util.Set;

public final class CompletionAction implements ActionCallback {
   public final Set selectedKeys;
   public final TagDeleteListener owner;
   public final MultiActionListener2 callback;

   public CompletionAction(TagDeleteListener owner, Set selectedKeys, MultiActionListener2 callback) {
      this.owner = owner;
      this.selectedKeys = selectedKeys;
      this.callback = callback;
   }

   @Override
   public final void onAction() {
      EntityActionHandler.archiveGoals(this.owner.owner, this.selectedKeys, this.callback);
   }
}
