/*
 * Callback object that casts its single target differently in each method. load reads the latest
 * drink entry, and createPendingIntent builds a broadcast for one meal time reminder. onClick
 * creates debug demo data from values reached through a chain of holders. onFlowFinished ends a
 * purchase screen and opens a thank-you screen. onDeleteClicked asks for confirmation before goal
 * data is deleted, and onItemSelected refreshes a portion picker header's validity flag.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import net.dordaren.R;
import net.dordaren.receivers.NewMealTimeReminderReceiver;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.StatusFreeDefaultActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import app.ui4.PurchaseFlowHandler;
import app.callback.Loader;
import app.data.store.DrinkEntryBuilder;
import app.core2.AppDatabaseAccess;
import anonymization.Named;
import app.notification.Reminder;
import app.navigation.PortionValuePickerSheet;
import app.store.DateTimeValue;
import app.ui4.FormDependencies;
import app.ui4.GoalEditorSection;
import app.ui4.PickerBinder;
import app.ui4.TextItemBinder;
import app.ui4.ViewGroupHolder;
import app.util2.DialogFactory;
import app.util2.PendingIntentFactory;

public final class ReminderCallbacks implements dialogs.AppDialog.DialogButtonCallback, PickerBinder.PickerListener, PurchaseFlowHandler.PurchaseFlowListener,
        Reminder.PendingIntentFactory, Loader {
    public final Object target;

    public ReminderCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object load() {
        DrinkEntryBuilder entry = ((AppDatabaseAccess) this.target).database.drinkEntryDao().findLatest();
        // Returns null when there is no drink entry yet.
        if (entry != null) {
            return entry.build();
        }
        return null;
    }

    @Override
    public final PendingIntent createPendingIntent(Context context) {
        DateTimeValue dateTimeValue = (DateTimeValue) this.target;
        Intent intent = new Intent(context, NewMealTimeReminderReceiver.class);
        // The meal time id goes both in the extras and in the request code; intents that differ
        // only in extras match, so the request code keeps each meal time's PendingIntent distinct.
        intent.putExtra("MEAL_TIME_ID", dateTimeValue.id);
        return PendingIntentFactory.createBroadcastIntent(context, dateTimeValue.id, intent, 0);
    }

    @Override
    public final void onClick(dialogs.AppDialog dialog) {
        final SavedStateRegistryHolder savedStateRegistryHolder = (SavedStateRegistryHolder) this.target;
        int defaultCode = DebugActivity.DEFAULT_CODE;
        // The holder's first value leads to the week, whose outer listener has the goal id and
        // owning activity; the second value is the Boolean flag passed last.
        DebugGoalSuccessWeeksListener debugGoalSuccessWeeksListener = ((PhotoSelectionCallback) savedStateRegistryHolder.first).parent;
        GoalIdResultListener goalIdResultListener = debugGoalSuccessWeeksListener.outer;
        DebugActivity.generateDemoData(goalIdResultListener.owner.activity, goalIdResultListener.goalId, debugGoalSuccessWeeksListener.week, Collections.EMPTY_LIST, (Boolean) savedStateRegistryHolder.second);
    }

    @Override
    public final void onFlowFinished() {
        final StatusFreeDefaultActivity statusFreeDefaultActivity = (StatusFreeDefaultActivity) this.target;
        int noResultCode = StatusFreeDefaultActivity.NO_RESULT_CODE;
        // finish only marks the screen to close, so the thank-you screen below still starts from
        // it in the same call.
        statusFreeDefaultActivity.finish();
        statusFreeDefaultActivity.startActivity(new Intent(statusFreeDefaultActivity, PlusThankYouActivity.class));
    }

    public final void onDeleteClicked() {
        GoalEditorSection goalEditorSection = ((ViewGroupHolder) this.target).loader;
        GoalEditorSection.GoalEditState goalEditState = goalEditorSection.data;
        // A missing or EMPTY edit state is only logged and no dialog appears.
        if (goalEditState == null || GoalEditorSection.GoalEditState.EMPTY.equals(goalEditState)) {
            com.google.gson.internal.ErrorLogger.log("Data is not defined. Should not happen!");
            return;
        }

        FormDependencies formDependencies = goalEditorSection.goalFields;

        // The dependencies' dbHelper field supplies the context for the dialog and its resources.
        Context context = formDependencies.dbHelper;
        // This type-6 callback runs when the tertiary delete button is pressed; no callback is set
        // here for the primary keep button.
        ActionCallback2 deleteCallback = new ActionCallback2(6, formDependencies);

        dialogs.AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(context);
        builder.setPrimaryButtonText(R.string.keep);
        builder.setTertiaryButtonText(R.string.delete);
        // The delete button is tinted with the negative color, and its set flag is raised along
        // with it.
        builder.tertiaryButtonColor = android.content.res.ColorStateList.valueOf(context.getColor(R.color.negative));
        builder.tertiaryButtonColorSet = true;
        builder.tertiaryCallback = deleteCallback;
        (formDependencies.dialog = DialogFactory.buildCustomDialog(builder, context,
                context.getString(R.string.delete_fast_question), null, R.color.dialog_red,
                R.drawable.pic_dialog_trash, null)).show();
    }

    @Override
    public final void onItemSelected(Named pickerItem) {
        PortionValuePickerSheet portionValuePickerSheet = (PortionValuePickerSheet) this.target;
        TextItemBinder textItemBinder = portionValuePickerSheet.formHelper;
        TextItemBinder.TextItemData textItemData = textItemBinder.data;
        // Missing header data is only logged.
        if (textItemData != null) {
            boolean z = portionValuePickerSheet.isValueValid();
            // Rebinds the same primary and secondary text with a fresh validity flag; the picked
            // item itself is not used.
            textItemBinder.bindText(new TextItemBinder.TextItemData(textItemData.primary, textItemData.secondary, z));
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Header data is null. Should not happen!");
    }
}
