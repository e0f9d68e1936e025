/*
 * Binds an existing card that shows an hours value. It looks up a square content layout, a tick
 * CircleButton, a PlusTag and two text views for the hours and their unit, then builds the binding
 * with the MaterialCardView root. bind checks the IDs in a fixed order and turns the first missing
 * one into a NullPointerException naming its resource. getRoot returns the card.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.UtilsHelper;

import androidx.viewbinding.ViewBinding;
import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.SquareWidthOrientedRelativeLayout;

public final class HoursCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final SquareWidthOrientedRelativeLayout content;

  /**
   * Filled from the view with ID icon_tick; the field name and the ID differ, so look for
   * icon_tick when changing the layout.
   */
  @NonNull
  public final CircleButton tickButton;

  @NonNull
  public final PlusTag plusTag;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView unitText;

  public HoursCardBinding(@NonNull MaterialCardView root,
      @NonNull SquareWidthOrientedRelativeLayout content, @NonNull CircleButton tickButton,
      @NonNull PlusTag plusTag, @NonNull TextView hoursText, @NonNull TextView unitText) {
    this.root = root;
    this.content = content;
    this.tickButton = tickButton;
    this.plusTag = plusTag;
    this.hoursText = hoursText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Requires rootView to be a MaterialCardView that already holds all five children; nothing is
   * inflated here.
   */
  @NonNull
  public static HoursCardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error code after the block can name the view that was
    // not found.
    missingId: {
      id = R.id.content;
      // A view with this ID but of another type throws ClassCastException here instead of
      // producing the missing-ID error.
      SquareWidthOrientedRelativeLayout content = (SquareWidthOrientedRelativeLayout) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_tick;
      CircleButton iconTick = (CircleButton) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (iconTick == null) {
        break missingId;
      }

      id = R.id.plus_tag;
      PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (plusTag == null) {
        break missingId;
      }

      id = R.id.text_hours;
      TextView textHours = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (textHours == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      // Casting rootView assumes the card itself is the root; any other root type throws
      // ClassCastException.
      return new HoursCardBinding((MaterialCardView) rootView, content, iconTick, plusTag,
          textHours, textUnit);
    }
    // Reachable only by a break; for example, a card without text_unit reports "id/text_unit"
    // after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
