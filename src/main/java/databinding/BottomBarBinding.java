package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import ui.binding.IconBadgeBinding;

/**
 * The main bottom tab bar: its divider and shadow, and the middle tab, which is hidden when there are four tabs.
 */
public final class BottomBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final View shadow;

  @NonNull
  public final IconBadgeBinding tab3;

  public BottomBarBinding(
      @NonNull LinearLayout root,
      @NonNull View divider,
      @NonNull View shadow,
      @NonNull IconBadgeBinding tab3) {
    this.root = root;
    this.divider = divider;
    this.shadow = shadow;
    this.tab3 = tab3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tab_3;
      View tab3View = ViewBindings.findChildViewById(rootView, id);
      if (tab3View == null) {
        break missingId;
      }
      IconBadgeBinding tab3 = IconBadgeBinding.bind(tab3View);

      return new BottomBarBinding((LinearLayout) rootView, divider, shadow, tab3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
