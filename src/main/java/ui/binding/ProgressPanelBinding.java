package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.CircleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

/**
 * Holds the RelativeLayout root of a panel with left, right, add and remove buttons, a counters
 * row and value texts.
 */
public final class ProgressPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final CircleButton addButton;

  @NonNull
  public final CircleButton removeButton;

  @NonNull
  public final ThreeTextBinding2 counters;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View leftDivider;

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
   * Four CircleButtons, four plain Views and three TextViews are passed in an order unlike the
   * field order. A swapped pair of the same type compiles and binds the wrong view, for example
   * leftButton and rightButton.
   */
  public ProgressPanelBinding(@NonNull final RelativeLayout rootView,
      @NonNull final View background, @NonNull final CircleButton leftButton,
      @NonNull final CircleButton rightButton, @NonNull final TextView titleText,
      @NonNull final View separator, @NonNull final CircleButton addButton,
      @NonNull final CircleButton removeButton, @NonNull final ThreeTextBinding2 counters,
      @NonNull final RelativeLayout container, @NonNull final View leftDivider,
      @NonNull final View rightDivider, @NonNull final TextView valueText,
      @NonNull final TextView unitText, @NonNull final TextSwitcher switcher) {
    this.rootView = rootView;
    this.background = background;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.counters = counters;
    this.container = container;
    this.leftDivider = leftDivider;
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
    return rootView;
  }

  /**
   * Binds the main top bar: its scrolled background, the arrow buttons, the create-goal text, the
   * calendar and debug buttons, the date block, the plus badge, the shadow and the two titles with
   * their switcher, passed in the constructor's order.
   */
  @NonNull
  public static ProgressPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_when_scrolled;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_arrow_left;
      CircleButton arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.btn_arrow_right;
      CircleButton arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.create_goal_button;
      TextView createGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (createGoalButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_calendar;
      CircleButton calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.icon_debug;
      CircleButton debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.layout_date;
      View dateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dateLayoutView == null) {
        break missingId;
      }
      ThreeTextBinding2 dateLayout = ThreeTextBinding2.bind(dateLayoutView);

      id = R.id.layout_plus;
      RelativeLayout plusLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusLayout == null) {
        break missingId;
      }

      id = R.id.layout_plus_clickable;
      View plusClickable = ViewBindings.findChildViewById(rootView, id);
      if (plusClickable == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_switcher;
      TextSwitcher titleSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (titleSwitcher == null) {
        break missingId;
      }

      return new ProgressPanelBinding((RelativeLayout) rootView, background, arrowLeft, arrowRight,
          createGoalButton, divider, calendarButton, debugButton, dateLayout, plusLayout,
          plusClickable, shadow, title1, title2, titleSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
