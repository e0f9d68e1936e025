/*
 * Serves two unrelated roles, chosen by what the constructor receives. As a Fetcher, owner must be
 * an AppComponent and goals a Collection; fetch copies the collection into a new ArrayList and
 * requests assets through a WeightGoalCallback2 that also holds the listener. As a check listener,
 * owner must be a MenuItemViewHolder and goals a ToggleItem. Any other pairing fails with
 * ClassCastException.
 */
package app.ui3;

import java.util.Collection;

import app.callback.ResultListener;

import app.core2.DataRequests;
import app.core2.AppComponent;
import app.stats.WeightGoalCallback2;

import app.query.Fetcher;

import app.ui3.NotificationsAdapter.MenuItemViewHolder;
import app.ui3.NotificationsAdapter.ToggleItem;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.custom_views.MenuItemView;

public final class GoalToggleListener implements MenuItemView.OnCheckChangedListener, Fetcher {

  public final Object goals;
  public final Object owner;

  public GoalToggleListener(final Object owner, final Object goals) {
    this.owner = owner;
    this.goals = goals;
  }

  @Override
  public void fetch(final ResultListener listener) {
    final DataRequests owner;
    final Collection goals;

    owner = (AppComponent) this.owner;
    goals = (Collection) this.goals;
    owner.getDefaultRequests().getAssets(new WeightGoalCallback2(new java.util.ArrayList(goals), listener));
  }

  @Override
  public void onCheckedChanged(final boolean checked) {
    final MenuItemViewHolder holder;
    final ToggleItem goal;

    holder = (MenuItemViewHolder) this.owner;
    goal = (ToggleItem) this.goals;

    final ToggleItem menu;
    final NotificationsAdapter adapter = holder.listener.binding;

    // ToggleItem is immutable, so the new checked state is stored by replacing the first matching
    // entry in the adapter's list with a fresh ToggleItem. Non-checkable items leave the list
    // untouched.
    if (goal.checkable) {
      final Object payload = goal.payload;
      menu = new ToggleItem(payload, goal.title, goal.description, goal.checkable, checked);
      for (int i = 0; i < adapter.items.size(); i++) {
        final Object entry = adapter.items.get(i);

        if (entry instanceof ToggleItem) {
          Object identifier = ((ToggleItem) entry).payload;

          if ((identifier instanceof Goal)) {
            identifier = ((Goal) identifier).getId();
          }

          // Goal payloads are compared by id on both sides, so an entry holding a different Goal
          // object with the same id still matches.
          final Object key = (payload instanceof Goal) ? ((Goal) payload).getId() : payload;
          if (identifier.equals(key)) {
            adapter.items.set(i, menu);
            break;
          }
        }
      }
    }

    // Runs whether or not the item is checkable, with the original payload.
    adapter.activity.onItemClicked(goal.payload);
  }
}
