/*
 * Gives typed access to the parts of a photo slot within one RelativeLayout: the empty
 * placeholder, the upload progress views and the photo with its overlay. bind() looks up each
 * required child in a fixed order and stops at the first one absent, throwing an exception that
 * names its id. The binding itself shows or hides nothing; which part is visible stays as the
 * layout or its users set it.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.photos.PhotoView;

/**
 * A photo with its placeholders: the empty state, the upload progress with percent and state texts, and the photo with its overlay.
 */
public final class PhotoWithPlaceholdersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final PhotoView photo;

  @NonNull
  public final FrameLayout photoOverlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final TextView progressState;

  /**
   * Keeps references only and modifies no view, so the visibility of empty, progressLayout and
   * photo stays as the layout defined it.
   */
  public PhotoWithPlaceholdersBinding(
      @NonNull RelativeLayout root,
      @NonNull LinearLayout empty,
      @NonNull LinearLayout progressLayout,
      @NonNull PhotoView photo,
      @NonNull FrameLayout photoOverlay,
      @NonNull ProgressBar progress,
      @NonNull TextView progressPercent,
      @NonNull TextView progressState) {
    this.root = root;
    this.empty = empty;
    this.progressLayout = progressLayout;
    this.photo = photo;
    this.photoOverlay = photoOverlay;
    this.progress = progress;
    this.progressPercent = progressPercent;
    this.progressState = progressState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PhotoWithPlaceholdersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.layout_empty;
      // findChildViewById searches the views below rootView but not rootView itself, so an id
      // placed on the root would count as missing.
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_overlay;
      FrameLayout photoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (photoOverlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The percent and state texts are separate TextViews; nothing here ties their text to the
      // ProgressBar's value.
      id = R.id.text_progress_percent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.text_progress_state;
      TextView progressState = ViewBindings.findChildViewById(rootView, id);
      if (progressState == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the layout's root
      // is not a RelativeLayout.
      return new PhotoWithPlaceholdersBinding((RelativeLayout) rootView, empty, progressLayout, photo, photoOverlay, progress,
        progressPercent, progressState);
    }
    // Reached only through a break; the resource name of the last assigned id makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
