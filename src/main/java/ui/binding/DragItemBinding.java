package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.dordaren.view.custom_views.DragDropCircleButton;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a draggable row with an icon, a switch and four texts inside a RelativeLayout container.
 */
public final class DragItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DragDropCircleButton dragButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final TextView valueText;

  /**
   * titleText, subtitleText, timeText and valueText are four TextViews passed in that order. Any
   * swap among them compiles and binds the wrong text.
   */
  public DragItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final RelativeLayout container, @NonNull final ImageView icon,
      @NonNull final DragDropCircleButton dragButton, @NonNull final SwitchMaterial toggle,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView timeText, @NonNull final TextView valueText) {
    this.rootView = rootView;
    this.container = container;
    this.dragButton = dragButton;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.toggle = toggle;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
