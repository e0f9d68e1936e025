/*
 * Result listener that shows a String result as the title of the first menu item in the edit drink
 * screen's binding.
 */
package app.listeners;

import app.callback.ResultListener;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import ui.binding.SettingsMenuWithLayoutBinding;

public final class DrinkTitleListener implements ResultListener {

    public final EditSpecificDrinkActivity activity;

    public DrinkTitleListener(EditSpecificDrinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // A result of any other type throws ClassCastException at this cast.
        String title = (String) result;
        int defaultCode = EditSpecificDrinkActivity.ZERO_VALUE;
        ((SettingsMenuWithLayoutBinding) activity.binding).item1.setTitle(title);
    }
}
