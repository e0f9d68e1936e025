package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row of two feature menu items, such as the weekly and monthly reports row of the
 * stats overview. kind tells which row the binding holds (1: the reports row).
 */
public final class FeaturesSectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final View monthlyReports;
    public final View weeklyReports;
    public final int kind;

    public FeaturesSectionBinding(LinearLayout root, View monthlyReports, View weeklyReports, int kind) {
        this.root = root;
        this.monthlyReports = monthlyReports;
        this.weeklyReports = weeklyReports;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
