/*
 * Binds a list area under a RelativeLayout root: a RecyclerView inside its own RelativeLayout
 * container, a SelectorView, a divider and a shadow view.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.view.custom_views.SelectorView;

import androidx.viewbinding.ViewBinding;

public final class SelectorListBinding2 implements ViewBinding {
  public final RecyclerView list;

  public final View divider;

  public final View shadow;

  public final RelativeLayout listContainer;

  public final SelectorView selector;

  public final RelativeLayout root;

  /**
   * The parameter order (divider, listContainer, list, selector, shadow) differs from the field
   * order, so pass by position.
   */
  public SelectorListBinding2(RelativeLayout root, View divider, RelativeLayout listContainer,
                               RecyclerView list, SelectorView selector, View shadow) {
    this.root = root;
    this.divider = divider;
    this.listContainer = listContainer;
    this.list = list;
    this.selector = selector;
    this.shadow = shadow;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
