/*
 * Handles clicks for several screens through one listener. kind selects the branch, and target is
 * cast to the type that branch expects. The branches cover debug dialogs, a screen launch, entry
 * editing, tag deletion and a premium purchase prompt. A kind paired with the wrong target type
 * throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import java.util.Arrays;

import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;

import app.analytics.ErrorReporter;
import dialogs.AppDialog;
import app.store.ColorModeEnum;
import app.ui4.GoalColorItem;
import app.ui4.PhotoSection;
import app.ui4.EntryActionsHandler;
import app.ui4.ProductBinder;
import app.ui4.TagCardAdapter;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * 0 to 3 pick explicit branches; every other value takes the purchase branch.
     */
    public final int kind;
    public final Object target;

    public ViewClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which screen's click handler this instance stands for
        switch (this.kind) {
            case 0:
                DebugActivity debugActivity = (DebugActivity) this.target;
                int i = DebugActivity.DEFAULT_CODE;
                AppDialog.DialogBuilder createBaseDialogBuilder = DialogFactory.createBaseDialogBuilder(debugActivity);
                createBaseDialogBuilder.title = "Select category";
                // Every ColorModeEnum value is offered as a list item, in declaration order.
                createBaseDialogBuilder.items(Arrays.asList(ColorModeEnum.values()));
                IconCategoryCallback callback = new IconCategoryCallback(debugActivity);
                // No entry starts preselected. Only the single-choice callback is set, so a pick
                // reaches IconCategoryCallback and not a list callback.
                createBaseDialogBuilder.selectedIndex = -1;
                createBaseDialogBuilder.listCallback = null;
                createBaseDialogBuilder.singleChoiceCallback = callback;
                createBaseDialogBuilder.show();
                return;
            case 1:
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) this.target;
                int i2 = DebugPlusRelatedActivity.DEFAULT_CODE;
                debugPlusRelatedActivity.openActivity(PlusNotAvailableActivity.class);
                return;
            case 2:
                // The edit button of a journal entry card opens the entry's action sheet.
                ((PhotoSection) ((GoalColorItem) this.target).selector.target).editEntry();
                return;
            case 3:
                ((TagCardAdapter) this.target).listener.onDelete();
                return;
            default:
                // The context is reached through the product binder's price formatter and
                // presenter chain. The purchase screen opens before the click is logged.
                ScreenNavigator.openPurchaseDefault(((ProductBinder) this.target).priceFormatter.presenter.listener.context, "try_premium_card");
                ErrorReporter.logEvent("try_premium_card_clicked");
                return;
        }
    }
}
