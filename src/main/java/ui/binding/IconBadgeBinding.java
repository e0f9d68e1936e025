/*
 * Binds a RelativeLayout holding an icon, an indicator view, a label and a nested ChipBinding,
 * either from views given to the constructor or through bind. bind finds each child below root by
 * id in a fixed order, wraps the red_dot view through ChipBinding.bindDot, and throws on the first
 * absent id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class IconBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView label;

  /**
   * Holds the ChipBinding built around the red_dot view, not that view itself.
   */
  @NonNull
  public final ChipBinding redDot;

  public IconBadgeBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull View indicator, @NonNull TextView label, @NonNull ChipBinding redDot) {
    this.root = root;
    this.icon = icon;
    this.indicator = indicator;
    this.label = label;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below root and returns null
   * when no view has the id.
   */
  @NonNull
  public static IconBadgeBinding bind(@NonNull View root) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(root, id);
      if (redDot == null) {
        break missingId;
      }
      // Runs only after red_dot is known to exist, so bindDot never receives null from this path.
      ChipBinding binding_redDot = ChipBinding.bindDot(redDot);

      // The cast requires root to be a RelativeLayout; it fails with ClassCastException only after
      // every lookup has passed.
      return new IconBadgeBinding((RelativeLayout) root, icon, indicator, label,
          binding_redDot);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
