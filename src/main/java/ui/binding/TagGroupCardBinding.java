/*
 * Binds a LinearLayout holding two card previews, each with a nested card binding, a foreground
 * view and a preview text, plus a gradient view and a row of ticks. bind walks eight ids in a
 * fixed order. For the two card ids it calls the nested binding's own bind on the found view right
 * away, so each nested layout is resolved before any later top-level id is checked. A missing
 * top-level id ends the walk and is reported by its resource name.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class TagGroupCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the card_tag_group view, built by GoalCardBinding.bind.
   */
  @NonNull
  public final GoalCardBinding card;

  @NonNull
  public final View gradient;

  /**
   * Nested binding for the card_text_scale view, built by GoalCardBinding2.bind.
   */
  @NonNull
  public final GoalCardBinding2 cardTextScale;

  @NonNull
  public final LinearLayout cardTextScaleTicks;

  /**
   * Filled from layout_tag_group_foreground; foregroundTextScale comes from
   * layout_text_scale_foreground.
   */
  @NonNull
  public final View foreground;

  @NonNull
  public final View foregroundTextScale;

  /**
   * Filled from text_preview_tag_group; textPreviewTextScale comes from text_preview_text_scale.
   */
  @NonNull
  public final TextView textPreview;

  @NonNull
  public final TextView textPreviewTextScale;

  public TagGroupCardBinding(@NonNull LinearLayout rootView, @NonNull GoalCardBinding card,
      @NonNull View gradient, @NonNull GoalCardBinding2 cardTextScale,
      @NonNull LinearLayout cardTextScaleTicks, @NonNull View foreground,
      @NonNull View foregroundTextScale, @NonNull TextView textPreview,
      @NonNull TextView textPreviewTextScale) {
    this.rootView = rootView;
    this.card = card;
    this.gradient = gradient;
    this.cardTextScale = cardTextScale;
    this.cardTextScaleTicks = cardTextScaleTicks;
    this.foreground = foreground;
    this.foregroundTextScale = foregroundTextScale;
    this.textPreview = textPreview;
    this.textPreviewTextScale = textPreviewTextScale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagGroupCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_tag_group;
      View cardTagGroup = ViewBindings.findChildViewById(rootView, R.id.card_tag_group);
      if (cardTagGroup != null) {
        // Any exception from the nested bind propagates straight out of this method and skips the
        // missing-id report below.
        GoalCardBinding card = GoalCardBinding.bind(cardTagGroup);
        id = R.id.card_tag_group_gradient;
        View cardTagGroupGradient = ViewBindings.findChildViewById(rootView, R.id.card_tag_group_gradient);
        if (cardTagGroupGradient != null) {
          id = R.id.card_text_scale;
          View cardTextScale = ViewBindings.findChildViewById(rootView, R.id.card_text_scale);
          if (cardTextScale != null) {
            // Runs only after the gradient is confirmed, so a missing gradient is reported even if
            // the text-scale card is malformed.
            GoalCardBinding2 cardTextScaleBinding = GoalCardBinding2.bind(cardTextScale);
            id = R.id.card_text_scale_ticks;
            LinearLayout cardTextScaleTicks = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.card_text_scale_ticks);
            if (cardTextScaleTicks != null) {
              id = R.id.layout_tag_group_foreground;
              View layoutTagGroupForeground = ViewBindings.findChildViewById(rootView, R.id.layout_tag_group_foreground);
              if (layoutTagGroupForeground != null) {
                id = R.id.layout_text_scale_foreground;
                View layoutTextScaleForeground = ViewBindings.findChildViewById(rootView, R.id.layout_text_scale_foreground);
                if (layoutTextScaleForeground != null) {
                  id = R.id.text_preview_tag_group;
                  TextView textPreviewTagGroup = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_preview_tag_group);
                  if (textPreviewTagGroup != null) {
                    id = R.id.text_preview_text_scale;
                    TextView textPreviewTextScale = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_preview_text_scale);
                    if (textPreviewTextScale != null) {
                      return new TagGroupCardBinding((LinearLayout) rootView, card, cardTagGroupGradient,
                          cardTextScaleBinding, cardTextScaleTicks, layoutTagGroupForeground,
                          layoutTextScaleForeground, textPreviewTagGroup, textPreviewTextScale);
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Example: if only text_preview_text_scale is absent, both nested binds have already run, and
    // id is R.id.text_preview_text_scale when the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
