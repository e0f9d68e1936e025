package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.charts.ScaleChartView;

/**
 * A card with three slots, shared by layouts of the same shape, so the slots are typed Object and
 * readers cast them: the history chart card (chart, header text, unit text), the trends card
 * (header text and the two TrendItemBindings) and the month row of the completions list (month,
 * count and days-in-month texts).
 */
public final class SimpleBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final Object primaryView;

  @NonNull
  public final Object secondaryView;

  @NonNull
  public final Object tertiaryView;

  public SimpleBinding(@NonNull View root, @NonNull Object primaryView,
      @NonNull Object secondaryView, @NonNull Object tertiaryView) {
    this.root = root;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Binds a history chart card: the chart goes into primaryView, the header into secondaryView and
   * the unit text into tertiaryView. A missing view throws, naming its id.
   */
  @NonNull
  public static SimpleBinding bind(@NonNull View rootView) {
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

      id = R.id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      return new SimpleBinding(rootView, chartView, textHeader, textUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a month row of the completions list (list_item_goal_detail_month): the month name goes
   * into primaryView, the count into secondaryView and the days of the month into tertiaryView.
   */
  @NonNull
  public static SimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_goal_detail_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.text_month;
      TextView textMonth = ViewBindings.findChildViewById(root, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(root, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_days;
      TextView textDays = ViewBindings.findChildViewById(root, id);
      if (textDays == null) {
        break missingId;
      }

      return new SimpleBinding(root, textMonth, textCount, textDays);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
