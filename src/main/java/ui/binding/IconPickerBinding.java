/*
 * Binds a RelativeLayout-rooted row holding a circle button and two text views. bind looks up
 * icon_picker, text_description and text_name beneath the given root in that order. It returns a
 * binding when all three exist and otherwise throws a NullPointerException that names the first
 * missing ID.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

public final class IconPickerBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final CircleButton iconPicker;

  @NonNull public final TextView textDescription;

  @NonNull public final TextView textName;

  public IconPickerBinding(@NonNull RelativeLayout rootView, @NonNull CircleButton iconPicker,
      @NonNull TextView textDescription, @NonNull TextView textName) {
    this.rootView = rootView;
    this.iconPicker = iconPicker;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconPickerBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw below can name it; for example, a row that lacks only
    // text_name leaves id at R.id.text_name.
    int id;
    missingId: {
      id = R.id.icon_picker;
      CircleButton iconPicker = ViewBindings.findChildViewById(rootView, id);
      if (iconPicker == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, since it is cast without a check.
      return new IconPickerBinding((RelativeLayout) rootView, iconPicker, textDescription,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
