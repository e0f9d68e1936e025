package util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.callback.ResultListener;
import app.ui.ActionHandler;
import app.ui3.SimpleTextWatcher;
import app.util2.DialogFactory;
import dialogs.AppDialog;
import net.dordaren.R;

/**
 * Dialogs of the scale, goal and meal-time screens, built on the shared dialog layouts of
 * DialogFactory.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * A builder with the shared dialog background, for callers that set their own buttons.
     */
    public static AppDialog.DialogBuilder createBuilder(Context context) {
        return DialogFactory.createBaseDialogBuilder(context);
    }

    /**
     * The simple dialog: title, optional description and an icon on a coloured box, with the
     * buttons already set on the builder.
     */
    public static AppDialog build(AppDialog.DialogBuilder builder, Context context, String title,
                                  String description, int iconBackgroundColor, int iconDrawable) {
        return DialogFactory.buildCustomDialog(builder, context, title, description,
                iconBackgroundColor, iconDrawable, null);
    }

    /**
     * The same simple dialog as build: title, optional description and an icon on a coloured box.
     */
    public static AppDialog createImageDialog(AppDialog.DialogBuilder builder, Context context, String title,
                                              String description, int iconBackgroundColor, int iconDrawable) {
        return build(builder, context, title, description, iconBackgroundColor, iconDrawable);
    }

    /**
     * A one-line text field prefilled with currentValue and limited to maxLength characters. When
     * allowEmpty is false, Save is enabled only while the field holds text other than spaces.
     */
    public static AppDialog createTextInputDialog(Context context, String currentValue, String title,
                                                  boolean allowEmpty, int maxLength,
                                                  AppDialog.DialogButtonCallback listener) {
        AppDialog dialog = DialogFactory.buildEditTextDialog(context, currentValue, title, maxLength, listener);
        View customView = dialog.builder.customView;
        if (!allowEmpty && customView != null) {
            EditText editText = customView.findViewById(R.id.edit_text);
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    dialog.primaryButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                }
            });
            dialog.primaryButton.setEnabled(!TextUtils.isEmpty(editText.getText().toString().trim()));
        }
        return dialog;
    }

    /**
     * The name dialog of a text scale point, titled for a new point or for renaming one. A
     * non-empty name goes to the listener.
     */
    public static AppDialog createValueNameDialog(Context context, String currentName, boolean isNew,
                                                  ResultListener listener) {
        String title = context.getString(isNew ? R.string.create_new_point : R.string.point_name);
        // Points are named with at most 20 characters, as on the scale screen.
        return DialogFactory.buildEditTextDialog(context, currentName, title, 20, new ActionHandler(listener));
    }

    /**
     * Tells that the picked start time lies within another meal time. OK runs the callback.
     */
    public static AppDialog createTimeTakenDialog(Context context, AppDialog.DialogButtonCallback okCallback) {
        AppDialog.DialogBuilder builder = createBuilder(context);
        builder.setPrimaryButtonText(R.string.ok);
        builder.primaryCallback = okCallback;
        return build(builder, context, context.getString(R.string.dialog_meal_time_taken_title),
                context.getString(R.string.dialog_meal_time_taken_description), R.color.dialog_red,
                R.drawable.pic_dialog_cone);
    }
}
