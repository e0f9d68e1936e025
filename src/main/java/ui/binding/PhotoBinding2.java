/*
 * Binds a photo tile: a RelativeLayout root holding a clickable square image, the photo itself,
 * and an error layout with its own icon and message. bind finds all five children by id in the
 * order clickable, photo, error layout, error icon, error message, and throws at the first one
 * missing. Otherwise it passes them to the constructor, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.SquareImageView;

import androidx.viewbinding.ViewBinding;

public final class PhotoBinding2 implements ViewBinding {
  public final RelativeLayout root;

  public final SquareImageView clickable;

  public final SquareImageView photo;

  public final ImageView photoErrorIcon;

  public final TextView photoErrorMessage;

  public final LinearLayout photoErrorLayout;

  public PhotoBinding2(RelativeLayout root, SquareImageView clickable, SquareImageView photo,
      LinearLayout photoErrorLayout, ImageView photoErrorIcon, TextView photoErrorMessage) {
    this.root = root;
    this.clickable = clickable;
    this.photo = photo;
    this.photoErrorLayout = photoErrorLayout;
    this.photoErrorIcon = photoErrorIcon;
    this.photoErrorMessage = photoErrorMessage;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The same id variable is reused for every lookup so that the exception after the block names
   * the first absent view. For example, a root that has clickable and photo but no photo_error
   * reports the photo_error id.
   */
  public static PhotoBinding2 bind(View root) {
    int id;
    missingId: {
      id = R.id.clickable;
      SquareImageView clickable = (SquareImageView) ViewBindings.findChildViewById(root, id);
      if (clickable == null) {
        break missingId;
      }

      id = R.id.photo;
      SquareImageView photo = (SquareImageView) ViewBindings.findChildViewById(root, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_error;
      LinearLayout photoErrorLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (photoErrorLayout == null) {
        break missingId;
      }

      id = R.id.photo_error_icon;
      ImageView photoErrorIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (photoErrorIcon == null) {
        break missingId;
      }

      id = R.id.photo_error_message;
      TextView photoErrorMessage = (TextView) ViewBindings.findChildViewById(root, id);
      if (photoErrorMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // five views were found.
      return new PhotoBinding2((RelativeLayout) root, clickable, photo, photoErrorLayout,
          photoErrorIcon, photoErrorMessage);
    }

    String missingViewName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
  }
}
