/*
 * Keeps a bar chart, a divider and a title TextView under a LinearLayout root, so callers can
 * reach them without repeated lookups.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import app.callbacks.StoreCardViewHolder;
import net.dordaren.view.custom_views.charts.BarChartView;

public final class BarChartBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarChartView chart;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * The StoreCardViewHolder argument is not stored, and the title field takes the last parameter,
   * named vertical, so callers must pass the title TextView in that slot.
   */
  public BarChartBinding2(@NonNull LinearLayout rootView, @NonNull BarChartView chart,
      @NonNull View divider, StoreCardViewHolder view, @NonNull TextView vertical) {
    this.rootView = rootView;
    this.chart = chart;
    this.divider = divider;
    this.title = vertical;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
