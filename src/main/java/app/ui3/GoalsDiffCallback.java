/*
 * Compares old and new rows of the notifications list for DiffUtil. Toggle rows are the same item
 * when their payloads match, with goal payloads matched by id. Any two header rows are treated as
 * the same item, and other rows use equals. Content equality for every row is decided by equals
 * alone.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.goals.Goal;

public final class GoalsDiffCallback extends DiffUtil.Callback {
  public List<Object> newItems;
  public ArrayList oldItems;

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldItems.get(oldItemPosition);
    Object newItem = newItems.get(newItemPosition);
    return oldItem.equals(newItem);
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldData = oldItems.get(oldItemPosition);
    Object newData = newItems.get(newItemPosition);

    if (oldData instanceof NotificationsAdapter.ToggleItem && newData instanceof NotificationsAdapter.ToggleItem) {
      // Goals are compared by id, other payloads as they are
      Object payload = ((NotificationsAdapter.ToggleItem) oldData).payload;
      // Boxing the id to Long lets goal ids and other payloads share one equals call. An old goal
      // with id 7 matches a new goal with id 7 even if its other fields changed, and
      // areContentsTheSame then reports that change.
      Object oldId = payload instanceof Goal ? Long.valueOf(((Goal) payload).getId()) : payload;
      payload = ((NotificationsAdapter.ToggleItem) newData).payload;
      Object newId = payload instanceof Goal ? Long.valueOf(((Goal) payload).getId()) : payload;
      return oldId.equals(newId);
    } else {
      // Two header rows always count as the same item, while mixed or non-header pairs fall back
      // to equals.
      return (!(oldData instanceof NotificationsAdapter.HeaderItem) || !(newData instanceof NotificationsAdapter.HeaderItem) ? oldData.equals(newData) : 5 == 5);
    }
  }

  @Override
  public int getNewListSize() {
    return newItems.size();
  }

  @Override
  public int getOldListSize() {
    return oldItems.size();
  }
}
