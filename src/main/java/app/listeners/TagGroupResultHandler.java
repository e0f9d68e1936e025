/*
 * Handles two results by kind: kind 0 stores the size of a returned list as the tag group screen's
 * dragged count, and any other kind opens the meals form for a returned day entry through an
 * EntryActionsHandler.
 */
package app.listeners;

import java.util.List;

import app.callback.ResultListener;
import app.ui4.EntryActionsHandler;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.EditTagGroupActivity;

public final class TagGroupResultHandler implements ResultListener {
   public final int kind;
   public final Object target;

   public TagGroupResultHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onResult(Object result) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0: {
            EditTagGroupActivity activity = (EditTagGroupActivity) target;
            List list = (List) result;
            // Only the count is kept; the list itself is not stored.
            activity.draggedCount = list.size();
            return;
         }
         default:
            ((EntryActionsHandler) target).openForm((DayEntry) result, FormGroup.MEALS, false, true);
            return;
      }
   }
}
