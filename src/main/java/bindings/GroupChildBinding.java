package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import net.dordaren.R;

/**
 * A plain row of a quick sheet group, for a child that carries no data of its own.
 */
public final class GroupChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public GroupChildBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GroupChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_quick_sheet_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static GroupChildBinding bind(@NonNull View rootView) {
    return new GroupChildBinding((LinearLayout) rootView);
  }
}
