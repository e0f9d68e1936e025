/*
 * Applies a new quantity for one tag in a form's tag group and refreshes the goal rows that depend
 * on it. run stores the updated quantities through the holder's callback. It then rebinds goal
 * rows tied to the tag according to whether the quantity is positive, and rebinds rows tied to the
 * whole group according to whether any tag view in the holder shows a positive quantity. The
 * second pass runs last, so a row tied to both the tag and the group ends with the group-based
 * state.
 */
package app.ui3;

import java.util.ArrayList;

import app.listeners.GoalDetailsCallbacks;
import form.ValueFlagPair;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;

public final class TagQuantityUpdater implements Runnable {

  public final FormAdapter.TagGroupViewHolder owner;
  public final int groupPosition;
  public final TagGroupWithTags tags;
  public final TagIdsWithQuantities quantities;
  public final Tag tag;
  public final int quantity;

  public TagQuantityUpdater(FormAdapter.TagGroupViewHolder owner, int groupPosition, TagGroupWithTags tags, TagIdsWithQuantities quantities, Tag tag, int quantity) {
    this.owner = owner;
    this.groupPosition = groupPosition;
    this.tags = tags;
    this.quantities = quantities;
    this.tag = tag;
    this.quantity = quantity;
  }

  @Override
  public final void run() {
    FormAdapter.TagGroupViewHolder holder = owner;
    FormAdapter.Callback callbacks = holder.itemTouchCallback;
    TagIdWithQuantity item = new TagIdWithQuantity(tag.getId(), quantity);
    // The set returned by withSetValue, not the one captured in this object, is what gets
    // reported.
    TagIdsWithQuantities value = quantities.withSetValue(item);
    callbacks.updateEntryValue(groupPosition, tags, value);

    ArrayList goalRows = holder.goalViewHolders;
    int size = goalRows.size();
    // Rows of goals tied to the changed tag
    for (int i = 0; i < size; i++) {
      FormAdapter.GoalRow row = (FormAdapter.GoalRow) goalRows.get(i);
      ValueFlagPair valueFlag = row.valueFlag;
      if (valueFlag != null && tag.isAssociatedWithGoal(valueFlag.value.getGoal())) {
        // For example, a quantity of 0 binds the row with false and a quantity of 3 binds it with
        // true.
        FormAdapter.GoalRow.bindGoal(row, valueFlag, quantity > 0);
      }
    }

    ArrayList tagItems = holder.tagViewHolders;
    int rowCount = goalRows.size();
    // Rows of goals tied to the whole tag group
    for (int i = 0; i < rowCount; i++) {
      FormAdapter.GoalRow row = (FormAdapter.GoalRow) goalRows.get(i);
      ValueFlagPair valueFlag = row.valueFlag;
      if (valueFlag != null && tags.isAssociatedWithGoal(valueFlag.value.getGoal())) {
        boolean isNotEmpty = false;
        // With no tag holders the group counts as empty. The scan reads quantities from the tag
        // views, so it reflects what they display when run executes, and it stops at the first
        // positive one.
        if (tagItems != null) {
          int itemCount = tagItems.size();
          for (int j = 0; j < itemCount; j++) {
            FormAdapter.TagViewHolder tagItem = (FormAdapter.TagViewHolder) tagItems.get(j);
            if (tagItem.tagView.getQuantity() > 0) {
              isNotEmpty = true;
              break;
            }
          }
        }

        FormAdapter.GoalRow.bindGoal(row, valueFlag, isNotEmpty);
      }
    }
  }
}
