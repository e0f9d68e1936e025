/*
 * Builds the binding for a toast card list item. inflate loads list_item_toast_card and hands it
 * to bind, which finds eleven child views by ID and passes them, with the root, to the
 * constructor. The root is itself a MaterialCardView that also holds an inner card. If any child
 * is absent, bind throws a NullPointerException naming the first missing resource, so a layout
 * that drops an ID fails on the first inflation.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;
import net.dordaren.view.custom_views.ToastPolygonView;

public final class ToastCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ToastPolygonView toast;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Parameter order differs from field order: frame is passed seventh but declared right after
   * card. icon1 and icon2, layout1 and layout2, and the four TextViews share types, so swapped
   * arguments compile.
   */
  public ToastCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull FrameLayout frame, @NonNull ToastPolygonView toast,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4) {
    this.rootView = rootView;
    this.card = card;
    this.frame = frame;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.toast = toast;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates a toast card for the list; the list attaches it. */
  @NonNull
  public static ToastCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.list_item_toast_card, parent, false));
  }

  /**
   * Usable on any view tree that is already inflated; the root must be a MaterialCardView, which
   * the cast in the return enforces.
   */
  @NonNull
  public static ToastCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after the labeled block names it.
    int id;
    missingId: {
      id = R.id.toast_card;
      // findChildViewById is generic, so the assignment implies a cast; a view of another type
      // under this ID would throw ClassCastException here.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.toast_image;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }
      id = R.id.toast_badge;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }
      id = R.id.toast_content;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      id = R.id.toast_texts;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      id = R.id.toast_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.toast_background;
      // As an example of the early exit, if toast_background is absent, id stays
      // R.id.toast_background and the four text lookups never run.
      ToastPolygonView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      id = R.id.toast_title;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }
      id = R.id.toast_subtitle;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }
      id = R.id.toast_value;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }
      id = R.id.toast_note;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }
      return new ToastCardBinding((MaterialCardView) rootView, card, icon1, icon2, layout1, layout2,
          frame, toast, text1, text2, text3, text4);
    }
    // Reached only through a break; converts the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
