package app.ui3;

import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.core2.AppComponent;
import app.ui4.DiaryDayController;
import app.ui4.QuickMenuPresenter;

/**
 * Two roles R8 merged into ValueChangeListener from another version of the app: a refresher that
 * runs a list of Refreshables, and the quick menu's "new entry" action for a day (Refresher,
 * QuickMenuAdapter and the controller's dialog exist nowhere; nothing creates either role).
 * Moved here from ValueChangeListener; kept out of the build.
 */
public final class ValueChangeListenerParts implements QuickSheetAdapter.QuickSheetItem.Action, Refreshable {
    public final Object target;
    public final Object argument;

    public ValueChangeListenerParts(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    /**
     * Argument must be a Refreshable array.
     */
    @Override
    public void refresh() {
        AppComponent refresher = (AppComponent) this.target;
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
