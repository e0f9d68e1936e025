/*
 * Handles clicks for several screens, choosing the action by the int kind and casting the shared
 * target to the type that kind expects. Kinds 0 to 2 are screen or dialog shortcuts: a purchase
 * screen tagged "create_new_goal", a stop-water-goal dialog, and a purchase-expired screen. Kind 3
 * turns a click in the macronutrient section into a suggestions request or a per-nutrient
 * callback. Any other kind reports that a text input was cleared.
 */
package app.listeners;

import android.view.View;

import java.time.LocalDate;

import app.store.MacronutrientType;
import app.ui4.HeaderBinder;
import app.ui4.ItemPosition;
import app.ui4.MacroPresenter;
import app.ui4.TextScalePresenter;
import app.ui4.TextInputAdapter;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;

public final class ActivityClickListener5 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CreateNewGoalActivity createNewGoalActivity = (CreateNewGoalActivity) target;
                int i = CreateNewGoalActivity.DEFAULT_VALUE;
                createNewGoalActivity.getClass();
                // The string passed along identifies which screen opened the purchase flow.
                ScreenNavigator.openPurchaseDefault(createNewGoalActivity, "create_new_goal");
                return;
            }
            case 1: {
                DebugDialogsAndToastsActivity debugDialogsAndToastsActivity = (DebugDialogsAndToastsActivity) target;
                int i2 = DebugDialogsAndToastsActivity.INITIAL_VALUE;
                debugDialogsAndToastsActivity.getClass();
                DialogFactory.buildStopWaterGoalDialog(debugDialogsAndToastsActivity, new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                return;
            }
            case 2: {
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) target;
                int i3 = DebugPlusRelatedActivity.defaultOfferIndex;
                // The expired-purchase data uses a date three days after today, so the screen
                // shows an expiry that is still in the future.
                ScreenNavigator.openPurchaseExpired(debugPlusRelatedActivity, new PurchaseExpiredActivity.ExpiredPurchaseData(2, LocalDate.now().plusDays(3L)), "canceled_screen");
                return;
            }
            case 3: {
                HeaderBinder headerBinder = (HeaderBinder) target;
                ItemPosition itemPosition = headerBinder.sectionView;
                MacroPresenter macroPresenter = itemPosition.node;
                // The index is the clicked item's position inside the macronutrient section and
                // decides which callback fires.
                int mealItem = itemPosition.index;
                TextScalePresenter.TextScaleView macronutrientsSectionLayout = macroPresenter.summaryLayout.presenter.view;
                // Position 0 is the suggestions entry, so the nutrient types start at position 1.
                // With N types, positions 1 to N map to values()[0] through values()[N-1].
                if (mealItem == 0) {
                    macronutrientsSectionLayout.onShowSuggestions();
                    return;
                } else if (mealItem < MacronutrientType.values().length + 1) {
                    // Positions after the first one map onto the macronutrient types in order
                    macronutrientsSectionLayout.onMacronutrientClicked(MacronutrientType.values()[mealItem - 1]);
                    return;
                } else {
                    // Any index of values().length + 1 or higher lands here. For example, with
                    // four types, index 5 is only logged and nothing else happens.
                    com.google.gson.internal.ErrorLogger.log("Non-existing macronutrient. Should not happen!");
                    return;
                }
            }
            // Every kind above 3 treats the target as a TextInputAdapter and forwards the click as
            // a cleared event to its listener.
            default:
                ((TextInputAdapter) target).listener.onCleared();
                return;
        }
    }
}
