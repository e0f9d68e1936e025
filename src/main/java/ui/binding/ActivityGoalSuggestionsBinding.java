/*
 * Holds the views of one inflated layout in final fields set once by the constructor, so callers
 * reach the header and the list without view lookups; getRoot hands back the outer LinearLayout
 * that a host shows as its content.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;

/**
 * The goal suggestions screen (activity_goal_suggestions): the header above the list of suggested
 * goals.
 */
public final class ActivityGoalSuggestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityGoalSuggestionsBinding(@NonNull LinearLayout rootView, @NonNull HeaderView header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
