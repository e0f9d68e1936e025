/*
 * Binds a MaterialCardView root to ten children: two RelativeLayouts, two LinearLayouts, a
 * FastingProgressView and five TextViews. bind performs the ten lookups in declaration order,
 * stops at the first null and throws with that view's resource name; only when all ten are found
 * does it cast the root and call the constructor. Callers then read the public fields or take the
 * card from getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;
import net.dordaren.view.custom_views.FastingProgressView;

public final class FastingCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final LinearLayout layoutAdditional;

  @NonNull
  public final RelativeLayout layoutButton;

  @NonNull
  public final LinearLayout layoutTexts;

  @NonNull
  public final FastingProgressView progress;

  @NonNull
  public final TextView textAdditional;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textEmoji;

  @NonNull
  public final TextView textTitle;

  public FastingCardBinding(@NonNull MaterialCardView rootView, @NonNull RelativeLayout background,
      @NonNull LinearLayout layoutAdditional, @NonNull RelativeLayout layoutButton,
      @NonNull LinearLayout layoutTexts, @NonNull FastingProgressView progress,
      @NonNull TextView textAdditional, @NonNull TextView textButton,
      @NonNull TextView textDescription, @NonNull TextView textEmoji, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.background = background;
    this.layoutAdditional = layoutAdditional;
    this.layoutButton = layoutButton;
    this.layoutTexts = layoutTexts;
    this.progress = progress;
    this.textAdditional = textAdditional;
    this.textButton = textButton;
    this.textDescription = textDescription;
    this.textEmoji = textEmoji;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a MaterialCardView, and each of the ten ids has to resolve to a view of its
   * field's type; otherwise a ClassCastException or the missing-id exception ends the call and no
   * binding is returned.
   */
  @NonNull
  public static FastingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so a layout lacking the background id is reported under that name
      // whatever else is missing.
      id = R.id.background;
      RelativeLayout background = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.layout_additional;
      LinearLayout layoutAdditional = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditional == null) {
        break missingId;
      }

      id = R.id.layout_button;
      RelativeLayout layoutButton = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_texts;
      LinearLayout layoutTexts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTexts == null) {
        break missingId;
      }

      // A plain view carrying the progress id fails this cast with ClassCastException; only a null
      // result takes the missing-id path.
      id = R.id.progress;
      FastingProgressView progress = (FastingProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_additional;
      TextView textAdditional = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAdditional == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextView textButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_emoji;
      TextView textEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmoji == null) {
        break missingId;
      }

      // Last lookup: reaching it means the nine earlier views all exist, so a failure here names
      // text_title alone.
      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FastingCardBinding((MaterialCardView) rootView, background, layoutAdditional,
          layoutButton, layoutTexts, progress, textAdditional, textButton, textDescription,
          textEmoji, textTitle);
    }
    // Example: with text_emoji absent, id holds the text_emoji id when the block breaks,
    // getResourceName turns it into a name ending in id/text_emoji, and that name is appended to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
