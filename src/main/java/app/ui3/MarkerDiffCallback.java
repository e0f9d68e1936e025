/*
 * Tells DiffUtil how goal lists line up.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public final class MarkerDiffCallback extends DiffUtil.Callback
{
    public ArrayList oldItems;
    public List<Object> newItems;

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
    {
        return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
    {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);

        if (oldItem instanceof GoalsAdapter.GoalItem && newItem instanceof GoalsAdapter.GoalItem)
        {
            // Goal rows are the same item exactly when their goalId values match.
            if (((GoalsAdapter.GoalItem) oldItem).goalId != ((GoalsAdapter.GoalItem) newItem).goalId)
            {
                return false;
            }
        }
        else if (oldItem instanceof GoalsAdapter.GoalSuggestionItem && newItem instanceof GoalsAdapter.GoalSuggestionItem)
        {
            Object oldGoal = ((GoalsAdapter.GoalSuggestionItem) oldItem).goal;
            Object newGoal = ((GoalsAdapter.GoalSuggestionItem) newItem).goal;
            // Suggestion rows match by goal equality; a null old goal never matches, not even a
            // null new goal.
            if (oldGoal == null || !oldGoal.equals(newGoal))
            {
                return false;
            }
        }
        else
        {
            // Mixed or other kinds fall back to equals, so a goal row and a suggestion row never
            // match.
            return oldItem.equals(newItem);
        }

        return true;
    }

    @Override
    public final int getNewListSize()
    {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize()
    {
        return this.oldItems.size();
    }
}
