package app.actions;

import app.listeners.MultiEventListener;
import app.ui4.WeightGoalController;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.MainActivity;

/**
 * The upgrade button of the main screen's "enjoying AI calorie tracking" dialog (kind 6, the free
 * credits warning): opens the purchase screen from the main screen, as the expired dialog's button
 * does (MultiEventListener kind 5), with the warning as its source.
 */
public final class MultiAction implements app.callback.ActionCallback {
    public final int kind;
    public final Object target;

    public MultiAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        // With no refreshAction there is no main screen to open the purchase screen from.
        MultiEventListener creditsListener = ((WeightGoalController) this.target).refreshAction;
        if (creditsListener != null) {
            MainActivity mainActivity = (MainActivity) creditsListener.target;
            ScreenNavigator.openPurchaseDefault(mainActivity, "dialog_Ai_Credits_warning");
        }
    }
}
