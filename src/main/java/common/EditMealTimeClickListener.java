package common;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import analytics.Analytics;
import app.store.ColorModeEnum;
import app.util2.ScreenNavigator;
import app.util2.ThemeColors;
import dialogs.AppDialog;
import net.dordaren.R;
import net.dordaren.data.entities.MealTime;
import net.dordaren.view.activities.EditMealTimeActivity;
import net.dordaren.view.activities.SelectIconActivity;
import util.DialogUtils;

/**
 * Clicks of the edit meal time screen; the kind picks the row:
 * 0 the name: a dialog renames the meal time;
 * 1 the name while its plus tag shows: the purchase screen opens;
 * 2 the icon: premium users pick another icon (request 101), others see the purchase screen;
 * 3 the start time: the time picker opens;
 * 4 delete: after a confirmation the meal time is removed.
 */
public final class EditMealTimeClickListener implements View.OnClickListener {
    public final EditMealTimeActivity activity;
    public final int kind;

    public EditMealTimeClickListener(EditMealTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DialogUtils.createTextInputDialog(activity, activity.mealTime.getName(), activity.getString(R.string.name),
                        false, MealTime.MAX_NAME_LETTERS, this::rename).show();
                break;
            case 1:
                ScreenNavigator.openPurchaseDefault(activity, "meal_time_name");
                break;
            case 2:
                if (activity.premiumManager.isPremium()) {
                    Intent intent = new Intent(activity, SelectIconActivity.class);
                    intent.putExtra("ORIGINAL_ICON_ID", activity.mealTime.getIconId());
                    intent.putExtra("COLOR", ThemeColors.current());
                    intent.putExtra("ICON_CATEGORY", ColorModeEnum.FOOD_AND_DRINKS);
                    activity.startActivityForResult(intent, 101);
                } else {
                    ScreenNavigator.openPurchaseDefault(activity, "meal_time_icon");
                }
                break;
            case 3:
                activity.showTimePicker();
                break;
            default:
                AppDialog.DialogBuilder builder = DialogUtils.createBuilder(activity);
                builder.setPrimaryButtonText(R.string.delete);
                builder.setSecondaryButtonText(R.string.cancel);
                builder.primaryCallback = dialog -> {
                    activity.mealTimeManager.deleteMealTime(activity.mealTime, new EditMealTimeCallback(activity, 2));
                    Analytics.logEvent("meal_times_deleted");
                };
                DialogUtils.build(builder, activity, activity.getString(R.string.delete), activity.mealTime.getName(),
                        R.color.dialog_red, R.drawable.pic_dialog_cone).show();
                break;
        }
    }

    /**
     * Saves the name typed in the rename dialog; the dialog lets only a name with letters through.
     */
    public void rename(AppDialog dialog) {
        EditText editText = dialog.builder.customView.findViewById(R.id.edit_text);
        String name = editText.getText().toString().trim();
        activity.mealTimeManager.saveMealTime(activity.mealTime.withName(name),
                new EditMealTimeCallback(activity, 0));
        Analytics.logEvent("meal_times_name_changed");
    }
}
