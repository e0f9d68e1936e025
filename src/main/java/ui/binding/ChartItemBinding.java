/*
 * Wraps a LinearLayout root, a ScaleChartView, a divider and a label as one ViewBinding whose
 * fields are final.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.callbacks.StoreCardViewHolder;
import net.dordaren.view.custom_views.charts.ScaleChartView;

public final class ChartItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScaleChartView chartView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  /**
   * Assigns the root, chart, divider and label fields from the matching arguments; the binding
   * keeps no other state.
   */
  public ChartItemBinding(@NonNull LinearLayout rootView, @NonNull ScaleChartView chartView,
      @NonNull View divider, @NonNull StoreCardViewHolder holder, @NonNull TextView label) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.divider = divider;
    this.label = label;
  }

  /**
   * Hands back the LinearLayout root as a View, which is what ViewBinding-based code receives when
   * it asks for the whole layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
