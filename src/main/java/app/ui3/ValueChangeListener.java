package app.ui3;

import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.core2.Refresher;
import app.journal.StatsOverviewFragment;
import app.journal.TagGroupResultHandler;
import app.ui4.DiaryDayController;
import app.ui4.QuickMenuPresenter;

import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagWithQuantityAndTrend;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;
import net.dordaren.view.custom_views.ScaleBarView;

/**
 * Shared listener whose target and argument classes depend on which interface method is called.
 * Each method casts both, so a mismatched pair throws ClassCastException.
 */
public final class ValueChangeListener implements ActionCallback, QuickMenuAdapter.ItemViewHolder.Action, ScaleBarView.OnValueChangedListener, Refreshable {
    public final Object target;
    public final Object argument;

    public ValueChangeListener(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    /**
     * Target is a PooledTagView; argument is a TagWithQuantityAndTrend.
     */
    @Override
    public void onAction() {
        app.ui3.StatsOverviewAdapter.PooledTagView pooledTagView = (app.ui3.StatsOverviewAdapter.PooledTagView) this.target;
        TagWithQuantityAndTrend tagWithQuantityAndTrend = (TagWithQuantityAndTrend) this.argument;
        StatsOverviewFragment statsOverviewFragment = pooledTagView.listener;
        Tag tag = tagWithQuantityAndTrend.tag;
        statsOverviewFragment.dataManager.requestResult(new TagGroupResultHandler(statsOverviewFragment, tag));
    }

    /**
     * Each change builds a new scale value holding f and hands it to the view's delayed update.
     */
    @Override
    public void onValueChanged(float f) {
        NumberScaleWithScaleBarView numberScaleWithScaleBarView = (NumberScaleWithScaleBarView) this.target;
        NumberScaleValue numberScaleValue = (NumberScaleValue) this.argument;
        numberScaleWithScaleBarView.updateValueDelayed(numberScaleValue.withValue(f));
    }

    /**
     * Argument must be a Refreshable array.
     */
    @Override
    public void refresh() {
        Refresher refresher = (Refresher) this.target;
        refresher.refreshAll((Refreshable[]) this.argument);
    }

    /**
     * Target's fabListener must be a DiaryDayController. The list goes to the smart entry dialog
     * for its current day.
     */
    @Override
    public void execute() {
        QuickMenuPresenter quickMenuPresenter = (QuickMenuPresenter) this.target;
        List list = (List) this.argument;
        ErrorReporter.logEvent("new_entry_plus_btn_not_current_mt_click");
        DiaryDayController diaryDayController = (DiaryDayController) quickMenuPresenter.fabListener;
        diaryDayController.dialogController.showSmartEntryDialog(diaryDayController.currentDay, list);
    }
}
