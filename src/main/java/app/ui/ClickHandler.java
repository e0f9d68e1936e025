package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.LocalTime;

import androidx.viewbinding.ViewBindings;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.core2.BackupManager;
import app.di2.Modules;
import app.listeners.OnboardingBillingCallback;
import billing.PurchasePresenter;
import app.listeners.EditFormEntityActivity;
import app.navigation.ActionListSheet;
import app.navigation.WeightOptionsSheet;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.UnitsActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.R;
import app.ui3.ObjectPool;
import app.ui4.DayEntryCardSection;
import app.ui4.DrinkEntryController;
import app.ui4.TimePickerPresenter;
import app.ui4.ItemClickHandler;
import app.ui4.Marker;
import ui.binding.CircleButtonCardBinding3;
import ui.binding.SettingsPanelBinding;

/**
 * One small callback object for several screens. kind picks what it does and what target is:
 * 1 closing an EditFormEntityActivity once its entity was deleted,
 * 2 archiving the goal of a GoalDetailsActivity once the user confirmed,
 * 3 an OnboardingActivity whose answers were stored: the purchase screen follows, with the free
 * trial when one is possible,
 * 4 the back action of UnitsActivity's header,
 * 5 the create-goal row of a WeightOptionsSheet,
 * 6 the time picked for the entry of a DrinkEntryController's drinks sheet,
 * 7 building a shortcut row (log weight, drinks, a form group, fasting) for a DayEntryCardSection's
 * pool,
 * 10 a BackupManager whose backup folder was cleared, which goes back to idle.
 */
public final class ClickHandler implements Refreshable, ActionCallback, HeaderView.BackClickListener,
        ActionListSheet.ItemActionCallback, ObjectPool.ObjectFactory, TimePickerPresenter.TimeSelectedCallback {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void refresh() {
        switch (kind) {
            case 1:
                // The deleted entity has nothing left to edit.
                ((EditFormEntityActivity) target).finish();
                return;
            case 3:
                Modules.get(PurchasePresenter.class).checkPremium(new OnboardingBillingCallback((OnboardingActivity) target));
                return;
            default:
                // State 0 is idle: the cleanup no longer blocks import and export.
                ((BackupManager) target).setState(0, null);
        }
    }

    @Override
    public void onAction() {
        GoalDetailsActivity.archiveGoal((GoalDetailsActivity) target);
    }

    @Override
    public void onBackClick() {
        ((UnitsActivity) target).onBackPressed();
    }

    @Override
    public void perform() {
        WeightOptionsSheet sheet = (WeightOptionsSheet) target;
        sheet.actionListener.onCreateGoal();
    }

    /**
     * A shortcut row of the day card: icon, name, add button and the divider below it. It leaves
     * the factory hidden.
     */
    @Override
    public Marker create() {
        DayEntryCardSection section = (DayEntryCardSection) target;
        View view = LayoutInflater.from(section.getContext())
                .inflate(R.layout.layout_journal_item, section.binding.previewLayout1, false);
        // id always holds the view being looked up, so the exception names the first one missing.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.text_name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.button_add;
                CircleButton button = ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.divider;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        ItemClickHandler presenter = new ItemClickHandler();
                        presenter.binding = new CircleButtonCardBinding3((RelativeLayout) view, divider, icon, button, name);
                        presenter.hide();
                        return presenter;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * Kind 6: the drink entry takes the picked time; the sheet redraws through the module's
     * observers.
     */
    @Override
    public void onTimeSelected(LocalTime localTime) {
        ((DrinkEntryController) target).drinkStore.setStartTime(localTime);
    }
}
