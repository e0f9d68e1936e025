/*
 * Builds the "what's new" dialog from a custom layout and offers an optional Try now action.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.callback.ActionCallback;

import dialogs.AppDialog;

import net.dordaren.R;

public final class WhatsNewDialogs {

    public static int UNSET_INDEX = -1;

    public interface WhatsNewCallback {
    }

    /**
     * With a callback the dialog has Close plus a positive "Try now". Without one it has a single
     * positive Close.
     */
    public static AppDialog create(Context context, ActionCallback tryNowCallback) {
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(context);
        builder.setCustomLayout(R.layout.whats_new_dialog, false);
        if (tryNowCallback != null) {
            builder.setTertiaryButtonText(R.string.close);
            builder.setPrimaryButtonText(R.string.try_now);
            // The lambda's dialog argument is ignored; the action only calls
            // tryNowCallback.onAction().
            builder.primaryCallback = dialog -> tryNowCallback.onAction();
        } else {
            builder.setPrimaryButtonText(R.string.close);
        }
        AppDialog appDialog = new AppDialog(builder);
        View view = appDialog.builder.customView;
        // If the layout gives no custom view or no view with id text, the dialog is returned
        // without its message.
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.text);
            if (textView != null) {
                // The message is the whats_new string formatted with the app name as its argument.
                textView.setText(context.getString(R.string.whats_new, context.getString(R.string.app_name)));
            }
        }
        return appDialog;
    }

}
