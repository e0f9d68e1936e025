/*
 * Binds a picture layout: bind finds the picture view and its two mask images under a
 * RelativeLayout root, each as an ImageView. The labeled block sets id before each search, so the
 * first missing view ends the block and its resource name goes into the NullPointerException
 * message.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;

public final class PictureBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView imageButton;

  public final ImageView maskPrimary;

  public final ImageView maskSec;

  public PictureBinding(RelativeLayout rootView, ImageView imageButton,
      ImageView maskPrimary, ImageView maskSec) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.maskPrimary = maskPrimary;
    this.maskSec = maskSec;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PictureBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.picture;
      ImageView imageButton;
      // Each lookup is cast to ImageView, so a view of another type here throws ClassCastException
      // instead of the missing-view error.
      imageButton = (ImageView) UtilsHelper.findViewByIdRecursive(rootView, R.id.picture);
      if (imageButton == null) {
        break missingId;
      }
      // picture_mask_1 becomes maskPrimary and picture_mask_2 becomes maskSec.
      id = R.id.picture_mask_1;
      ImageView maskPrimary;
      maskPrimary = (ImageView) UtilsHelper.findViewByIdRecursive(rootView, R.id.picture_mask_1);
      if (maskPrimary == null) {
        break missingId;
      }
      id = R.id.picture_mask_2;
      ImageView maskSec;
      maskSec = (ImageView) UtilsHelper.findViewByIdRecursive(rootView, R.id.picture_mask_2);
      if (maskSec == null) {
        break missingId;
      }
      // The root must be a RelativeLayout.
      return new PictureBinding((RelativeLayout) rootView, imageButton, maskPrimary, maskSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
