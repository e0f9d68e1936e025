/*
 * One object serves two unrelated roles, and target and source take different types in each. As a
 * Loader it averages a scale's value over a list of multi-day entries. As a dialog button callback
 * it adds a store item to a form, or sends a user without a subscription to the purchase screen
 * when the item is hidden.
 */
package app.listeners;

import android.app.Dialog;

import java.util.HashSet;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.Loader;
import dialogs.AppDialog;
import app.store.MoodItemType;
import app.stats.ScaleTrendCard;
import app.util2.ScreenNavigator;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.view.activities.FormActivity;

public final class FormStoreCallback implements AppDialog.DialogButtonCallback, Loader {
    public final Object target;
    public final Object source;

    public FormStoreCallback(Object target, Object source) {
        this.target = target;
        this.source = source;
    }

    @Override
    public Object load() {
        List multiDayEntries = (List) target;
        ScaleTrendCard.ScaleTrendRequest request = (ScaleTrendCard.ScaleTrendRequest) source;

        int count = 0;
        float sum = 0.0F;

        // Average of the per-day sums, counting only days where the scale has a value.
        for (MultiDayEntry multiDayEntry : (List<MultiDayEntry>) multiDayEntries) {
            float daySum = 0.0F;

            for (DayEntry dayEntry : multiDayEntry.m_dayEntries) {
                if (request.scale.isOccurredWithinEntry(dayEntry)) {
                    daySum += request.scaleDetails.getValueWithinEntry(dayEntry);
                }
            }

            // Every day's sum goes into the total, but only positive sums raise count. Day sums 3,
            // 0 and 5 give 8 / 2 = 4.0, and sums 4 and -1 give 3 / 1 = 3.0.
            sum += daySum;
            if (daySum > 0.0F) {
                ++count;
            }
        }

        if (count > 0) {
            return sum / count;
        }

        // An empty list, or one with no day that has a positive sum, yields null rather than a
        // zero average.
        return null;
    }

    @Override
    public void onClick(AppDialog dialog) {
        FormActivity activity = (FormActivity) target;
        StoreItemWithFlag itemWithFlag = (StoreItemWithFlag) source;
        int unusedZero = FormActivity.UNUSED_ZERO;
        MoodItemType item = itemWithFlag.storeItem;
        // Only the pair of no subscription and a hidden item is blocked. Subscribers, and anyone
        // choosing a visible item, take the add path.
        if (!activity.premiumManager.isSubscribed() && item.entityProvider.isHidden()) {
            ScreenNavigator.openPurchaseDefault(activity, "form_store_item_add");
            Dialog activeDialog = activity.activeDialog;
            // Dismissed only while showing, so a dialog that is already closed or was never opened
            // is left alone.
            if (activeDialog != null && activeDialog.isShowing()) {
                activity.activeDialog.dismiss();
            }

        } else {
            activity.onOptionSelected(item);
            activity.pendingStoreItem = item;
            // On this path the reference is cleared without calling dismiss.
            activity.activeDialog = null;
            ErrorReporter.logEvent("form_store_card_added");
        }
    }
}
