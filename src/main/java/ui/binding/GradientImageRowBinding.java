/*
 * View binding for a RelativeLayout row holding a gradient image, a name label and a plus tag.
 * bind looks the children up by id and throws as soon as one is absent.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.GradientImageView;
import net.dordaren.view.custom_views.PlusTag;

import androidx.viewbinding.ViewBinding;

public final class GradientImageRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GradientImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final PlusTag plusTag;

  public GradientImageRowBinding(@NonNull RelativeLayout rootView,
      @NonNull GradientImageView image, @NonNull TextView name, @NonNull PlusTag plusTag) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.plusTag = plusTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GradientImageRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing, for
    // example R.id.name when the label is absent.
    missingId: {
      id = R.id.image;
      GradientImageView image = (GradientImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.plus_tag;
      PlusTag plusTag = (PlusTag) ViewBindings.findChildViewById(rootView, R.id.plus_tag);
      if (plusTag == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout or this cast throws ClassCastException.
      return new GradientImageRowBinding((RelativeLayout) rootView, image, name, plusTag);
    }
    // getResourceName gives the package:type/entry form, so the message ends with the full name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
