/*
 * Routes a view click to one of two actions chosen by the kind code given at construction, with
 * the two Object slots holding that action's targets. Kind 0 forwards a model's payload to an
 * ItemClickHandler; every other kind dismisses an AppDialog and then runs an ActionCallback.
 */
package app.ui4;

import android.view.View;

import dialogs.AppDialog;
import app.callback.ActionCallback;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickRouter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Any kind other than 0 lands here. first must be an AppDialog and second an
            // ActionCallback, or the casts throw ClassCastException. The dialog is dismissed
            // before the callback runs.
            default: {
                AppDialog dialog = (AppDialog) first;
                ActionCallback callback = (ActionCallback) second;
                dialog.dismiss();
                callback.onAction();
                break;
            }
            // Kind 0 expects first to be an ItemClickHandler and second its ItemClickModel. Only
            // the model's payload is passed on, never the model itself.
            case 0: {
                ItemClickHandler handler = (ItemClickHandler) first;
                ItemClickHandler.ItemClickModel model = (ItemClickHandler.ItemClickModel) second;
                handler.onItemClicked(model.payload);
                break;
            }
        }
    }
}
