/*
 * Holds a report card whose root is a ReportCardView: a divider, a FrameLayout, a PlusTag, two
 * text views and three nested bindings for left, middle and right cards. Each nested binding has a
 * different type (ProgressBinding, NoDataBinding, PlusBadgeBinding), so their inner views are
 * reached through those objects. The constructor only stores its nine arguments, and getRoot
 * returns the card view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.ReportCardView;

public final class ReportCardBinding implements ViewBinding {
  /**
   * Typed as ReportCardView, so its own methods are reachable through rootView without the cast
   * that the result of getRoot would need.
   */
  @NonNull
  public final ReportCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBinding leftIncludeCard;

  @NonNull
  public final NoDataBinding middleIncludeCard;

  @NonNull
  public final PlusBadgeBinding rightIncludeCard;

  @NonNull
  public final PlusTag plusTag;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public ReportCardBinding(@NonNull ReportCardView rootView, @NonNull View divider,
      @NonNull FrameLayout frame, @NonNull ProgressBinding leftIncludeCard,
      @NonNull NoDataBinding middleIncludeCard, @NonNull PlusBadgeBinding rightIncludeCard,
      @NonNull PlusTag plusTag, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.divider = divider;
    this.frame = frame;
    this.leftIncludeCard = leftIncludeCard;
    this.middleIncludeCard = middleIncludeCard;
    this.rightIncludeCard = rightIncludeCard;
    this.plusTag = plusTag;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
