/*
 * Handles clicks for several screens, choosing the action by kind and casting the shared target to
 * the type that kind expects. Kinds 0 and 1 are debug shortcuts for a backup dialog and the
 * thank-you screen. Kind 2 opens goal customization, kind 3 ticks a reminders switch, kind 4 shows
 * a unit picker, and kind 5 deletes or saves a weight entry. Kind 6 signs in before backing up,
 * kinds 7 to 9 forward header, action and ingredients clicks, and any other kind opens the meal
 * editor for an entry. A kind paired with the wrong target fails with a ClassCastException at
 * click time.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ErrorReporter;
import backup.BackupResultHandler;
import app.di2.UnitsModule;
import app.model2.Unit;
import org.parceler.Parcels;
import app.ui3.FormAdapter;
import app.ui4.EntryDetailsSection;
import app.ui4.ListBinder;
import app.ui4.MacroPresenter;
import app.util2.DialogFactory;
import app.util2.ItemSelectListener;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.GoalCustomizeSettingsActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.RemindersActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.activities.WeightPickerSaveAction;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;
import ui.binding.EmptyListScreenBinding;

public final class SettingsClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DebugDialogsAndToastsActivity debugDialogsAndToastsActivity = (DebugDialogsAndToastsActivity) target;
                int i = DebugDialogsAndToastsActivity.INITIAL_VALUE;
                debugDialogsAndToastsActivity.getClass();
                // Debug action that shows the replace-backup dialog built by DialogFactory.
                DialogFactory.buildReplaceBackupDialog(debugDialogsAndToastsActivity, 250, 150, new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                return;
            }
            case 1: {
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) target;
                int i2 = DebugPlusRelatedActivity.defaultOfferIndex;
                debugPlusRelatedActivity.openActivity(PlusThankYouActivity.class);
                return;
            }
            case 2: {
                GoalSettingsActivity goalSettingsActivity = (GoalSettingsActivity) target;
                int i3 = GoalSettingsActivity.REQUEST_CODE_GOAL;
                Intent intent = new Intent(goalSettingsActivity, GoalCustomizeSettingsActivity.class);
                // The goal travels Parceler-wrapped under "GOAL", and the launcher delivers the
                // customization screen's result back to this activity.
                intent.putExtra("GOAL", Parcels.wrap(goalSettingsActivity.goal));
                goalSettingsActivity.resultLauncher.launch(intent);
                return;
            }
            // Ticks the third section's switch in code. Any checked-change listener on it fires
            // only if the state actually changes, so a switch that is already on does nothing.
            case 3:
                RemindersActivity remindersActivity = (RemindersActivity) target;
                int i4 = RemindersActivity.NONE;
                ((EmptyListScreenBinding) remindersActivity.binding).section3.checkable.setChecked(true);
                return;
            case 4: {
                MeasureUnitActivity measureUnitActivity = (WaterGoalSettingsActivity) target;
                int i5 = WaterGoalSettingsActivity.DEFAULT_VALUE;
                // The default unit is read first so that the matching row can be preselected
                // below.
                Unit defaultUnit = measureUnitActivity.unitPreferences.getDefaultUnit();
                MultiResultHandler multiResultHandler = new MultiResultHandler(0, measureUnitActivity);
                List<Unit> list = UnitsModule.UNITS;
                ArrayList arrayList = new ArrayList();
                // A null unit list yields a dialog with no rows and no preselected item.
                if (list != null) {
                    for (Unit unit : list) {
                        CharSequence e = com.google.android.gms.internal.play_billing.UnitLabels.nameWithAbbreviation(measureUnitActivity, unit);
                        if (e != null) {
                            arrayList.add(e);
                        }
                    }
                }
                // Preselect the unit currently in use, -1 when none matches
                int i6 = -1;
                if (list != null) {
                    int i7 = 0;
                    while (true) {
                        if (i7 >= list.size()) {
                            break;
                        } else if (list.get(i7).equals(defaultUnit)) {
                            i6 = i7;
                            break;
                        } else {
                            i7++;
                        }
                    }
                }
                dialogs.AppDialog.DialogBuilder createBaseDialogBuilder = DialogFactory.createBaseDialogBuilder(measureUnitActivity);
                createBaseDialogBuilder.items(arrayList);
                // The listener keeps the original unit list so that a chosen index maps back to a
                // Unit, which it hands to the MultiResultHandler.
                ItemSelectListener itemSelectListener = new ItemSelectListener(multiResultHandler, list);
                createBaseDialogBuilder.selectedIndex = i6;
                // listCallback is cleared so that only the single-choice callback reacts to taps.
                createBaseDialogBuilder.listCallback = null;
                createBaseDialogBuilder.singleChoiceCallback = itemSelectListener;
                new dialogs.AppDialog(createBaseDialogBuilder).show();
                return;
            }
            case 5: {
                WeightPickerActivity weightPickerActivity = (WeightPickerActivity) target;
                int i8 = WeightPickerActivity.DEFAULT_FLAGS;
                WeightPickerSaveAction weightPickerSaveAction = new WeightPickerSaveAction(weightPickerActivity);
                // A stored entry is deleted first, and the save action runs as the delete
                // callback. An unsaved entry runs the save action directly.
                if (weightPickerActivity.originalEntry.isSavedInDb()) {
                    weightPickerActivity.dataProvider.deleteEntity(weightPickerActivity.originalEntry, weightPickerSaveAction);
                    return;
                } else {
                    weightPickerSaveAction.refresh();
                    return;
                }
            }
            case 6: {
                BackupActivity backupActivity = (BackupActivity) target;
                int i9 = BackupActivity.DEFAULT_ID;
                // The backup handler only runs once sign-in has been ensured.
                backupActivity.ensureSignedIn(new BackupResultHandler(backupActivity));
                return;
            }
            case 7:
                ((FormAdapter.MealTimeHeaderHolder) target).listener.onHeaderClick();
                return;
            case 8:
                ((com.google.gson.internal.BackDialogAndTipCallbacks) target).runAction();
                return;
            // Notifies the macronutrient view that ingredients were clicked and then logs the
            // analytics event.
            case 9: {
                ListBinder listBinder = (ListBinder) target;
                ((MacroPresenter) listBinder.listSource.target).summaryLayout.presenter.view.onIngredientsClicked();
                ErrorReporter.logEvent("ai_edit_ingredients_clicked");
                return;
            }
            default: {
                EntryDetailsSection entryDetailsSection = (EntryDetailsSection) target;
                Object obj = entryDetailsSection.data;
                // Without bound data the click is ignored, since there is no entry id to open.
                if (obj != null) {
                    EntryDetailsSection.Listener listener = entryDetailsSection.listener;
                    long j = ((EntryDetailsSection.EntryDetailsModel) obj).id;
                    // The section's listener must be a MealHistoryCallbacks. Its activity's view
                    // model opens the editor for the entry id, and the result goes to a
                    // MultiResultHandler2 of kind 0.
                    MealHistoryCallbacks mealHistoryCallbacks = (MealHistoryCallbacks) listener;
                    mealHistoryCallbacks.activity.viewModel.showMealEditor(j, new MultiResultHandler2(0, mealHistoryCallbacks));
                    return;
                }
                return;
            }
        }
    }
}
