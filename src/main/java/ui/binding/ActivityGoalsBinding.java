/*
 * Keeps the goals layout's root, header and create-goal view in final fields set once by the
 * constructor; getRoot returns the outer LinearLayout, which a host uses as the screen's content
 * view.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;

/**
 * The goals entry screen (activity_goals): the header and the create-goal button.
 */
public final class ActivityGoalsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createGoalButton;

  @NonNull
  public final HeaderView header;

  public ActivityGoalsBinding(@NonNull LinearLayout rootView, @NonNull TextView createGoalButton,
      @NonNull HeaderView header) {
    this.rootView = rootView;
    this.createGoalButton = createGoalButton;
    this.header = header;
  }

  /**
   * Returns the same LinearLayout passed to the constructor on every call; no view is created or
   * looked up here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
