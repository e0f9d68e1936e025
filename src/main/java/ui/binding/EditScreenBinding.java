/*
 * Binds an edit screen whose LinearLayout root holds three sub-layouts and four direct views. bind
 * works from the outside in. For the capsule, header and scale it first finds the sub-layout under
 * the root, then searches inside that sub-layout for its children and builds the nested binding
 * before moving on. Each level tracks its own last-tried id. A missing child inside a sub-layout
 * is reported at once through that sub-layout, while a missing top-level view falls through to the
 * shared report at the end. The order is fixed: capsule, header, scale, then scale-and-tip,
 * primary button, list and tip.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.ScaleBarLineVerticalView;
import net.dordaren.view.custom_views.TipView;

public final class EditScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from layout_capsule, which bind casts to LinearLayout and searches for icon_keyboard and
   * text.
   */
  @NonNull
  public final IconTextBinding5 capsule;

  /**
   * Built from layout_header: cross and delete buttons plus date and time texts, all looked up
   * inside that layout rather than the root.
   */
  @NonNull
  public final DualButtonBinding header;

  /**
   * Built from layout_scale, cast to RelativeLayout, which holds a dividers layout and the
   * vertical scale bar.
   */
  @NonNull
  public final ScaleBarBinding3 scale;

  /**
   * Unlike the three fields above, this is a plain view found directly under the root, not a
   * nested binding.
   */
  @NonNull
  public final RelativeLayout scaleAndTip;

  @NonNull
  public final RectangleButton primaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TipView tip;

  public EditScreenBinding(@NonNull LinearLayout rootView, @NonNull IconTextBinding5 capsule,
      @NonNull DualButtonBinding header, @NonNull ScaleBarBinding3 scale,
      @NonNull RelativeLayout scaleAndTip, @NonNull RectangleButton primaryButton,
      @NonNull RecyclerView recyclerView, @NonNull TipView tip) {
    this.rootView = rootView;
    this.capsule = capsule;
    this.header = header;
    this.scale = scale;
    this.scaleAndTip = scaleAndTip;
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditScreenBinding bind(@NonNull View rootView) {
    // Tracks only top-level lookups; the searches inside sub-layouts use capsuleId, headerId and
    // scaleId instead.
    int id;
    missingId: {
      id = R.id.layout_capsule;
      View layoutCapsule = ViewBindings.findChildViewById(rootView, R.id.layout_capsule);
      if (layoutCapsule != null) {
        // Kept apart from id, so id keeps naming layout_capsule while the capsule's children are
        // checked.
        int capsuleId = R.id.icon_keyboard;
        ImageView iconKeyboard = (ImageView) ViewBindings.findChildViewById(layoutCapsule, R.id.icon_keyboard);
        if (iconKeyboard != null) {
          capsuleId = R.id.text;
          TextView text = (TextView) ViewBindings.findChildViewById(layoutCapsule, R.id.text);
          if (text != null) {
            // Built only once both capsule children are found; id then moves on to the next
            // top-level view.
            IconTextBinding5 capsule = new IconTextBinding5((LinearLayout) layoutCapsule, iconKeyboard, text);
            id = R.id.layout_header;
            View layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
            if (layoutHeader != null) {
              int headerId = R.id.icon_cross;
              // Searched within layoutHeader only, so a view with this id elsewhere on the screen
              // cannot satisfy the lookup.
              CircleButton iconCross = (CircleButton) ViewBindings.findChildViewById(layoutHeader, R.id.icon_cross);
              if (iconCross != null) {
                headerId = R.id.icon_delete;
                CircleButton iconDelete = (CircleButton) ViewBindings.findChildViewById(layoutHeader, R.id.icon_delete);
                if (iconDelete != null) {
                  headerId = R.id.text_date;
                  TextView textDate = (TextView) ViewBindings.findChildViewById(layoutHeader, R.id.text_date);
                  if (textDate != null) {
                    headerId = R.id.text_time;
                    TextView textTime = (TextView) ViewBindings.findChildViewById(layoutHeader, R.id.text_time);
                    if (textTime != null) {
                      DualButtonBinding header = new DualButtonBinding((LinearLayout) layoutHeader, iconCross,
                          iconDelete, textDate, textTime);
                      id = R.id.layout_scale;
                      View layoutScale = ViewBindings.findChildViewById(rootView, R.id.layout_scale);
                      if (layoutScale != null) {
                        int scaleId = R.id.layout_dividers;
                        LinearLayout layoutDividers = (LinearLayout) ViewBindings.findChildViewById(layoutScale, R.id.layout_dividers);
                        if (layoutDividers != null) {
                          scaleId = R.id.scale;
                          ScaleBarLineVerticalView scaleBar = (ScaleBarLineVerticalView) ViewBindings.findChildViewById(layoutScale,
                              R.id.scale);
                          if (scaleBar != null) {
                            ScaleBarBinding3 scale = new ScaleBarBinding3((RelativeLayout) layoutScale, layoutDividers,
                                scaleBar);
                            id = R.id.layout_scale_and_tip;
                            RelativeLayout layoutScaleAndTip = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                                R.id.layout_scale_and_tip);
                            if (layoutScaleAndTip != null) {
                              id = R.id.primary_button;
                              RectangleButton primaryButton = (RectangleButton) ViewBindings.findChildViewById(rootView, R.id.primary_button);
                              if (primaryButton != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                                if (recyclerView != null) {
                                  id = R.id.tip;
                                  TipView tip = (TipView) ViewBindings.findChildViewById(rootView, R.id.tip);
                                  if (tip != null) {
                                    return new EditScreenBinding((LinearLayout) rootView, capsule, header, scale,
                                        layoutScaleAndTip, primaryButton, recyclerView, tip);
                                  }
                                }
                              }
                            }
                            // Reached when any of the last four top-level views is missing; id
                            // already names the one that failed.
                            break missingId;
                          }
                        }
                        // Example: if layout_scale exists but holds no scale view, scaleId is
                        // R.id.scale, and the exception names it using layoutScale's resources.
                        String missingScaleId = layoutScale.getResources().getResourceName(scaleId);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingScaleId));
                      }
                      // Reached only when layout_scale itself is missing, so id is
                      // R.id.layout_scale.
                      break missingId;
                    }
                  }
                }
              }
              // Reports the first missing header child; headerId starts at icon_cross and advances
              // after each successful lookup.
              String missingHeaderId = layoutHeader.getResources().getResourceName(headerId);
              throw new NullPointerException("Missing required view with ID: ".concat(missingHeaderId));
            }
            // Reached when layout_header itself is missing.
            break missingId;
          }
        }
        // Reports icon_keyboard or text, whichever was tried last inside the capsule.
        String missingCapsuleId = layoutCapsule.getResources().getResourceName(capsuleId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingCapsuleId));
      }
      // Reached when layout_capsule itself is missing.
      break missingId;
    }
    // Every top-level failure arrives here through a break, with id naming the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
