/*
 * Routes one View.OnClickListener class to three click behaviours chosen by type. The first and
 * second values are cast to the classes each case expects, so a mismatched pair throws
 * ClassCastException on click. Type 0 forwards a list item to its holder's listener, type 1
 * handles a fasting-goal option during onboarding, and any other type forwards a NumberScale tap
 * to the form's listener.
 */
package app.ui3;

import android.view.View;

import app.crashlytics.CallbackDispatcher;
import app.listeners.DebugListCallback;
import app.ui4.ColoredOptionItem;
import app.util2.ScreenNavigator;
import fasting.FastingGoal;
import fasting.onboarding.FastingOnboardingScreen4;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchingClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ItemListAdapter.ItemHolder holder = (ItemListAdapter.ItemHolder) first;
                ItemListAdapter.ItemEntry entry = (ItemListAdapter.ItemEntry) second;
                holder.listener.onItemClicked(entry.item);
                break;
            case 1:
                ColoredOptionItem item = (ColoredOptionItem) first;
                ColoredOptionItem.ColoredOptionModel target = (ColoredOptionItem.ColoredOptionModel) second;
                DebugListCallback debugListCallback = item.callback;
                boolean debugRequired = target.visible;
                FastingOnboardingScreen4.FastingOnboardingScreen4Fragment listener = (FastingOnboardingScreen4.FastingOnboardingScreen4Fragment) debugListCallback.listener;
                FastingGoal goal = (FastingGoal) debugListCallback.items;
                // If the option's visible flag is set, the user is sent to the purchase screen
                // tagged with this source string instead of the goal being set; only when the flag
                // is clear does the goal go to the fasting manager.
                if (debugRequired) {
                    ScreenNavigator.openPurchaseDefault(listener.requireContext(), "fast_goal_item_onboarding");
                    break;
                } else {
                    listener.fastingManager.setGoal(goal);
                }
                break;
            default:
                NumberScaleWithScaleBarView scaleBarView = (NumberScaleWithScaleBarView) first;
                NumberScale numberScale = (NumberScale) second;
                int index = NumberScaleWithScaleBarView.DEFAULT_INDEX;
                NumberScaleWithScaleBarView.KeyboardListener callbackDispatcher = scaleBarView.keyboardListener;
                // With no keyboard listener attached the click does nothing; otherwise the
                // listener is treated as a CallbackDispatcher whose target is the form's
                // number-scale holder.
                if (callbackDispatcher != null) {
                    FormAdapter.NumberScaleViewHolder holder2 = (FormAdapter.NumberScaleViewHolder) ((CallbackDispatcher) callbackDispatcher).target;
                    ((FormAdapter.Listener) holder2.listener).onNumberScaleClicked(numberScale);
                }
                break;
        }
    }
}
