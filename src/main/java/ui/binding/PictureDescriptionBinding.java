/*
 * Binds an existing view that holds a picture block, a description and a title. bind looks up each
 * required child, wraps the picture block in its own PictureBinding and builds this object. When a
 * required child is missing, it throws NullPointerException naming the first id it cannot find.
 * The constructor is also public for callers that already hold the parts.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class PictureDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PictureBinding picture;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public PictureDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull PictureBinding picture, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.picture = picture;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureDescriptionBinding bind(@NonNull View rootView) {
    // viewId is advanced before each lookup so the failure message names the missing id; with
    // layout_picture and text_description found but text_title absent, it reports text_title.
    int viewId = R.id.layout_picture;
    View picture = ViewBindings.findChildViewById(rootView, R.id.layout_picture);
    if (picture != null) {
      PictureBinding pictureBinding = PictureBinding.bind(picture);

      viewId = R.id.text_description;
      // description and title are searched under rootView, not inside the picture block.
      TextView description = ViewBindings.findChildViewById(rootView, R.id.text_description);
      if (description != null) {
        viewId = R.id.text_title;
        TextView title = ViewBindings.findChildViewById(rootView, R.id.text_title);
        if (title != null) {
          return new PictureDescriptionBinding((LinearLayout) rootView, pictureBinding, description,
              title);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
  }
}
