/*
 * Two unrelated callbacks share this class and its untyped target and argument fields, and the
 * pair passed to the constructor decides which method may run. As an action, target must be a
 * PooledTagView and argument a TagWithQuantityAndTrend, and it asks the fragment's data manager to
 * load tag groups with a handler bound to that tag. As a scale-bar listener, target must be a
 * NumberScaleWithScaleBarView and argument a NumberScaleValue.
 */
package app.ui3;

import app.callback.ActionCallback;
import app.journal.StatsOverviewFragment;
import app.journal.TagGroupResultHandler;

import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagWithQuantityAndTrend;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;
import net.dordaren.view.custom_views.ScaleBarView;

public final class ValueChangeListener implements ActionCallback, ScaleBarView.OnValueChangedListener {
    public final Object target;
    public final Object argument;

    public ValueChangeListener(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onAction() {
        app.ui3.StatsOverviewAdapter.PooledTagView pooledTagView = (app.ui3.StatsOverviewAdapter.PooledTagView) this.target;
        TagWithQuantityAndTrend tagWithQuantityAndTrend = (TagWithQuantityAndTrend) this.argument;
        StatsOverviewFragment statsOverviewFragment = pooledTagView.listener;
        Tag tag = tagWithQuantityAndTrend.tag;
        // The fragment and tag are passed to the result handler, so the loaded groups are handled
        // with both.
        statsOverviewFragment.dataManager.loadTagGroups(new TagGroupResultHandler(statsOverviewFragment, tag));
    }

    @Override
    public void onValueChanged(float f) {
        NumberScaleWithScaleBarView numberScaleWithScaleBarView = (NumberScaleWithScaleBarView) this.target;
        NumberScaleValue numberScaleValue = (NumberScaleValue) this.argument;
        // Each change derives a value from the stored argument through withValue and hands it to
        // updateValueDelayed. The argument field is final and keeps pointing at the object given
        // at construction.
        numberScaleWithScaleBarView.updateValueDelayed(numberScaleValue.withValue(f));
    }
}
