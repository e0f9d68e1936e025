/*
 * Compares an old and a new list for RecyclerView's DiffUtil. Two Achievement entries count as the
 * same item when their names match, and as unchanged only when their unlocked states also match.
 * Any other pair falls back to equals. Both lists must be assigned before DiffUtil calls in.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import model.achievement.Achievement;

public final class DiffCallback extends DiffUtil.Callback {
  public ArrayList oldItems;
  public List<Object> newItems;

  @Override
  public final boolean areContentsTheSame(int oldPosition, int newPosition) {
    Object oldItem = this.oldItems.get(oldPosition);
    Object newItem = newItems.get(newPosition);
    // Example: two Achievements named alike, one unlocked and one locked, pass areItemsTheSame but
    // fail here, so DiffUtil reports a change at that position rather than a removal and an
    // insertion.
    return oldItem instanceof Achievement && newItem instanceof Achievement ? (
        ((Achievement) oldItem).name.equals((((Achievement) newItem).name) )
            && ((Achievement) oldItem).isUnlocked() == ((Achievement) newItem).isUnlocked())
        : (oldItem.equals(newItem));
  }

  @Override
  public final boolean areItemsTheSame(int oldPosition, int newPosition) {
    Object oldItem = this.oldItems.get(oldPosition);
    Object newItem = newItems.get(newPosition);
    return oldItem instanceof Achievement && newItem instanceof Achievement ? (((Achievement) oldItem).name.equals((((Achievement) newItem).name) )) : oldItem.equals(newItem);
  }

  @Override
  public final int getNewListSize() {
    return this.newItems.size();
  }

  @Override
  public final int getOldListSize() {
    return this.oldItems.size();
  }
}
