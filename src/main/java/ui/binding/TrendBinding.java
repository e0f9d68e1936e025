/*
 * Holds two trend panels, each wrapped in a ListItemBinding built by bindStats, under a root whose
 * type depends on variant. bind finds both panels by ID and always builds variant 0 with a
 * RelativeLayout root.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class TrendBinding implements ViewBinding {
  // Layout variant: 0 has a RelativeLayout root, otherwise a LinearLayout root
  public final int variant;

  public final ViewGroup root;

  public final Object trendLeft;

  public final Object trendRight;

  public TrendBinding(ViewGroup root, Object trendLeft,
      Object trendRight, int variant) {
    this.variant = variant;
    this.root = root;
    this.trendLeft = trendLeft;
    this.trendRight = trendRight;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (RelativeLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  public static TrendBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.trend_left;
      View trendLeft = UtilsHelper.findViewByIdRecursive(root, R.id.trend_left);
      if (trendLeft == null) {
        break missingId;
      }
      // The left panel is bound before the right one is searched, so an exception from bindStats
      // on the left panel stops bind before trend_right is checked.
      ListItemBinding trendLeftBinding = ListItemBinding.bindStats(trendLeft);

      id = R.id.trend_right;
      View trendRight = UtilsHelper.findViewByIdRecursive(root, R.id.trend_right);
      if (trendRight == null) {
        break missingId;
      }
      ListItemBinding trendRightBinding = ListItemBinding.bindStats(trendRight);

      // trendLeft and trendRight are stored as Object, so callers cast them back to
      // ListItemBinding. The RelativeLayout cast fails for a root of any other type.
      return new TrendBinding((RelativeLayout) root, trendLeftBinding, trendRightBinding, 0);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
