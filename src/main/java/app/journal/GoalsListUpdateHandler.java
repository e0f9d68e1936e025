/*
 * Applies a new goals list to the goals screen's adapter and, if the list brings a goal whose id
 * was not shown before, scrolls to it. It records the goal rows shown before the swap, replaces
 * the adapter's items, and lets DiffUtil dispatch the changes. It then compares goal ids after the
 * swap and scrolls to the first new one. Rows that are not GoalItems are left out of the id
 * comparison, and nothing runs once the fragment's view is gone.
 */
package app.journal;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.ui3.GoalsAdapter;
import app.ui3.MarkerDiffCallback;

import ui.binding.ListRecyclerBinding;

import net.dordaren.view.fragments.GoalsFragment;

public final class GoalsListUpdateHandler implements ResultListener {
    public final GoalsFragment fragment;

    public GoalsListUpdateHandler(GoalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object t) {
        // Unchecked cast: the result is the full new item list, which may mix goal rows with other
        // row types.
        List goals = (List) t;
        GoalsFragment fragment = this.fragment;
        // Skipping while inactive keeps the adapter and binding untouched after the view is
        // destroyed.
        if (fragment.isHostActive()) {
            Collection items = fragment.adapter.items;
            // Holds only the goal rows present before the swap; if items is null this stays empty
            // and every new goal counts as added.
            ArrayList oldGoals = new ArrayList<>();

            if (items != null) {
                ArrayList filteredItems = new ArrayList();

                for (Object item : items) {
                    GoalsAdapter.GoalItem goalItem;

                    if (item instanceof GoalsAdapter.GoalItem) {
                        goalItem = (GoalsAdapter.GoalItem) item;
                    } else {
                        goalItem = null;
                    }

                    if (goalItem != null) {
                        filteredItems.add(goalItem);
                    }
                }

                oldGoals.addAll(filteredItems);
            }

            GoalsAdapter adapter = fragment.adapter;

            // The old list is copied before the field is reassigned, so the diff callback still
            // sees the previous rows.
            ArrayList oldItems = new ArrayList<>(adapter.items);

            adapter.items = goals;

            MarkerDiffCallback diffCallback = new MarkerDiffCallback();
            diffCallback.newItems = goals;
            diffCallback.oldItems = oldItems;
            // adapter.items has to hold the new list before dispatch, because the adapter serves
            // the notified positions from that field.
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(adapter);

            Collection items2 = fragment.adapter.items;
            ArrayList newGoals = new ArrayList<>();

            if (items2 != null) {
                ArrayList filteredItems2 = new ArrayList();

                for (Object item : items2) {
                    GoalsAdapter.GoalItem goalItem;

                    if (item instanceof GoalsAdapter.GoalItem) {
                        goalItem = (GoalsAdapter.GoalItem) item;
                    } else {
                        goalItem = null;
                    }

                    if (goalItem != null) {
                        filteredItems2.add(goalItem);
                    }
                }
                newGoals.addAll(filteredItems2);
            }

            // Example: old ids {1, 2} and new ids {3, 1, 2} make goal 3 the added goal. Only the
            // first new id found is acted on.
            Iterator it = newGoals.iterator();

            boolean found = false;

            // First goal whose id was not present before the update
            GoalsAdapter.GoalItem addedGoal = null;
            // The nested search costs one comparison per pair of new and old goals.
            while (true) {
                if (it.hasNext()) {
                    GoalsAdapter.GoalItem goalItem = (GoalsAdapter.GoalItem) it.next();

                    boolean exists = false;
                    Iterator it2 = oldGoals.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (((GoalsAdapter.GoalItem) it2.next()).goalId == goalItem.goalId) {
                                exists = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (!exists) {
                        addedGoal = goalItem;
                        break;
                    }
                } else {
                    break;
                }
            }

            if (addedGoal != null) {
                // First jumps to the top; the exact target is scrolled to later, through the
                // posted task.
                fragment.layoutManager.scrollToPosition(0);

                GoalsAdapter adapter2 = fragment.adapter;

                int i = 0;
                while (true) {
                    if (i < adapter2.items.size()) {
                        // Compares whole items rather than goalId, and counts non-goal rows too,
                        // so i is an adapter position.
                        if (adapter2.items.get(i).equals(addedGoal)) {
                            found = true;
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        break;
                    }
                }

                int newPosition = (!found) ? -1 : i;
                // The task runs after the current layout pass and checks isHostActive again,
                // because the view may be gone by then.
                if (-1 != newPosition) {
                    ((ListRecyclerBinding) fragment.binding).recycler.post(new ScrollToPositionTask(fragment, newPosition));
                }
            }
        }
    }
}
