/*
 * Declares operations for viewing and editing a specific drink. All but showDrinkDialog take a
 * long id, and most take a listener or callback for the outcome.
 */
package app.callbacks;

import android.content.Context;

import app.base.Presenter;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.DescriptionUpdateListener;
import app.listeners.DrinkEditResultCallback;
import app.listeners.DrinkTitleListener;
import app.listeners.EditSpecificDrinkResultHandler;
import app.listeners.EditSpecificDrinkSecondaryHandler;
import app.listeners.GoalResultCallback2;
import app.listeners.ResultHandler3;
import app.listeners.TitleOrGoalCallback;

import net.dordaren.view.activities.EditSpecificDrinkActivity;

public interface WeightGoalOpener extends Presenter {

    void showDrinkConfirm(Context context, long recordId, DrinkEditResultCallback callbackOnConfirm);

    void showDrinkSelector(EditSpecificDrinkActivity activity, long entityId, DescriptionUpdateListener drinkTypeUpdateListener);

    void showDrinkDialog(EditSpecificDrinkActivity activity, DrinkTitleListener drinkTitleListener);

    void showReminder(long entityId, GoalResultCallback2 callback);

    void showDrinkSummary(Context context, long entityId, EditSpecificDrinkResultHandler amountUpdateListener);

    void showDrinkDetails(EditSpecificDrinkActivity activity, long specificDrinkId, TitleOrGoalCallback callback);

    void showDrinkOptions(EditSpecificDrinkActivity activity, long entityId, ResultHandler3 drinkDetailsCallback);

    void showDrinkPicker(Context context, long specificDrinkId, EditSpecificDrinkSecondaryHandler editPanelCallback);

    /**
     * Looks up the shared UnitsModule from Modules on each call.
     */
    default UnitsModule getSettingsService() {
        return Modules.get(UnitsModule.class);
    }

    /**
     * setDrinkAmount and saveDrinkAmount take an absolute amount while updateDrinkAmount takes a
     * delta; none of the three takes a callback.
     */
    void setDrinkAmount(long entityId, int amount);

    void updateDrinkAmount(long entityId, int delta);

    void saveDrinkAmount(long entityId, int amount);

}
