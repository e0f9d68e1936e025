package app.weight;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.charts.ScaleChartView;
import ui.binding.CardTrophyScaleBinding;

/**
 * Binding of the weight card's content in the stats overview: the weight chart and the goal
 * progress bar under it.
 */
public final class WeightCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final ScaleChartView chartView;
    public final CardTrophyScaleBinding progress;

    public WeightCardBinding(LinearLayout root, ScaleChartView chartView, CardTrophyScaleBinding progress) {
        this.root = root;
        this.chartView = chartView;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
