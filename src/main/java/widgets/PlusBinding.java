package widgets;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.charts.ScaleChartView;

/**
 * The history chart card of a goal detail screen: the scale chart and its header text.
 */
public final class PlusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScaleChartView chartView;

  @NonNull
  public final TextView textHeader;

  /** Which of the layouts that share this class the views come from; bind() gives 2. */
  public final int type;

  public PlusBinding(
      @NonNull RelativeLayout root,
      @NonNull ScaleChartView chartView,
      @NonNull TextView textHeader,
      int type) {
    this.root = root;
    this.chartView = chartView;
    this.textHeader = textHeader;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PlusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_view;
      ScaleChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new PlusBinding((RelativeLayout) rootView, chartView, textHeader, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
