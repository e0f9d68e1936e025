/*
 * Tells DiffUtil how an old and a new item list differ. Achievements are matched by name, and they
 * count as unchanged only if their unlocked state also matches. Every other item falls back to
 * equals. Both lists must be set before DiffUtil runs.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;
import java.util.ArrayList;
import java.util.List;

import model.achievement.Achievement;

public final class EntriesDiffCallback extends DiffUtil.Callback {

  public List<Object> newItems;
  public ArrayList oldItems;

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldItems.get(oldItemPosition);
    Object newItem = newItems.get(newItemPosition);

    if (oldItem instanceof Achievement && newItem instanceof Achievement) {
      Achievement oldAchievement = (Achievement) oldItem;
      String oldName = oldAchievement.name;
      Achievement newAchievement = (Achievement) newItem;
      // Same name with a different unlock state, for example locked to unlocked, reports a content
      // change so the row is rebound.
      return oldName.equals(newAchievement.name) && oldAchievement.isUnlocked() == newAchievement.isUnlocked();
    } else {
      return oldItem.equals(newItem);
    }
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldItems.get(oldItemPosition);
    Object newItem = newItems.get(newItemPosition);

    if (oldItem instanceof Achievement && newItem instanceof Achievement) {
      // Name alone decides identity, so a badge whose only change is its unlock state stays in
      // place and is redrawn rather than removed and inserted.
      return ((Achievement) oldItem).name.equals(((Achievement) newItem).name);
    } else {
      return oldItem.equals(newItem);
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
