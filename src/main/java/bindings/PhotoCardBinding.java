/*
 * Gives typed access to the views of an inflated photo card so callers need no id lookups of their
 * own. bind() finds each required child of the given root in a fixed order, hands the photo area's
 * root to PhotoBinding2.bind, and casts the root to MaterialCardView. The constructor only stores
 * what it receives, so it can also be fed views obtained some other way. All fields are final and
 * are set once.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import net.dordaren.R;
import net.dordaren.view.custom_views.ContextMenuButton;
import ui.binding.PhotoBinding2;

/**
 * The photo card of the form: title, context menu, the photo with placeholders, the tap-to-add area and the delete text.
 */
public final class PhotoCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ContextMenuButton contextMenu;

  @NonNull
  public final TextView header;

  @NonNull
  public final PhotoBinding2 photoWithPlaceholders;

  @NonNull
  public final LinearLayout tapToAddPhoto;

  @NonNull
  public final TextView textDelete;

  public PhotoCardBinding(
      @NonNull MaterialCardView root,
      @NonNull ContextMenuButton contextMenu,
      @NonNull TextView header,
      @NonNull PhotoBinding2 photoWithPlaceholders,
      @NonNull LinearLayout tapToAddPhoto,
      @NonNull TextView textDelete) {
    this.root = root;
    this.contextMenu = contextMenu;
    this.header = header;
    this.photoWithPlaceholders = photoWithPlaceholders;
    this.tapToAddPhoto = tapToAddPhoto;
    this.textDelete = textDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PhotoCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.context_menu_icon;
      // The generic lookup casts to the variable's type, so a view under this id that is not a
      // ContextMenuButton throws ClassCastException here instead of the missing-view exception.
      ContextMenuButton contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_photo_with_placeholders;
      View photoWithPlaceholdersView = ViewBindings.findChildViewById(rootView, id);
      if (photoWithPlaceholdersView == null) {
        break missingId;
      }
      // Only the include's root is checked for presence here; its inner views are resolved by
      // PhotoBinding2.bind.
      PhotoBinding2 photoWithPlaceholders = PhotoBinding2.bind(photoWithPlaceholdersView);

      id = R.id.layout_tap_to_add_photo;
      LinearLayout tapToAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tapToAddPhoto == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the layout's root
      // is not a MaterialCardView.
      return new PhotoCardBinding((MaterialCardView) rootView, contextMenu, header, photoWithPlaceholders,
        tapToAddPhoto, textDelete);
    }
    // Reached only through a break; turns the numeric id into its resource name, in the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
