/*
 * Implements four callback interfaces in one object; which type the target must have depends on
 * the callback the handler is registered for and, for onAction, on the type code. onAction either
 * logs and advances a form tip or logs and forwards to another ActionCallback. The dialog button
 * callback delegates to another handler's onAction, so a dialog reuses that handler's logging and
 * action.
 */
package app.listeners;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.model2.KeyboardHelper;
import app.ui4.TextInputAdapter;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;
import net.dordaren.view.custom_views.HeaderView;
import ui.binding.SearchBarBinding;

public final class MultiActionHandler implements ActionCallback, HeaderView.BackClickListener, KeyboardHelper.KeyboardListener, dialogs.AppDialog.DialogButtonCallback {
    public final int type;
    public final Object target;

    public MultiActionHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // app.callback.ActionCallback
    public void onAction() {
        // Only code 0 is handled separately; every other code treats the target as an
        // ActionCallback.
        switch (this.type) {
            case 0:
                FormActivity formActivity = (FormActivity) this.target;
                int i = FormActivity.UNUSED_ZERO;
                ErrorReporter.logEvent("tip_form_save_clicked");
                formActivity.nextTip();
                return;
            default:
                ActionCallback actionCallback = (ActionCallback) this.target;
                ErrorReporter.logEvent("weight_setup_dialog_setup_clicked");
                actionCallback.onAction();
                return;
        }
    }

    @Override // app.model2.KeyboardHelper.KeyboardListener
    public void onVisibilityChanged(boolean z) {
        TextInputAdapter textInputAdapter = (TextInputAdapter) this.target;
        // Focus moves to the search bar's root only when the keyboard is hidden; showing the
        // keyboard does nothing.
        if (!z) {
            ((SearchBarBinding) textInputAdapter.binding).root.requestFocus();
            return;
        }
    }

    @Override // net.dordaren.view.custom_views.HeaderView.BackClickListener
    public void onBackClick() {
        ((WaterGoalSettingsActivity) this.target).onBackPressed();
    }

    /**
     * Chains to the target handler's onAction, so which event gets logged depends on that
     * handler's own type code.
     */
    @Override
    public void onClick(dialogs.AppDialog dialog) {
        ((MultiActionHandler) this.target).onAction();
    }
}
