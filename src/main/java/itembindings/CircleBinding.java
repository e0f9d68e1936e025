package itembindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

/**
 * One circle of the quick sheet's circle row: the icon and label over a ripple that carries the
 * circle's gradient.
 */
public final class CircleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout ripple;

  public CircleBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull RelativeLayout ripple) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.ripple = ripple;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Looks up the circle's views under rootView; a missing one is named in the exception.
   */
  @NonNull
  public static CircleBinding bind(@NonNull View rootView) {
    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label != null) {
        id = R.id.ripple;
        RelativeLayout ripple = ViewBindings.findChildViewById(rootView, id);
        if (ripple != null) {
          return new CircleBinding((RelativeLayout) rootView, icon, label, ripple);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
