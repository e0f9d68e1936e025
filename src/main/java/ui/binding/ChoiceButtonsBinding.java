/*
 * Resolves and holds a LinearLayout root with three MaterialCardView buttons, three icons and
 * three texts. bind looks each child up by id in a fixed order inside a labelled block; the first
 * lookup that comes back null breaks out to code that turns the last tried id into a resource name
 * and throws. On success every found view and the cast root go to the constructor, and getRoot
 * later returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;

public final class ChoiceButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView buttonDescribe;

  @NonNull
  public final MaterialCardView buttonGallery;

  @NonNull
  public final MaterialCardView buttonHistory;

  @NonNull
  public final ImageView iconDescribe;

  @NonNull
  public final ImageView iconGallery;

  @NonNull
  public final ImageView iconHistory;

  @NonNull
  public final TextView textDescribe;

  @NonNull
  public final TextView textGallery;

  @NonNull
  public final TextView textHistory;

  public ChoiceButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView buttonDescribe, @NonNull MaterialCardView buttonGallery,
      @NonNull MaterialCardView buttonHistory, @NonNull ImageView iconDescribe,
      @NonNull ImageView iconGallery, @NonNull ImageView iconHistory,
      @NonNull TextView textDescribe, @NonNull TextView textGallery, @NonNull TextView textHistory) {
    this.rootView = rootView;
    this.buttonDescribe = buttonDescribe;
    this.buttonGallery = buttonGallery;
    this.buttonHistory = buttonHistory;
    this.iconDescribe = iconDescribe;
    this.iconGallery = iconGallery;
    this.iconHistory = iconHistory;
    this.textDescribe = textDescribe;
    this.textGallery = textGallery;
    this.textHistory = textHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout that holds all nine ids with the declared view
   * types; a view of the wrong type fails with ClassCastException at its cast rather than with the
   * missing-id message.
   */
  @NonNull
  public static ChoiceButtonsBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can still read whichever id was being tried
    // when a lookup returned null.
    int id;
    // Any break jumps straight past the return to the error path, so the constructor runs only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.button_describe;
      MaterialCardView buttonDescribe = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDescribe == null) {
        break missingId;
      }

      id = R.id.button_gallery;
      MaterialCardView buttonGallery = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.button_history;
      MaterialCardView buttonHistory = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonHistory == null) {
        break missingId;
      }

      id = R.id.icon_describe;
      ImageView iconDescribe = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconDescribe == null) {
        break missingId;
      }

      id = R.id.icon_gallery;
      ImageView iconGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconGallery == null) {
        break missingId;
      }

      id = R.id.icon_history;
      ImageView iconHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconHistory == null) {
        break missingId;
      }

      id = R.id.text_describe;
      TextView textDescribe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescribe == null) {
        break missingId;
      }

      id = R.id.text_gallery;
      TextView textGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGallery == null) {
        break missingId;
      }

      id = R.id.text_history;
      TextView textHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      // The root cast comes after every child is found, so a missing child is reported even when
      // the root has the wrong type as well.
      return new ChoiceButtonsBinding((LinearLayout) rootView, buttonDescribe, buttonGallery,
          buttonHistory, iconDescribe, iconGallery, iconHistory, textDescribe, textGallery,
          textHistory);
    }
    // Example: if button_describe and text_history are both absent, the first check breaks, id
    // still holds the button_describe id, and the message names only that entry; the later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
