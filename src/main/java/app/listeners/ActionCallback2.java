/*
 * Routes callbacks from a header back button, an action button, a picker and a dialog button to
 * one owner object, whose expected type depends on which callback fires. Only onBackClick reads
 * kind to choose among three activity types. The other three methods always cast owner to one
 * fixed type, so an instance must be built with an owner that matches the callbacks it will
 * receive, or the cast throws ClassCastException.
 */
package app.listeners;


import com.google.gson.internal.ErrorLogger;
import app.navigation.PortionValuePickerSheet;
import app.ui4.ActionButtonAdapter;
import app.ui4.FormDependencies;
import app.ui4.GoalEditorSection;
import app.ui4.PickerBinder;
import app.ui4.TextItemBinder;
import net.dordaren.view.activities.EditDrinksActivity;
import net.dordaren.view.activities.FastingDaysActivity;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.activities.StatusFreeOfferActivity;
import net.dordaren.view.custom_views.HeaderView;
import anonymization.Named;
import app.analytics.ErrorReporter;
import app.stats2.LabeledValue;
import dialogs.AppDialog;
import app.ui4.GoalEditorSection.GoalEditState;

public final class ActionCallback2 implements HeaderView.BackClickListener, ActionButtonAdapter.ActionButtonListener, PickerBinder.PickerListener, AppDialog.DialogButtonCallback {
    public final int kind;
    public final Object owner;

    public ActionCallback2(int i10, Object obj) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final void onBackClick() {
        // kind 0 goes back through EditDrinksActivity's own back handling, and kind 1 finishes
        // FastingDaysActivity. Any other value, such as 2 or -1, finishes GoalArchivedActivity.
        switch (this.kind) {
            case 0:
                ((EditDrinksActivity) this.owner).onBackPressed();
                return;
            case 1:
                ((FastingDaysActivity) this.owner).finish();
                return;
            default:
                ((GoalArchivedActivity) this.owner).finish();
                return;
        }
    }

    @Override
    public final void onClick(AppDialog appDialog) {
        GoalEditorSection goalEditor = ((FormDependencies) this.owner).tagRepository;
        Object obj = goalEditor.data;
        // Deletion needs a goal id, so it is reported only when the editor holds real state,
        // neither null nor the EMPTY placeholder; otherwise the click is only logged.
        if (obj != null && !GoalEditState.EMPTY.equals(obj)) {
            GoalEditState goalEditState = goalEditor.data;
            goalEditor.listener.onGoalDeleted(goalEditState.goalId);
            return;
        }
        ErrorLogger.log("Data is not defined. Should not happen!");
    }

    @Override
    public final void onItemSelected(Named named) {
        PortionValuePickerSheet portionValuePickerSheet = (PortionValuePickerSheet) this.owner;
        LabeledValue labeledValue = (LabeledValue) named;
        TextItemBinder textItemBinder = portionValuePickerSheet.formHelper;
        TextItemBinder.TextItemData headerData = textItemBinder.data;
        if (headerData != null) {
            boolean isValueValid = portionValuePickerSheet.isValueValid();
            // The header keeps its two texts, and only the validity flag is refreshed from the
            // sheet's current value.
            textItemBinder.bindText(new TextItemBinder.TextItemData(headerData.primary, headerData.secondary, isValueValid));
            return;
        }
        ErrorLogger.log("Header data is null. Should not happen!");
    }

    @Override
    public final void onButtonClicked() {
        StatusFreeOfferActivity statusFreeOfferActivity = (StatusFreeOfferActivity) this.owner;
        int i10 = StatusFreeOfferActivity.NO_RESULT_CODE;
        ErrorReporter.logEvent("p_ui_buy_button_clicked");
        // After the click event is logged, the purchase flow continues in a
        // StatusFreeOfferCallback bound to the activity's view model.
        statusFreeOfferActivity.statusViewModel.bindListener(new StatusFreeOfferCallback(statusFreeOfferActivity));
    }
}
