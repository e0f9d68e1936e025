/*
 * Binds a titled block under a LinearLayout root, with an InterceptFlowLayout for wrapping
 * children and a separator view.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.InterceptFlowLayout;

import androidx.viewbinding.ViewBinding;

public final class FlowLayoutTextBinding implements ViewBinding {
  public final InterceptFlowLayout flowLayout;

  public final View separator;

  public final TextView title;

  public final LinearLayout root;

  /**
   * Arguments are positional: root, flow layout, separator, a ValueAndTrendBinding, then title,
   * and all five must be passed in that order.
   */
  public FlowLayoutTextBinding(LinearLayout root, InterceptFlowLayout flowLayout, View separator,
                                ValueAndTrendBinding statistic, TextView title) {
    this.root = root;
    this.flowLayout = flowLayout;
    this.separator = separator;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
