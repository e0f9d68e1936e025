package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;

import app.analytics.ErrorReporter;
import dialogs.AppDialog;
import app.store.ColorModeEnum;
import textfield.PasswordToggleDelegate;
import app.ui4.EntryActionsHandler;
import app.ui4.ProductBinder;
import app.ui4.TagCardAdapter;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;

/**
 * One listener class shared by several screens. The kind value picks the branch, and target must
 * be of the type that branch casts to, or onClick throws ClassCastException.
 */
public final class ViewClickListener implements View.OnClickListener {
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
                createBaseDialogBuilder.items(Arrays.asList(ColorModeEnum.values()));
                CategorySelectCallback callback = new CategorySelectCallback(debugActivity);
                // No entry starts preselected. Only the single-choice callback is set, so a pick
                // reaches CategorySelectCallback and not a list callback.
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
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) this.target;
                TextView textView = delegate.editText;
                if (textView != null) {
                    // The caret position is read before the transformation is swapped, so it can
                    // be put back afterwards. A negative value means there is no selection, and
                    // nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = delegate.editText;
                    // Text that is currently masked by PasswordTransformationMethod gets revealed.
                    // Any other state gets masked.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        delegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the swap, so it shows the new visibility state.
                    delegate.refreshIconState();
                    return;
                }
                return;
            case 3:
                ((TagCardAdapter) this.target).listener.onDelete();
                return;
            // Every kind other than 0 to 3 is treated as the premium card. The same source string
            // is passed to the purchase screen and logged.
            default:
                ScreenNavigator.openPurchaseDefault(((EntryActionsHandler) ((ProductBinder) this.target).priceFormatter.parent.owner).context, "try_premium_card");
                ErrorReporter.logEvent("try_premium_card_clicked");
                return;
        }
    }
}
