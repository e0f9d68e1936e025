package bindings;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.woxthebox.draglistview.DragListView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

/**
 * Edit screen of one form entity: a colour strip under the header, the header, the primary
 * button and the draggable list of the entity's rows.
 */
public final class ActivityEditFormEntityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View colorStrip;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RectangleButton primaryButton;

  @NonNull
  public final DragListView recyclerView;

  public ActivityEditFormEntityBinding(
      @NonNull RelativeLayout root,
      @NonNull View colorStrip,
      @NonNull HeaderView header,
      @NonNull RectangleButton primaryButton,
      @NonNull DragListView recyclerView) {
    this.root = root;
    this.colorStrip = colorStrip;
    this.header = header;
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
