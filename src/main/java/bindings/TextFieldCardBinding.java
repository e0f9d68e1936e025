/*
 * Creates or wraps a text field card: the inflate overloads build list_item_form_text_field and
 * pass its root to bind. Bind finds the header, the edit text, the context menu button, the
 * highlight overlay, the plus tag and the plus overlay container under that root. The plus overlay
 * becomes a nested PlusOverlayBinding, and the root is kept as a MaterialCardView. Callers that
 * already hold an inflated view can call bind directly.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import net.dordaren.R;
import net.dordaren.view.custom_views.ContextMenuButton;

/**
 * The text field card of the form: title, the text, context menu, highlight, plus tag and overlay.
 */
public final class TextFieldCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView header;

  @NonNull
  public final EditText text;

  @NonNull
  public final ContextMenuButton contextMenu;

  @NonNull
  public final View highlightOverlay;

  @NonNull
  public final FrameLayout plusTag;

  @NonNull
  public final PlusOverlayBinding plusOverlay;

  public TextFieldCardBinding(
      @NonNull MaterialCardView root,
      @NonNull TextView header,
      @NonNull EditText text,
      @NonNull ContextMenuButton contextMenu,
      @NonNull View highlightOverlay,
      @NonNull FrameLayout plusTag,
      @NonNull PlusOverlayBinding plusOverlay) {
    this.root = root;
    this.header = header;
    this.text = text;
    this.contextMenu = contextMenu;
    this.highlightOverlay = highlightOverlay;
    this.plusTag = plusTag;
    this.plusOverlay = plusOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates the layout without attaching it; parent only supplies the layout params. */
  @NonNull
  public static TextFieldCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static TextFieldCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs. The parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.list_item_form_text_field, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws a
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static TextFieldCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, and id keeps the id last searched. A missing
    // edit_text yields a message naming edit_text, and the four later ids are never searched.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.context_menu_icon;
      ContextMenuButton contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.highlight_overlay;
      View highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      id = R.id.layout_plus_tag;
      FrameLayout plusTag = ViewBindings.findChildViewById(rootView, id);
      if (plusTag == null) {
        break missingId;
      }

      id = R.id.layout_plus_overlay;
      View plusOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (plusOverlayView == null) {
        break missingId;
      }
      // Only the overlay container is checked here; its contents are left to
      // PlusOverlayBinding.bind.
      PlusOverlayBinding plusOverlay = PlusOverlayBinding.bind(plusOverlayView);

      // The cast is unchecked, so a root of another type ends in a ClassCastException.
      return new TextFieldCardBinding((MaterialCardView) rootView, header, text, contextMenu, highlightOverlay,
        plusTag, plusOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
