/*
 * Reacts to a Boolean result by offering the user a weight-goal setup dialog. When the result is
 * true it builds a two-button dialog whose primary button hands off to the navigator and whose
 * cancel runs a CancelAction. It decorates the dialog with a gradient picture overlaid by a white
 * icon, shows it, and asks WeightService to refresh the weight card; false does nothing.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.core2.WeightService;
import app.listeners.MultiActionHandler;

import dialogs.AppDialog;

import handlers.CancelAction;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;

public final class GoalSetupCallback implements ResultListener {
    public final Context context;
    public final ActionCallback navigator;
    public final WeightService presenter;

    public GoalSetupCallback(Context context, ActionCallback actionCallback, WeightService weightService) {
        this.context = context;
        this.navigator = actionCallback;
        this.presenter = weightService;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a non-null Boolean; null fails with a NullPointerException on
        // unboxing.
        if (((Boolean) result).booleanValue()) {
            MultiActionHandler navigate = new MultiActionHandler(4, navigator);
            CancelAction cancelAction = new CancelAction();
            Context context = this.context;
            String string = context.getString(R.string.set_up_your_weight_goal);
            String string2 = context.getString(R.string.dialog_setup_target_weight_description);
            AppDialog.DialogBuilder base = DialogFactory.createBaseDialogBuilder(context);
            base.setPrimaryButtonText(R.string.set_up);
            base.setSecondaryButtonText(R.string.cancel);
            // The navigator is wrapped twice, first with code 4 and then with code 3, before
            // becoming the primary button's action.
            base.primaryCallback = new MultiActionHandler(3, navigate);
            base.cancelListener = new DialogCancelListener2(cancelAction);
            BitmapDrawable image = DrawableUtils.createGradientBitmap(context, R.drawable.pic_achi_fill, context.getColor(R.color.predefined_purple_gradient_top),
                    context.getColor(R.color.predefined_purple_gradient_bottom));
            Drawable icon = DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(9999912), R.color.white, context);
            // Per-side insets: the gradient sits 6 dp in from the edges and the icon 32 dp, so the
            // icon is drawn smaller and centred over the picture.
            int createInsetFromDp = ViewUtils.dpToPx(32, context);
            int i = ViewUtils.dpToPx(6, context);
            // Gradient background with the white goal icon layered on top
            DialogFactory.buildCustomDialog(base, context, string, string2, R.color.transparent, 0,
                    new LayerDrawable(new Drawable[]{new InsetDrawable(image, i, i, i, i), new InsetDrawable(icon, createInsetFromDp,
                            createInsetFromDp, createInsetFromDp, createInsetFromDp)}))
                    .show();
            // Runs as soon as show() returns, not after the user picks a button.
            this.presenter.refreshWeightCard();
        }
    }
}
