package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

/**
 * The photo section of the entry form: the photo container and the add-photo button shown while there is no photo.
 */
public final class PhotoSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final LinearLayout addPhotoButton;

  public PhotoSectionBinding(
      @NonNull LinearLayout root,
      @NonNull FrameLayout photoContainer,
      @NonNull LinearLayout addPhotoButton) {
    this.root = root;
    this.photoContainer = photoContainer;
    this.addPhotoButton = addPhotoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PhotoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_container;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.add_photo_button;
      LinearLayout addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      return new PhotoSectionBinding((LinearLayout) rootView, photoContainer, addPhotoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
