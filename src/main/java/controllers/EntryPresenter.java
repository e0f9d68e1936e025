package controllers;

import android.content.Intent;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.core2.GoalTagStore;
import app.di2.Modules;
import app.listeners.PinProtectedActivity;
import app.listeners.TrackedBaseActivity;
import app.ui4.EntryActionsHandler;
import app.util2.ViewUtils;
import dialogs.WeightDialog;
import form.FormGroup;
import managers.WeightManager;
import modes.SheetMode;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.DrinksLogActivity;
import net.dordaren.view.activities.FastingActivity;

/**
 * What the quick sheet of a day does: each item adds to that day (an entry of a form group, the
 * day's summary, its weight), or opens the day's drinks or the fasting screen.
 */
public class EntryPresenter implements QuickSheet.ItemSource, QuickSheet.Listener, QuickSheet.Host,
        EntryActionsHandler.DateProvider {
    public final TrackedBaseActivity activity;
    public final LocalDate date;
    public final SheetMode mode;
    /** Run after an item was acted on; may be null. */
    public final ActionCallback onItemDone;
    public final EntryActionsHandler actionsHandler;
    public final WeightManager weightManager;
    public final WeightDialog weightDialog;
    public QuickSheet quickSheet;

    /** The activity also hears of each weight logged from the sheet. */
    public <A extends PinProtectedActivity & WeightDialog.Listener> EntryPresenter(A activity, LocalDate date, SheetMode mode,
                                                                               ActionCallback onItemDone) {
        this(activity, activity, date, mode, onItemDone);
    }

    /** weightListener hears of each weight logged from the sheet. */
    public EntryPresenter(TrackedBaseActivity activity, WeightDialog.Listener weightListener, LocalDate date, SheetMode mode,
                          ActionCallback onItemDone) {
        this.activity = activity;
        this.date = date;
        this.mode = mode;
        this.onItemDone = onItemDone;
        this.actionsHandler = new EntryActionsHandler(activity, activity, activity, activity, null, false);
        this.actionsHandler.dateProvider = this;
        this.weightManager = Modules.get(WeightManager.class);
        this.weightDialog = new WeightDialog(activity, weightManager, weightListener);
    }

    @Override
    public LocalDate getSelectedDate() {
        return date;
    }

    @Override
    public void loadHiddenKeys(ResultListener<Set<String>> callback) {
        Modules.get(GoalTagStore.class).loadTagNames(callback);
    }

    @Override
    public void onSheetExpanded(boolean expanded) {
        ViewUtils.setStatusBarColor(activity, expanded ? R.color.quick_menu_overlay : R.color.foreground_element);
    }

    /** A quick sheet item, or a row of the day that adds to it, was picked. */
    @Override
    public void onItemSelected(Object item, int position) {
        if (item instanceof FormGroup) {
            actionsHandler.scheduleEntry(date, (FormGroup) item);
        } else if (QuickSheet.SUMMARY.equals(item)) {
            DayEntry summary = new DayEntry(OffsetDateTime.now()).withDate(date).withDailySummary(true);
            actionsHandler.openForm(summary, null, false, false);
        } else if (QuickSheet.WEIGHT.equals(item)) {
            weightManager.loadWeight(date, weightEntry -> weightDialog.show(weightEntry != null ? weightEntry : new WeightEntry(date)));
        } else if (QuickSheet.DRINKS.equals(item)) {
            activity.startActivity(new Intent(activity, DrinksLogActivity.class).putExtra("DATE", date));
        } else if (QuickSheet.FASTING.equals(item)) {
            activity.startActivity(new Intent(activity, FastingActivity.class).putExtra("SOURCE", mode.source));
        } else {
            ErrorReporter.log("Unknown quick sheet item. Should not happen!");
            return;
        }
        ErrorReporter.logEvent("quick_sheet_item_clicked_" + mode.source);
        if (onItemDone != null) {
            onItemDone.onAction();
        }
    }

    /**
     * A weight picked in a number picker for a day without one: it is logged for the day. A
     * picked value that changes a logged weight (extra holds that entry) is the controller's.
     */
    public void handleScroll(float value, int requestCode) {
        if (requestCode == WEIGHT_REQUEST_CODE) {
            weightManager.saveWeight(date, value);
        }
    }

    /** The request code of a weight picked in a number picker. */
    public static final int WEIGHT_REQUEST_CODE = 217;
}
