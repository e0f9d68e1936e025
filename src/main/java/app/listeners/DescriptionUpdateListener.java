package app.listeners;

import app.ui2.ResultCallback;
import ui.binding.SettingsMenuWithLayoutBinding;
import net.dordaren.view.activities.EditSpecificDrinkActivity;

public final class DescriptionUpdateListener implements ResultCallback {

// --- final fields ---
  public final EditSpecificDrinkActivity activity;

    public DescriptionUpdateListener(EditSpecificDrinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a String: the calories text, shown as the calories row's description.
        String description = (String) obj;
        ((SettingsMenuWithLayoutBinding) activity.binding).item1.setDescription(description);
    }
}
