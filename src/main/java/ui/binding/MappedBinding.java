/*
 * Keeps the root and the preview image in Object-typed fields, so users must cast them back.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;

// A root view with its preview image.
public final class MappedBinding implements ViewBinding {
  /**
   * Holds the RelativeLayout root.
   */
  public final Object primary;

  /**
   * Holds the imagePreview argument; cast it to ImageView before use.
   */
  public final Object image;

  public MappedBinding(RelativeLayout rootView, CircleButton imageButton,
      ImageView imagePreview) {
    this.primary = rootView;
    this.image = imagePreview;
  }

  @Override
  public View getRoot() {
    // This cast succeeds because only the constructor sets primary, and it sets it from a
    // RelativeLayout.
    return (RelativeLayout) primary;
  }
}
