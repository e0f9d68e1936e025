/*
 * Maps clicks across many screens to their actions, selected by kind, with target cast to the
 * screen or holder that kind expects. Some branches open another screen, or the purchase screen
 * through ScreenNavigator. Others finish an activity, show a reset confirmation dialog, forward a
 * photo removal, or send a result back through a drinks sheet reached by a chain of holder fields.
 * Any kind not listed takes the default branch, which opens the calendar from a MoreFragment.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import app.analytics.ErrorReporter;
import dialogs.AppDialog;
import app.navigation.DrinksSheet;
import app.journal.MoreFragment;
import app.stats.detail.ActivityHolder;
import app.ui4.PaywallHolder;
import app.ui4.SettingsEditor;
import app.ui4.TextIntItem;
import app.util2.DialogFactory;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.FastingOnboardingActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.MealDescriptionActivity;
import net.dordaren.view.activities.StoreActivity;
import net.dordaren.view.photos.PhotoView;
import ui.binding.ActivityMealDescriptionBinding;

public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                DebugActivity activity = (DebugActivity) obj;
                int defaultValue = DebugActivity.DEFAULT_CODE;
                AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
                builder.title = "Should reset completely?";
                // Choosing "Yes" or "No" is handled by DebugOptionListener. Long presses on the
                // items have no callback.
                builder.items(Arrays.asList(new String[]{"Yes", "No"}));
                builder.listCallback = new DebugOptionListener(activity);
                builder.singleChoiceCallback = null;
                builder.show();
                return;
            }
            case 1: {
                EditFormActivity activity = (EditFormActivity) obj;
                int defaultValue = EditFormActivity.DEFAULT_VALUE;
                ErrorReporter.logEvent("entry_form_add_more_cards_clicked");
                Intent intent = new Intent(activity, StoreActivity.class);
                // The activity's order number and a flag marking the start from the entity list
                // travel with the intent to the store screen.
                intent.putExtra("ORDER_NUMBER_TO_USE", activity.orderNumber);
                intent.putExtra("STARTED_FROM_ENTITY_LIST", true);
                activity.editLauncher.launch(intent);
                return;
            }
            case 2: {
                Activity activity = (FastingOnboardingActivity) obj;
                int defaultValue = FastingOnboardingActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            }
            case 3: {
                MealDescriptionActivity activity = (MealDescriptionActivity) obj;
                int defaultValue = MealDescriptionActivity.REQUEST_CODE_DESCRIPTION;
                String description = ((ActivityMealDescriptionBinding) activity.binding).textDescription.getText().toString().trim();
                // An empty or null original counts as unchanged only when the new text is empty
                // too; otherwise the trimmed original is compared with the trimmed new text.
                // Example: original " Soup " and typed "Soup" set no result, while original null
                // and typed "x" set result 112.
                String initialDescription = activity.originalDescription;
                // A result is only set when the description was changed.
                if (!(TextUtils.isEmpty(initialDescription) ? TextUtils.isEmpty(description) : initialDescription.trim().equals(description))) {
                    Intent intent = new Intent();
                    intent.putExtra("DESCRIPTION", description);
                    activity.setResult(112, intent);
                }
                // finish runs on both paths, so an unchanged description closes the screen without
                // setting a result.
                activity.finish();
                return;
            }
            case 4:
                PhotoView.PhotoClickListener photoClickListener = ((PhotoView) obj).photoClickListener;
                // A PhotoView without a click listener ignores the click.
                if (photoClickListener != null) {
                    photoClickListener.onRemoveClick();
                    return;
                }
                return;
            case 5:
                Activity editFormActivity = ((ActivityHolder) obj).activity;
                // Throws NullPointerException if the holder's activity is null, before navigation
                // starts.
                editFormActivity.getClass();
                ScreenNavigator.openPurchaseDefault(editFormActivity, "edit_form");
                return;
            // The DrinksSheet is reached through TextIntItem.converter, then
            // PaywallHolder.imageLoader, then its source; each hop is a cast, so every link must
            // have exactly that type. It receives 4 and false.
            case 6:
                ((DrinksSheet) ((PaywallHolder) ((TextIntItem) obj).converter.target).imageLoader.source).sendResult(4, false);
                return;
            case 7:
                // The owner behind the settings editor's click listener must be a MainActivity
                // inside a MainFabListener. Navigation happens before the offer event with source
                // holiday_offer is logged.
                ScreenNavigator.openPurchaseDefault((MainActivity) ((MainFabListener) ((SettingsEditor) obj).clickListener.target).owner, "special_offer_banner");
                Bundle bundle = new Bundle();
                bundle.putString("source", "holiday_offer");
                ErrorReporter.logEvent(bundle, "offer_banner_clicked");
                return;
            default:
                Fragment fragment = (MoreFragment) obj;
                fragment.startActivity(new Intent(fragment.requireContext(), CalendarActivity.class));
                return;
        }
    }
}
