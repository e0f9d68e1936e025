/*
 * Routes a click to one of four actions chosen by actionId, casting target to the type each needs.
 * Case 0 opens goal settings through an activity's registered launcher, case 1 forwards to an
 * empty-section listener, case 2 applies a menu row's click priority, and the default opens a
 * fragment's color picker.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.journal.MoreFragment;
import app.ui4.EmptySection;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;
import net.dordaren.view.custom_views.MenuItemView;

public final class CaloriesGoalClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public CaloriesGoalClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                CaloriesGoalDetailActivity activity = (CaloriesGoalDetailActivity) target;
                // Going through goalSettingsLauncher rather than startActivity lets the detail
                // activity receive the settings screen's result.
                activity.goalSettingsLauncher.launch(new Intent(activity, CaloriesGoalSettingsActivity.class));
                return;
            }
            case 1:
                ((EmptySection) target).emptyListener.openFastingDays();
                return;
            case 2:
                MenuItemView menuItemView = (MenuItemView) target;
                // A visible plus tag takes priority: the click goes only to premiumClickListener
                // and is dropped if that is null, so the normal listener and the switch never run.
                boolean premiumVisible = menuItemView.binding.plusTag.getVisibility() == View.VISIBLE;
                if (premiumVisible) {
                    if (menuItemView.premiumClickListener != null) {
                        menuItemView.premiumClickListener.onClick(view);
                        return;
                    }
                    return;
                }
                // Without the plus tag, an explicit clickListener wins over the built-in toggle.
                if (menuItemView.clickListener != null) {
                    menuItemView.clickListener.onClick(view);
                    return;
                }
                // Rows that are not checkable ignore the click. Checkable rows flip their switch,
                // so a checked switch becomes unchecked and the reverse.
                if (!menuItemView.checkable) return;
                SwitchMaterial switchMaterial = menuItemView.binding.toggleSwitch;
                boolean isChecked = !switchMaterial.isChecked();
                switchMaterial.setChecked(isChecked);
                return;
            default:
                ((MoreFragment) target).openColorPicker();
                return;
        }
    }
}
