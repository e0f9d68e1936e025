/*
 * Wraps a LinearLayout root holding a single HeaderView, with both references fixed at
 * construction.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

public final class HeaderOnlyBinding implements ViewBinding {
  public final HeaderView header;

  public final LinearLayout root;

  public HeaderOnlyBinding(LinearLayout root, HeaderView header) {
    this.root = root;
    this.header = header;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
