/*
 * Shares one class across several screens. The constructor stores a kind and a target, and each
 * callback casts target to the screen or helper it serves. Only onAction branches on kind; the
 * other callbacks act on their single target type whatever the kind. onEditClicked runs this
 * object's onAction, while the dialog click runs the target's own onAction. A callback whose cast
 * does not match the target throws ClassCastException.
 */
package app.listeners;

import android.widget.Toast;

import java.time.LocalDate;

import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.EditTextFieldActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.entities.top_bar.TopBarData;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.callback.ResultListener;
import dialogs.AppDialog;
import fasting.onboarding.FastingOnboardingScreen3;
import app.journal.JournalFragment;
import app.core2.AppComponent;
import app.core2.DataRequests;
import app.query.Fetcher;
import app.ui4.EntryActionsHandler;
import app.ui4.TickOptionItem;
import app.ui4.WeightGoalController;
import app.util2.ScreenNavigator;

public final class MultiEventListener implements Refreshable, ActionCallback, AppDialog.DialogButtonCallback, Fetcher, EntryActionsHandler.DateProvider, TickOptionItem.TickOptionListener {
    /**
     * Read only by onAction. 1 closes the text field editor, 5 handles expired AI credits, and any
     * other value sets the fasting plan.
     */
    public final int kind;
    public final Object target;

    public MultiEventListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onAction() {
        // Kinds 1 and 5 are handled explicitly. Every other kind chooses the advanced plan on the
        // third fasting onboarding screen.
        switch (this.kind) {
            case 1:
                EditTextFieldActivity editTextFieldActivity = (EditTextFieldActivity) this.target;
                int i = EditTextFieldActivity.DEFAULT_VALUE;
                editTextFieldActivity.finish();
                return;
            case 5:
                // Kind 5 does not act on its own target. It follows the controller's
                // refreshAction, another instance of this class, and treats that instance's target
                // as the main activity.
                MultiEventListener creditsListener = ((WeightGoalController) this.target).refreshAction;
                // When no refreshAction is set, the click does nothing.
                if (creditsListener != null) {
                    MainActivity mainActivity = (MainActivity) creditsListener.target;
                    int i2 = MainActivity.DEFAULT_ZERO;
                    // Opens the purchase screen, tagged as coming from the expired AI credits
                    // dialog.
                    ScreenNavigator.openPurchaseDefault(mainActivity, "dialog_Ai_Credits_expired");
                    return;
                }
                return;
            default:
                ((FastingOnboardingScreen3.FastingOnboardingScreen3Fragment) this.target).fastingManager.setBeginner(false);
                return;
        }
    }

    /**
     * Kind 10: the second option of the third fasting onboarding screen was clicked.
     */
    @Override
    public void onEditClicked() {
        // Kind 10 falls to the default branch of onAction.
        onAction();
    }

    @Override
    public LocalDate getSelectedDate() {
        // Returns the date shown in the journal host's top bar, or null while the host has no top
        // bar data.
        TopBarData topBarData = ((JournalFragment) this.target).host.getTopBarData();
        if (topBarData != null) {
            return topBarData.getVisibleDate();
        }
        return null;
    }

    @Override
    public void refresh() {
        DebugActivity debugActivity = (DebugActivity) this.target;
        int i = DebugActivity.DEFAULT_CODE;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(debugActivity, "Successfully renamed!", 0).show();
    }

    @Override
    public void fetch(ResultListener resultListener) {
        DataRequests dataModule = (AppComponent) this.target;
        int i = AppComponent.DEFAULT_INDEX;
        // Returns nothing itself; getAssets delivers the assets to the given listener.
        dataModule.getDefaultRequests().getAssets(resultListener);
    }

    /**
     * Relays the button to the target's onAction, not this instance's, so kind plays no part here.
     */
    @Override
    public void onClick(AppDialog dialog) {
        ((ActionCallback) this.target).onAction();
    }
}
