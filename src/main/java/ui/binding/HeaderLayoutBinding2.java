/*
 * Pairs a LinearLayout root with an inner LinearLayout container and a HeaderView, storing all
 * three in final fields and returning the root from getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

public final class HeaderLayoutBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout container;

  public final HeaderView header;

  public HeaderLayoutBinding2(LinearLayout rootView, LinearLayout container, HeaderView header) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
