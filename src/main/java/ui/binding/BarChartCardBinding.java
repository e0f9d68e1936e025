/*
 * Groups the views of a card whose LinearLayout root holds a BarChartView, a separator view and a
 * title TextView. The constructor fills four fields from its arguments as given, with no lookup or
 * null check, and getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.charts.BarChartView;

public final class BarChartCardBinding implements ViewBinding {
    public final BarChartView chart;
    public final LinearLayout root;
    public final View separator;
    public final TextView title;

    public BarChartCardBinding(LinearLayout rootView, BarChartView chart, View separator, DrinksVolumeBinding legend, TextView title) {
        this.root = rootView;
        this.chart = chart;
        this.separator = separator;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
