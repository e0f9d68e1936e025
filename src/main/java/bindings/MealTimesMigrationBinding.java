/*
 * Binds the meal-times migration screen to final fields: the content, loading and progress
 * layouts, the meal-time container, a progress bar, a description text and a primary button. bind
 * finds seven views by id in alphabetical order and throws with the resource name of the first
 * absent one. Otherwise it casts the root to RelativeLayout and hands every view to the
 * constructor in field order.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.RectangleButton;

/**
 * Meal-times migration screen: the description, the meal-time container, the loading and progress layouts and the primary button.
 */
public final class MealTimesMigrationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout container;

  /**
   * layoutContent, layoutLoading and layoutProgress are all RelativeLayout, filled from
   * layout_content, layout_loading and layout_progress. This binding only holds them and changes
   * none of their state.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RectangleButton primaryButton;

  /**
   * Filled from the progress id. It is separate from layoutProgress, which is a RelativeLayout.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textDescription;

  /**
   * Stores the eight references as given, without checks.
   */
  public MealTimesMigrationBinding(
      @NonNull RelativeLayout root,
      @NonNull LinearLayout container,
      @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutLoading,
      @NonNull RelativeLayout layoutProgress,
      @NonNull RectangleButton primaryButton,
      @NonNull ProgressBar progress,
      @NonNull TextView textDescription) {
    this.root = root;
    this.container = container;
    this.layoutContent = layoutContent;
    this.layoutLoading = layoutLoading;
    this.layoutProgress = layoutProgress;
    this.primaryButton = primaryButton;
    this.progress = progress;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static MealTimesMigrationBinding bind(@NonNull View rootView) {
    // Kept current before every lookup, so the error after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      RelativeLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.primary_button;
      // A view with this id that is not a RectangleButton throws ClassCastException on assignment.
      RectangleButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a RelativeLayout.
      return new MealTimesMigrationBinding((RelativeLayout) rootView, container, layoutContent, layoutLoading,
        layoutProgress, primaryButton, progress, textDescription);
    }
    // For example, if the progress view is absent, the sixth lookup breaks and the message names
    // the resource of R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
