/*
 * Wraps one inflated list_item_drink row and its eight named child views. inflate turns the layout
 * into a view tree and hands it to bind, which looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. Callers then use the
 * final fields and getRoot instead of repeated lookups.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.dordaren.R;
import net.dordaren.view.custom_views.DragDropCircleButton;
import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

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
   * Arguments come in the same order bind finds the views, not the order of the field
   * declarations; four of them are TextView, so swapping two compiles but binds the wrong text.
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

  /** Inflates list_item_drink below parent without attaching it; parent only gives the params. */
  @NonNull
  public static DragItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    return bind(inflater.inflate(R.layout.list_item_drink, parent, false));
  }

  /** Looks up the required views of an inflated row; a missing one throws, naming its id. */
  @NonNull
  public static DragItemBinding bind(@NonNull final View rootView) {
    // id always holds the id being looked up at that moment, so when the labeled block is left
    // early it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block; only a complete set of eight views reaches the
    // return.
    missingId: {
      id = R.id.container;
      // The cast throws ClassCastException, not the missing-view error, if a view with this id
      // exists but has another type.
      RelativeLayout container = (RelativeLayout) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.drag_button;
      DragDropCircleButton dragButton = (DragDropCircleButton) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (dragButton == null) {
        break missingId;
      }
      id = R.id.toggle;
      SwitchMaterial toggle = (SwitchMaterial) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (toggle == null) {
        break missingId;
      }
      id = R.id.text_title;
      TextView titleText = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.text_subtitle;
      TextView subtitleText = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.text_time;
      TextView timeText = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.text_value;
      TextView valueText = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // rootView must be a LinearLayout, since this cast throws otherwise.
      return new DragItemBinding((LinearLayout) rootView, container, icon, dragButton, toggle,
          titleText, subtitleText, timeText, valueText);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the view
    // as written in the XML; for example, when the time label is absent the message ends in
    // id/text_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
