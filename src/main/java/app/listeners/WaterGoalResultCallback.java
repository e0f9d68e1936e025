/*
 * Handles a result in one of three ways, chosen by value. Value 0 starts a debug flow that asks
 * for a goal length in hours. Value 1 either opens the new water goal screen or the drink form,
 * depending on goal progress. Any other value checks an exported file and reports success or error
 * to the target callback.
 */
package app.listeners;

import android.content.Intent;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.callback.ResultListener;
import app.core2.FileExportCallback2;
import dialogs.AppDialog;
import androidx.activity.result.ActivityResultLauncher;
import app.ui4.DiaryDayController;
import app.ui4.EntryActionsHandler;
import app.util2.DialogFactory;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.WaterNewGoalActivity;

public final class WaterGoalResultCallback implements ResultListener {
    public final Object target;
    public final int value;

    public WaterGoalResultCallback(int i, Object obj) {
        this.value = i;
        this.target = obj;
    }

    @Override
    public final void onResult(Object obj) {
        // Value 0 skips the nested checks and falls to the debug dialog at the end of the method.
        int i = this.value;
        if (i != 0) {
            if (i != 1) {
                File file = (File) obj;
                FileExportCallback2 fileExportCallback2 = (FileExportCallback2) this.target;
                // The file must be non-null, exist and be readable. Failing any one of these
                // reports the same error.
                if (file != null && file.exists() && file.canRead()) {
                    fileExportCallback2.onSuccess(file);
                } else {
                    fileExportCallback2.onError(new Exception("Problem when creating anonymized jpeg file."));
                }
                return;
            }
            GoalProgress goalProgress = (GoalProgress) obj;
            DiaryDayController diaryDayController = (DiaryDayController) this.target;
            // Progress not above the goal opens the new water goal screen. Progress above the goal
            // opens the drink form instead.
            if (!goalProgress.isAboveGoal) {
                ActivityResultLauncher launcher = diaryDayController.launcher;
                if (launcher != null) {
                    launcher.launch(new Intent(diaryDayController.activity, WaterNewGoalActivity.class));
                    return;
                } else {
                    // Without a launcher, the message is only logged and nothing opens.
                    com.google.gson.internal.ErrorLogger.log("Water goal launcher not defined. Should not happen!");
                    return;
                }
            } else {
                EntryActionsHandler entryActionsHandler = diaryDayController.presenter;
                entryActionsHandler.drinkEntryController.openDrinkForm(entryActionsHandler.getDate(), "plus_quick_sheet");
                return;
            }
        }

        Integer num = (Integer) obj;
        DebugActivity debugActivity = (DebugActivity) this.target;
        // Passing this object as the target lets ResultCallback3's kind 0 reach the DebugActivity
        // through this object's target.
        ResultCallback3 resultCallback3 = new ResultCallback3(0, this, num);
        int code = DebugActivity.DEFAULT_CODE;
        // The choices are list rows, and "Random" is the last option after the fixed hour counts.
        List<String> choices = Arrays.asList("12", "14", "16", "18", "20", "24", "32", "48", "Random");
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(debugActivity);
        builder.content = "What goal number of hours?";
        builder.items(choices);
        // ListPickCallback gets the same choices list, so it can map a tapped row back to its text
        // before calling resultCallback3.
        builder.listCallback = new ListPickCallback(choices, resultCallback3);
        builder.singleChoiceCallback = null;
        builder.show();
    }
}
