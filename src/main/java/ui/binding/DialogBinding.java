/*
 * Binds a RelativeLayout root to a LinearLayout, two CircleButtons, two plain Views and a title
 * TextView. bind fetches the six children by id in order, leaving for a NullPointerException that
 * names the first missing id, then passes them with the cast root to the constructor, which only
 * stores them.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleButton closeButton;

  @NonNull
  public final CircleButton saveButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  public DialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull CircleButton closeButton, @NonNull CircleButton saveButton, @NonNull View divider,
      @NonNull View shadow, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.divider = divider;
    this.shadow = shadow;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is filled from the view with the background id, not from an id named
      // container.
      id = R.id.background;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.btn_close;
      CircleButton closeButton = (CircleButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CircleButton saveButton = (CircleButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // No cast is needed because findChildViewById already yields a View, so a view of any type
      // carrying the divider or shadow id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The title field comes from the view with the text id; it is checked last, so it is
      // reported only when the five earlier views are all present.
      id = R.id.text;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBinding((RelativeLayout) rootView, container, closeButton, saveButton,
          divider, shadow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
