/*
 * Provides a report card for a stateful layout: it inflates its own layout, binds the loading,
 * no-data and premium sections, the plus tag and the title and subtitle views, and exposes each
 * through the getter overrides. init fills the binding, tints the premium badge with the theme
 * color, reads title, subtitle and padding attributes, and ends by showing the loading state. No
 * primary button is exposed; its layout is only checked to exist.
 */
package net.dordaren.view.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.UtilsHelper;

import app.views.StatefulLayout;

import ui.attrs.AttributeIds;

import ui.binding.NoDataBinding;
import ui.binding.PlusBadgeBinding;
import ui.binding.ProgressBinding;
import ui.binding.ReportCardBinding;

import net.dordaren.R;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;

public class ReportCardView extends StatefulLayout {
  /**
   * Not final because it is assigned in init rather than the constructor; the getters below assume
   * init has finished.
   */
  public ReportCardBinding binding;

  public ReportCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public final void init(Context context, AttributeSet attrs) {
    // The base init runs first, then this view inflates its layout into itself.
    super.init(context, attrs);

    inflate(context, R.layout.view_report_card, this);

    // missingId tracks the lookup in progress so the exception below names the first missing view.
    int missingId = R.id.clickable;
    View clickable = UtilsHelper.findViewByIdRecursive(this, R.id.clickable);
    if (clickable != null) {
      missingId = R.id.content;
      FrameLayout content = (FrameLayout) UtilsHelper.findViewByIdRecursive(this, R.id.content);
      if (content != null) {
        missingId = R.id.layout_loading;
        View loadingView = UtilsHelper.findViewByIdRecursive(this, R.id.layout_loading);
        if (loadingView != null) {
          // Each included section is wrapped in its own binding as soon as its root is found.
          ProgressBinding loadingBinding = ProgressBinding.bind(loadingView);
          missingId = R.id.layout_no_data;
          View noDataView = UtilsHelper.findViewByIdRecursive(this, R.id.layout_no_data);
          if (noDataView != null) {
            NoDataBinding noDataBinding = NoDataBinding.bind(noDataView);
            missingId = R.id.layout_premium;
            View premiumView = UtilsHelper.findViewByIdRecursive(this, R.id.layout_premium);
            if (premiumView != null) {
              PlusBadgeBinding premiumBinding = PlusBadgeBinding.bind(premiumView);
              missingId = R.id.layout_primary_button;
              // Only checked for presence; the view is not kept, and getPrimaryButton returns
              // null.
              if (UtilsHelper.findViewByIdRecursive(this, R.id.layout_primary_button) != null) {
                missingId = R.id.plus_tag;
                PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(this, R.id.plus_tag);
                if (plusTag != null) {
                  missingId = R.id.text_subtitle;
                  TextView subtitleText = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_subtitle);
                  if (subtitleText != null) {
                    missingId = R.id.text_title;
                    TextView titleText = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_title);
                    if (titleText != null) {
                      // Built once every lookup succeeds; the lines after it cast the premium
                      // badge background to GradientDrawable and fill it with the theme color.
                      binding =
                          new ReportCardBinding(
                              this,
                              clickable,
                              content,
                              loadingBinding,
                              noDataBinding,
                              premiumBinding,
                              plusTag,
                              subtitleText,
                              titleText);

                      ((GradientDrawable) binding.rightIncludeCard.badgeText.getBackground())
                          .setColor(context.getColor(ThemeColors.current().colorRes));
                      binding.rightIncludeCard.plusText.setText(
                          context.getString(R.string.report_card_plus_overlay_description, context.getString(R.string.plus)));

                      // Defaults used when attrs is null: no title, no subtitle and the standard
                      // padding.
                      String title = null;
                      String subTitle = null;
                      boolean hasCustomPadding = false;

                      if (attrs != null) {
                        TypedArray typedArray =
                            context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds14, 0, 0);
                        try {
                          // Styleable indexes: 2 is the title, 1 the subtitle, 0 the
                          // custom-padding flag.
                          title = typedArray.getString(2);
                          subTitle = typedArray.getString(1);
                          hasCustomPadding = typedArray.getBoolean(0, false);
                        } finally {
                          typedArray.recycle();
                        }
                      }

                      setTitle(title);
                      setSubtitle(subTitle);
                      setHasCustomPadding(hasCustomPadding);

                      // A new card starts in the loading state.
                      showLoading();
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * These overrides hand the base class the parts stored in the binding.
   */
  @Override
  public PlusBadgeBinding getPremiumBinding() {
    return binding.rightIncludeCard;
  }

  @Override
  public PlusTag getPlusTag() {
    return binding.plusTag;
  }

  @Override
  public RectangleButton getPrimaryButton() {
    // This card has no primary button, so callers of this hook get null.
    return null;
  }

  @Override
  public NoDataBinding getNoDataBinding() {
    return binding.middleIncludeCard;
  }

  @Override
  public ProgressBinding getLoadingBinding() {
    return binding.leftIncludeCard;
  }

  @Override
  public ViewGroup getContentView() {
    return binding.frame;
  }

  @Override
  public TextView getSubTitleTextView() {
    return binding.textView1;
  }

  @Override
  public TextView getTitleTextView() {
    return binding.textView2;
  }

  @Override
  public View getClickableView() {
    return binding.divider;
  }

  @Override
  public void setHasCustomPadding(boolean hasCustomPadding) {
    // Custom padding removes all padding so content can fill the frame; otherwise normal_margin
    // pixels are applied on all four sides.
    if (hasCustomPadding) {
      binding.frame.setPadding(0, 0, 0, 0);
    } else {
      int dp16 = DrawableUtils.getDimensionPixels(R.dimen.normal_margin, getContext());
      binding.frame.setPadding(dp16, dp16, dp16, dp16);
    }
  }
}
