package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a header and a container under a RelativeLayout root. The constructor takes the container
 * before the header. getRoot returns the RelativeLayout root; container is a separate LinearLayout,
 * so code adding children should use container.
 */
public final class HeaderLayoutBinding implements ViewBinding {
  public final LinearLayout container;

  public final HeaderView header;

  public final RelativeLayout root;

  public HeaderLayoutBinding(RelativeLayout root, LinearLayout container, HeaderView header) {
    this.root = root;
    this.container = container;
    this.header = header;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
