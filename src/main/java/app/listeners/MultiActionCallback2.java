/*
 * Serves seven callback roles: goal-accomplished navigation from the main screen, an AI credit
 * trial check for a queued task, a number picker sheet's confirm button, refresh, the settings
 * header back button, icon selection in an icon list, and a dialog button that runs an
 * ActionCallback. Only the trial check, the picker confirm and the icon handler hold logic of
 * their own; the rest forward to the cast delegate.
 */
package app.listeners;

import app.actions.MultiAction;
import app.analytics.ErrorReporter;
import app.journal.JournalFragment;
import ui.binding.NumberPickerRowBinding;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.model2.QueuedTask;
import app.model2.Unit;
import app.navigation.NumberPickerSheet;
import app.ui3.IconListAdapter;
import app.ui4.BasePresenter;
import app.ui4.TextItemBinder;
import app.ui4.ValuePickerPresenter;
import app.ui4.WeightGoalController;
import app.util2.DialogFactory;
import app.util2.GoalHelper;
import app.listeners.CleanupRunnable;
import dialogs.AppDialog;
import java.util.List;
import androidx.viewbinding.ViewBinding;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.EditTextFieldActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.custom_views.HeaderView;
import app.listeners.TrackedBaseActivity;

/**
 * Shared callback for many interfaces. Each method casts delegate to the type its own caller
 * passes. The id matters only in refresh: 0 finishes the text-field screen once its field is
 * saved, 10 shows the journal's newest day, and any other value finishes the weight-goal screen.
 */
public final class MultiActionCallback2 implements Refreshable, WeightGoalController.GoalAccomplishedCallback, HeaderView.BackClickListener, IconListAdapter.OnIconClickListener, TextItemBinder.ClickListener, QueuedTask.Condition, AppDialog.DialogButtonCallback {
    public final int id;
    public final Object delegate;

    public MultiActionCallback2(int id, Object delegate) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public void onGoalAccomplished(Goal goal) {
        MainActivity mainActivity = (MainActivity) this.delegate;
        int defaultZero = MainActivity.DEFAULT_ZERO;
        mainActivity.getClass();
        // Opens the details of the accomplished goal by its id, passing false, with the main
        // activity as context.
        GoalHelper.openGoalDetails(mainActivity, goal.getId(), false);
    }

    @Override
    public boolean check() {
        WeightGoalController weightGoalController = (WeightGoalController) delegate;
        TrackedBaseActivity context = weightGoalController.context;

        Integer type = weightGoalController.settingsProvider.getTrialStage();
        boolean condition = false;
        // A null trial stage means no dialog, no logging and no disabling; check returns false.
        if (type != null) {
            String source;
            // Stage 0 shows the enjoying dialog with a flag telling whether the energy unit is
            // kilocalories, and stage 1 shows the expired dialog; both return true. Any other
            // stage shows nothing, logs source n/a and returns false.
            if (type.intValue() == 0) {
                Unit unit = weightGoalController.userProvider.getEnergyUnit();
                DialogFactory.buildAiCreditsEnjoyingDialog(context, Unit.KILO_CALORIES.equals(unit), new MultiAction(6, weightGoalController)).show();
                source = "warning";
                condition = true;
            } else if (1 != type.intValue()) {
                source = "n/a";
            } else {
                DialogFactory.buildAiCreditsExpiredDialog(context, new MultiEventListener(5, weightGoalController)).show();
                source = "expired";
                condition = true;
            }

            com.google.gson.internal.SingleParamEventLogger.log("source", source, "ai_credits_dialog_shown");
            // disableTrial runs for every non-null stage, including stages that showed no dialog.
            weightGoalController.settingsProvider.disableTrial();
        }

        return condition;
    }

    @Override
    public void onButtonClick() {
        NumberPickerSheet sheet = (NumberPickerSheet) delegate;
        BasePresenter presenter = sheet.numberPicker;

        ViewBinding binding = presenter.binding;
        Integer value;
        // The value is the picker position times the state's step: position 7 with step 5 gives
        // 35. Without a binding or data it is null.
        if (binding != null && presenter.data != null) {
            value = ((NumberPickerRowBinding) binding).picker.getValue() * ((ValuePickerPresenter.PickerState) presenter.data).step;
        } else {
            value = null;
        }

        if (value != null) {
            sheet.sendResult(value, true);
            return;
        }
        // A null value is reported as an exception, and the sheet is dismissed without sending a
        // result.
        ErrorReporter.report(new RuntimeException("Number is null. Should not happen!"));
        sheet.dismiss();
    }

    @Override
    public void refresh() {
        int i5 = this.id;
        Object obj = this.delegate;
        switch (i5) {
            case 0: {
                EditTextFieldActivity.finishWithSuperResult((EditTextFieldActivity) obj);
                return;
            }
            case 10: {
                // The journal's "show today" control moves the top bar to the newest day.
                JournalFragment fragment = (JournalFragment) obj;
                fragment.host.onDateSelected(fragment.host.getTopBarData().getNewestDate());
                return;
            }
            default: {
                WeightGoalAccomplishedActivity weightGoalAccomplishedActivity = (WeightGoalAccomplishedActivity) obj;
                weightGoalAccomplishedActivity.finish();
                return;
            }
        }
    }

    @Override
    public void onBackClick() {
        ((SettingsActivity) this.delegate).onBackPressed();
    }

    @Override
    public void onIconClicked(int iconRes) {
        IconListAdapter adapter = (IconListAdapter) delegate;
        // selectedItemPosition ends as the index of the previously selected icon, and oldPosition
        // as the index of the clicked icon. Only Integer items are compared; other items are
        // skipped, and a value not found leaves -1.
        int oldPosition = -1;
        List<Object> itemList = adapter.items;
        int selectedItemPosition;
        if (itemList == null) {
            selectedItemPosition = -1;
        } else {
            selectedItemPosition = -1;
            for (int i = 0; i < itemList.size(); i++) {
                Object item = itemList.get(i);
                if (!(item instanceof Integer)) continue;
                if (item.equals(adapter.selectedIcon)) {
                    selectedItemPosition = i;
                    break;
                }
            }
        }

        itemList = adapter.items;
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                Object item = itemList.get(i);
                if (!(item instanceof Integer)) continue;
                if (item.equals(iconRes)) {
                    oldPosition = i;
                    break;
                }
            }
        }

        // selectedIcon changes before the notifications, so both rows rebind with the new choice.
        // For items [header, 10, 20] with 10 selected, a click on 20 notifies positions 1 and 2.
        adapter.selectedIcon = iconRes;
        adapter.notifyItemChanged(selectedItemPosition);
        adapter.notifyItemChanged(oldPosition);
        // Last, the clicked icon is passed on to iconTypeface's own listener.
        adapter.iconTypeface.onIconClicked(iconRes);
    }

    @Override
    public void onClick(AppDialog appDialog) {
        ((ActionCallback) this.delegate).onAction();
    }
}
