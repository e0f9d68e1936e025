/*
 * Holds an item made of an icon ImageView and a PlusTag inside a LinearLayout root; it is created
 * only through the constructor, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.PlusTag;

public final class PlusTagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PlusTag plusTag;

  public PlusTagItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull PlusTag plusTag) {
    this.root = root;
    this.icon = icon;
    this.plusTag = plusTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
