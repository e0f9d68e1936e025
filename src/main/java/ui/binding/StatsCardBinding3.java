/*
 * Binds a stats card whose root is a StatsCardView: an action button, a plus tag, a divider, a
 * frame and a container, five text values and three nested bindings. It does no lookup; callers
 * pass every part, and getRoot returns the card view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.StatsCardView;
import androidx.viewbinding.ViewBinding;

public final class StatsCardBinding3 implements ViewBinding {
  @NonNull
  public final StatsCardView rootView;

  @NonNull
  public final RectangleButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frame;

  /**
   * The nested field names do not match their types: planCard is a ProgressBinding, summaryCard a
   * PlusBadgeBinding, and statsCard a NoDataBinding.
   */
  @NonNull
  public final ProgressBinding planCard;

  @NonNull
  public final PlusBadgeBinding summaryCard;

  @NonNull
  public final NoDataBinding statsCard;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PlusTag plusTag;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final TextView textValue3;

  @NonNull
  public final TextView textValue4;

  @NonNull
  public final TextView textValue5;

  /**
   * Arguments run root, divider, frame, container, the three nested bindings, actionButton and
   * plusTag, then textValue1 to textValue5 in order; the five TextViews share a type, so swapping
   * them compiles.
   */
  public StatsCardBinding3(@NonNull final StatsCardView rootView,
      @NonNull final View divider, @NonNull final FrameLayout frame,
      @NonNull final LinearLayout container, @NonNull final ProgressBinding planCard,
      @NonNull final PlusBadgeBinding summaryCard, @NonNull final NoDataBinding statsCard,
      @NonNull final RectangleButton actionButton, @NonNull final PlusTag plusTag,
      @NonNull final TextView textValue1, @NonNull final TextView textValue2,
      @NonNull final TextView textValue3, @NonNull final TextView textValue4,
      @NonNull final TextView textValue5) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.frame = frame;
    this.planCard = planCard;
    this.summaryCard = summaryCard;
    this.statsCard = statsCard;
    this.container = container;
    this.plusTag = plusTag;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.textValue5 = textValue5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
