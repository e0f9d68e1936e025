package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.charts.BarChartView;

/**
 * The drinks chart of a report card (card_content_report_water).
 */
public final class WaterChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BarChartView chart;

  public WaterChartBinding(@NonNull LinearLayout root, @NonNull BarChartView chart) {
    this.root = root;
    this.chart = chart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static WaterChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_view;
      BarChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      return new WaterChartBinding((LinearLayout) rootView, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
