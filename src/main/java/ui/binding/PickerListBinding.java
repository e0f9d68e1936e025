/*
 * Groups a RelativeLayout root and a header with two nested bindings: a ContainerTitleBinding held
 * as scrollView and an AppInfoBinding held as titleView.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class PickerListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final HeaderView header;

  /**
   * A nested ContainerTitleBinding, not a ScrollView itself.
   */
  public final ContainerTitleBinding scrollView;

  public final AppInfoBinding titleView;

  public PickerListBinding(RelativeLayout rootView, HeaderView header,
      ContainerTitleBinding scrollView, AppInfoBinding titleView) {
    this.rootView = rootView;
    this.header = header;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
