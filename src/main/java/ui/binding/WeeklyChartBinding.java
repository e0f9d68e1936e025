/*
 * Inflates and binds a stats card layout that holds a WeeklyDistributionChartView inside a
 * RelativeLayout root. inflate creates the view tree, checks that chart_view exists beneath it and
 * wraps both in a binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.charts.WeeklyDistributionChartView;

public final class WeeklyChartBinding implements ViewBinding {
  @NonNull public final RelativeLayout root;

  @NonNull public final WeeklyDistributionChartView chartView;

  public WeeklyChartBinding(@NonNull RelativeLayout root,
      @NonNull WeeklyDistributionChartView chartView) {
    this.root = root;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static WeeklyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller must add
    // the returned root itself; a null parent is accepted.
    View root = inflater.inflate(R.layout.card_content_stats_detail_weekly_distribution, parent, false);
    int id = R.id.chart_view;
    WeeklyDistributionChartView chartView = ViewBindings.findChildViewById(root, id);
    if (chartView == null) {
      // Fails at once with the missing view's resource name rather than returning a binding with a
      // null chart.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new WeeklyChartBinding((RelativeLayout) root, chartView);
  }
}
