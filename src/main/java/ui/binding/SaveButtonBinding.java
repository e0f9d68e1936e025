/*
 * Finds a save button container and its icon inside a RelativeLayout root. bind looks up
 * button_save, then icon_save_button; the first one not found ends the search and its resource
 * name goes into a NullPointerException. Otherwise the root is cast and both views are stored, and
 * getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class SaveButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final ImageView saveIcon;

  public SaveButtonBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout saveButton,
      @NonNull ImageView saveIcon) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.saveIcon = saveIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_save;
      LinearLayout saveButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.button_save);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.icon_save_button;
      // The icon is searched from rootView, not from saveButton, so it is found wherever it sits
      // below the root's children.
      ImageView saveIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_save_button);
      if (saveIcon == null) {
        break missingId;
      }

      return new SaveButtonBinding((RelativeLayout) rootView, saveButton, saveIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
