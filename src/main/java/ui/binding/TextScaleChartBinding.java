/*
 * Binds a titled TextScaleDistributionChartView and a divider under a LinearLayout root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.view.custom_views.charts.TextScaleDistributionChartView;

import app.callbacks.StoreCardViewHolder;
import androidx.viewbinding.ViewBinding;

public final class TextScaleChartBinding implements ViewBinding {
  public final TextScaleDistributionChartView chart;

  public final View divider;

  public final TextView title;

  public final LinearLayout root;

  /**
   * Arguments are positional: root, chart, divider, a StoreCardViewHolder, then title, so callers
   * must supply all five in that order.
   */
  public TextScaleChartBinding(LinearLayout root, TextScaleDistributionChartView chart,
                                View divider, StoreCardViewHolder chartContainer, TextView title) {
    this.root = root;
    this.chart = chart;
    this.divider = divider;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
