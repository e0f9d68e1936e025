/*
 * Bundles the views of a progress panel: four circle buttons, title, value and unit texts, a text
 * switcher, plain View fields named background, separator, rightDivider and plusClickable, and a
 * nested three-text binding. It performs no lookup; the caller passes every view, and getRoot
 * returns the RelativeLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.CircleButton;
import androidx.viewbinding.ViewBinding;

public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final CircleButton addButton;

  @NonNull
  public final CircleButton removeButton;

  /**
   * This nested binding has its own titleText, valueText and unitText fields; do not confuse them
   * with the fields of the same names here.
   */
  @NonNull
  public final ThreeTextBinding2 counters;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View plusClickable;

  @NonNull
  public final CircleButton leftButton;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final CircleButton rightButton;

  @NonNull
  public final TextSwitcher switcher;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  /**
   * Fifteen arguments in an order unlike the field list; several share a type (four CircleButton,
   * four View, three TextView, two RelativeLayout), so a swap compiles without warning.
   */
  public ProgressPanelBinding(@NonNull final RelativeLayout root,
      @NonNull final View background, @NonNull final CircleButton leftButton,
      @NonNull final CircleButton rightButton, @NonNull final TextView titleText,
      @NonNull final View separator, @NonNull final CircleButton addButton,
      @NonNull final CircleButton removeButton, @NonNull final ThreeTextBinding2 counters,
      @NonNull final RelativeLayout container, @NonNull final View plusClickable,
      @NonNull final View rightDivider, @NonNull final TextView valueText,
      @NonNull final TextView unitText, @NonNull final TextSwitcher switcher) {
    this.root = root;
    this.background = background;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.counters = counters;
    this.container = container;
    this.plusClickable = plusClickable;
    this.leftButton = leftButton;
    this.rightDivider = rightDivider;
    this.rightButton = rightButton;
    this.switcher = switcher;
    this.separator = separator;
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
