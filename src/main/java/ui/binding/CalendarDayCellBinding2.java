/*
 * Inflates the horizontal-calendar day cell layout and holds typed references to its views: a day
 * text, a number text, three circle views inside a circle layout, and a bar view. The static
 * inflate method creates the view tree unattached, looks up each required child in a fixed order
 * and passes them all to the constructor. getRoot hands back the outer LinearLayout. A missing
 * child stops the lookup at once and becomes a NullPointerException naming that resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.UtilsHelper;

import androidx.viewbinding.ViewBinding;
import net.dordaren.R;
import net.dordaren.R;

/**
 * Implements ViewBinding, so callers can obtain the top view through getRoot the same way as for
 * any other binding.
 */
public final class CalendarDayCellBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View circle1;

  @NonNull
  public final View circle2;

  @NonNull
  public final View circle3;

  @NonNull
  public final LinearLayout circleLayout;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final View viewBar;

  public CalendarDayCellBinding2(@NonNull LinearLayout root, @NonNull View circle1,
      @NonNull View circle2, @NonNull View circle3, @NonNull LinearLayout circleLayout,
      @NonNull TextView textDay, @NonNull TextView textNumber, @NonNull View viewBar) {
    this.root = root;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circleLayout = circleLayout;
    this.textDay = textDay;
    this.textNumber = textNumber;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static CalendarDayCellBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // returned root to a container itself.
    View root = inflater.inflate(R.layout.layout_horizontal_calendar_day_cell, parent, false);
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: every failed lookup breaks out to the error code below it, while success
    // returns from inside.
    missingId: {
      id = R.id.circle_1;
      View circle1 = UtilsHelper.findViewByIdRecursive(root, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle_2;
      View circle2 = UtilsHelper.findViewByIdRecursive(root, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle_3;
      View circle3 = UtilsHelper.findViewByIdRecursive(root, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.layout_circles;
      // If a view with this ID exists but is not a LinearLayout, the cast throws
      // ClassCastException; only a null result leads to the missing-ID error.
      LinearLayout circleLayout = (LinearLayout) UtilsHelper.findViewByIdRecursive(root, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = (TextView) UtilsHelper.findViewByIdRecursive(root, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = (TextView) UtilsHelper.findViewByIdRecursive(root, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = UtilsHelper.findViewByIdRecursive(root, id);
      if (viewBar == null) {
        break missingId;
      }

      // Casting root assumes the layout's top element is a LinearLayout.
      return new CalendarDayCellBinding2((LinearLayout) root, circle1, circle2, circle3,
          circleLayout, textDay, textNumber, viewBar);
    }
    // Reached only through a break. getResourceName gives the full resource name, for example one
    // ending in "id/circle_3" when circle_3 is the first view not found; later IDs are never
    // checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
