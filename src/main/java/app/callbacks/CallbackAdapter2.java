/*
 * Bundles eight callback interfaces into one object holding a kind and a target. Each method casts
 * target to the type that method expects and forwards the event to it. An instance therefore works
 * only through the method that matches the target it was built with. Any other target type fails
 * with ClassCastException when that method runs.
 */
package app.callbacks;

import com.android.billingclient.api.SkuDetails;

import app.listeners.FastingDayPopupCallback;
import app.listeners.PortionsChangedCallback;
import app.listeners.StatusFreeCallback;
import app.listeners.BaseBindingActivity;
import app.analytics.ErrorReporter;
import app.callback.PairConsumer;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.model2.DismissibleCard;
import app.navigation.HourOptionsSheet;
import app.navigation.PortionValuePickerSheet;
import app.ui2.ResultCallback;
import app.ui4.ActionButtonAdapter;
import app.ui4.FormDependencies;
import app.ui4.GoalEditorSection;
import app.ui4.SelectableListPresenter;
import app.ui4.TextItemBinder;
import app.ui4.ViewGroupHolder;
import ui.binding.MainScreenBinding;
import app.util2.DialogFactory;
import app.filter.ItemFilter;
import dialogs.AppDialog;


import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.FastingDayDetailActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.StatusFreeDefaultActivity;
import net.dordaren.view.activities.WeightGoalDetailsActivity;
import net.dordaren.view.entities.PortionValue;

public final class CallbackAdapter2 implements ItemFilter, SelectableListPresenter.SelectionListener, ActionButtonAdapter.ActionButtonListener, Refreshable, TextItemBinder.ClickListener, DismissibleCard.Callback, ResultCallback, AppDialog.DialogButtonCallback {
    /**
     * Read only by onButtonClicked, and by onButtonClick through it. 3 selects the status-free buy
     * flow; any other value, such as the 0 that SkuDetailsHandler passes for filtering, selects
     * the portion picker path.
     */
    public final int kind;
    /**
     * The object every method casts and forwards to. Its required type depends on which interface
     * method is called.
     */
    public final Object target;

    public CallbackAdapter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSelectionChanged(long value, int[] ints) {
        // Wraps the activity and the int array in a popup handler and passes that handler to the
        // view model as the completion callback for loading fasting entries at value.
        FastingDayDetailActivity activity = (FastingDayDetailActivity)this.target;
        FastingDayPopupCallback popupHandler = new FastingDayPopupCallback(activity, ints);
        activity.viewModel.loadFastingEntries(activity, value, popupHandler);
    }

    /**
     * The parameters arrive as (state, abstractState) but carry the scale and the chosen value id.
     * They are forwarded in (scale, id) order.
     */
    public void onTextScaleSelected(Object state, Object abstractState) {
        FormAiActivity activity = (FormAiActivity)this.target;
        TextScaleValueId selectedValueId = (TextScaleValueId)abstractState;
        TextScaleWithValues scale = (TextScaleWithValues)state;
        activity.onTextScaleValueChanged(scale, selectedValueId);
    }

    @Override
    public void run() {
        ViewGroupHolder sectionPresenter = (ViewGroupHolder)this.target;
        GoalEditorSection loader = sectionPresenter.loader;
        Object data = loader.data;
        // Continues only with real goal-edit data: a null value or the EMPTY placeholder is logged
        // and nothing else happens. Premium users get their settings saved directly. Others see
        // the hour-options sheet tagged "goal_free", shown in the activity that formDependencies
        // holds as dbHelper.
        if (data != null && !GoalEditorSection.GoalEditState.EMPTY.equals(data)) {
            GoalEditorSection.GoalEditState state = loader.data;
            FormDependencies formDependencies = loader.goalFields;
            boolean isSubscribed = state.premium;
            if (isSubscribed) {
                formDependencies.settings.save();
            } else {
                HourOptionsSheet options = new HourOptionsSheet();
                options.showInActivityTagged((app.listeners.TrackedBaseActivity) formDependencies.dbHelper, "goal_free");
            }
        } else {
            com.google.gson.internal.ErrorLogger.log("Data is not defined. Should not happen!");
        }
    }

    @Override
    public void onButtonClicked() {
        int defaultValue;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                StatusFreeDefaultActivity activity = (StatusFreeDefaultActivity)target;
                defaultValue = StatusFreeDefaultActivity.NO_RESULT_CODE;
                // The buy-click event is logged before the status callback is installed on the
                // view model.
                ErrorReporter.logEvent("p_ui_buy_button_clicked");
                activity.statusViewModel.setCallback(new StatusFreeCallback(activity));
                break;
            default:
                PortionValuePickerSheet showPickerSheet = (PortionValuePickerSheet)target;
                PortionValue portionValue = showPickerSheet.getPortionValue();
                // A result is sent only when the picker has a non-null value that it also reports
                // as valid. Otherwise the problem is reported and the sheet is dismissed without
                // sending anything.
                if (portionValue != null && showPickerSheet.isValueValid()) {
                    showPickerSheet.sendResult(portionValue, true);
                } else {
                    ErrorReporter.report(new RuntimeException("Portions value is null. Should not happen!"));
                    showPickerSheet.dismiss();
                }
        }
    }

    /** The portion picker's button (TextItemBinder's name for the same click). */
    @Override
    public void onButtonClick() {
        onButtonClicked();
    }

    @Override
    public void refresh() {
        // Re-enables the circlePlus control through the activity's binding, which is cast to
        // MainScreenBinding.
        BaseBindingActivity bindingActivity = (WeightGoalDetailsActivity)this.target;
        int defaultValue = WeightGoalDetailsActivity.DEFAULT_FLAGS;
        ((MainScreenBinding)bindingActivity.binding).circlePlus.setEnabled(true);
    }

    @Override
    public boolean test(Object mainPurchase) {
        // Filter predicate: true when the card's sku string equals the sku of the SkuDetails held
        // in target.
        SkuDetails details = (SkuDetails)this.target;
        PurchaseCard card = (PurchaseCard)mainPurchase;
        return card.sku.equals(details.getSku());
    }

    @Override
    public void onClick(AppDialog ui) {
        // Hands the dialog and the ResultListener held in target to DialogFactory, with false as
        // the flag.
        DialogFactory.submitEnteredText(ui, false, (ResultListener)this.target);
    }

    @Override
    public void onResult(Object object) {
        com.google.android.gms.internal.measurement.ObjectHolder holder = (com.google.android.gms.internal.measurement.ObjectHolder)this.target;
        PortionValue portion = (PortionValue)object;
        // The target is a holder whose held object is the FormAiActivity receiving the portion
        // change.
        FormAiActivity activity = (FormAiActivity)holder.held;
        if (portion != null) {
            float oldValue = activity.entry.getPortions();
            float newValue = portion.getPortions();
            // diff is the fractional part, because the int cast truncates. Example: 1.34 gives
            // diff 0.34, within 0.02 of 0.33, so it passes. 1.4 gives 0.4, which matches no
            // allowed fraction, so it is rejected. 1.99 gives 0.99, which is not within 0.02 of 0,
            // so it is rejected too.
            float diff = newValue - (int)newValue;
            // Portions must lie in (0.02, 100.77] and end in a whole, quarter, third or half
            if (!(Math.abs(diff) < 0.02F) && !(Math.abs(diff - 0.25F) < 0.02F) && !(Math.abs(diff - 0.33F) < 0.02F) && !(Math.abs(diff - 0.5F) < 0.02F) && !(Math.abs(diff - 0.66F) < 0.02F) && !(Math.abs(diff - 0.75F) < 0.02F) || !(newValue > 0.02F) || !(newValue <= 100.77F)) {
                // A rejected value is logged, then reported, and the method returns before the
                // repository is touched.
                ErrorReporter.log("portions: " + newValue);
                ErrorReporter.report(new RuntimeException("Portions is not valid. Should not happen!"));
                return;
            }

            // The repository receives the entry's current portions as the old value. The callback
            // is built with the new value, so it knows what was applied.
            activity.repository.changePortions(activity.formValues, oldValue, newValue, new PortionsChangedCallback(activity, newValue));
        } else {
            // A null portion leaves the entry unchanged.
            int defaultValue = FormAiActivity.DEFAULT_REQUEST;
        }
    }
}
