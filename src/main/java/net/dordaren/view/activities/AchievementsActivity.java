/*
 * Shows badges in a three-column grid under a back header. onCreate builds the BadgeAdapter with
 * an empty list and a click listener, then fetches a CardListView from the module registry.
 * onResume reloads the items from getHiddenCards and applies only the differences to the grid
 * through DiffUtil.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui3.BadgeAdapter;
import app.ui3.DiffCallback;

import ui.binding.HeaderListBinding;

import app.core2.CardListView;

import app.di2.Modules;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import app.listeners.ActionCallbacks;
import app.listeners.PinProtectedActivity;

public class AchievementsActivity extends PinProtectedActivity<HeaderListBinding> {

  @Override
  public final String getScreenName() {
    return "AchievementsActivity";
  }

  public BadgeAdapter adapter;
  public CardListView achievementsViewModel;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding.headerView.setBackClickListener(() -> finish());

    // A tapped unlocked badge opens its details dialog (ItemClickListener reads this screen back
    // from the listener's target).
    ActionCallbacks listener = new ActionCallbacks(0, this);

    this.adapter = new BadgeAdapter();
    this.adapter.inflater = LayoutInflater.from(this);
    // Starts empty, so the first diff in onResume treats every loaded item as an insertion.
    this.adapter.items = new ArrayList<>();
    this.adapter.listener = listener;

    binding.itemsList.setLayoutManager(new GridLayoutManager(this, 3));
    binding.itemsList.setAdapter(this.adapter);

    // Fetched after the adapter is set up; onResume uses both.
    this.achievementsViewModel = Modules.get(CardListView.class);
  }

  @Override
  public final void onResume() {
    super.onResume();

    BadgeAdapter adapter = this.adapter;
    List items = this.achievementsViewModel.getHiddenCards();
    // Snapshot of the current items, which the diff needs as the old side while the fresh list is
    // the new side.
    ArrayList items2 = new ArrayList(adapter.items);
    // The list is swapped before updates are dispatched, so the change notifications match the
    // data the adapter will bind.
    adapter.items = items;
    DiffCallback callback = new DiffCallback();
    callback.newItems = items;
    callback.oldItems = items2;

    // Item-level changes are dispatched instead of a full refresh, so the grid updates only the
    // badges that changed.
    DiffUtil.calculateDiff(callback).dispatchUpdatesTo(adapter);
  }

  @Override
  public final HeaderListBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_achievements, null, false);
    // id tracks the view being looked up, so a missing view is named in the exception.
    int id = R.id.header;
    HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
    if (header != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
      if (recyclerView != null) {
        return new HeaderListBinding((LinearLayout) view, header, recyclerView);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
