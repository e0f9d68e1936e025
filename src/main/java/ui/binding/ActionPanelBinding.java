/*
 * Holds direct references to every view of one panel so callers reach them without repeated id
 * lookups. A RelativeLayout root contains two buttons, a frame, an inner layout, a title and three
 * nested bindings. No inflate or bind factory is defined here, so whoever builds it must already
 * have found each child, and getRoot hands back the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;

public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RectangleButton actionButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CircleButton circleButton;

  @NonNull
  public final RelativeLayout layout;

  /**
   * pictureSection, statsSection and notesSection are binding objects, not views; reach their
   * views through their own fields or getRoot.
   */
  @NonNull
  public final PictureDescriptionBinding pictureSection;

  @NonNull
  public final ProgressTextBinding statsSection;

  @NonNull
  public final CardContainerBinding notesSection;

  @NonNull
  public final TextView title;

  public ActionPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull RectangleButton actionButton, @NonNull FrameLayout frame,
      @NonNull CircleButton circleButton, @NonNull RelativeLayout layout,
      @NonNull PictureDescriptionBinding pictureSection,
      @NonNull ProgressTextBinding statsSection, @NonNull CardContainerBinding notesSection,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.frame = frame;
    this.circleButton = circleButton;
    this.layout = layout;
    this.pictureSection = pictureSection;
    this.statsSection = statsSection;
    this.notesSection = notesSection;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
