package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.charts.BarChartView;

import app.callbacks.StoreCardViewHolder;

/**
 * divider is typed only as View, so callers must cast it to use anything more specific.
 */
public final class BarChartBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BarChartView chart;

  public final View divider;

  public final TextView title;

  public BarChartBinding(LinearLayout rootView, BarChartView chart,
      View divider, StoreCardViewHolder priceContainerChip,
      TextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.divider = divider;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
