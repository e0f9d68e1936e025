/*
 * Lets the user edit one meal time: its name, icon and start time, or delete it. The meal time
 * arrives as a parcel under "MEAL_TIME" and is written back under the same key on save. The full
 * list of meal times is reloaded on each resume so that a new start time can be checked for
 * clashes and the delete row shown only when more than one exists. Clicks go through
 * EditMealTimeClickListener and EditMealTimeCallback with numeric action codes. The activity
 * registers with the premium manager in onCreate and unregisters in onDestroy, and premium changes
 * toggle the plus tags.
 */
package net.dordaren.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.navigation.TimePickerSheet;

import java.time.LocalTime;
import java.util.List;

import databinding.ActivityEditMealTimeBinding;

import util.ActivityCallback;
import utils.ThemeManager;
import app.ui.binding.UtilsHelper;
import util.DialogUtils;
import app.util2.DateFormats;

import net.dordaren.R;
import net.dordaren.data.entities.MealTime;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.PlusTag;

import app.ui2.ResultCallback;

import managers.MealTimeManager;

import org.parceler.Parcels;

import predicates.MealTimeIntersectionPredicate;

import premium.PremiumListenerDefaults;
import premium.PremiumManager;

import app.ui.state.LegacyTimeState;
import app.store.DateTimeValue;

import androidx.viewbinding.ViewBindings;

import analytics.Analytics;

import app.di2.Modules;

import app.listeners.TrackedBaseActivity;
import common.EditMealTimeCallback;
import common.EditMealTimeClickListener;

public class EditMealTimeActivity extends TrackedBaseActivity implements TimePickerSheet.OnTimeSelectedListener,
        PremiumManager.Listener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Replaced rather than changed in place when the icon changes, since the value withIconId
     * returns is stored back here.
     */
    public MealTime mealTime;
    public MealTimeManager mealTimeManager;
    /**
     * Carries the initial time and the 24-hour flag to TimePickerSheet, which is shown without
     * arguments.
     */
    public LegacyTimeState timePickerViewModel;
    public PremiumManager premiumManager;

    /**
     * Null until the first loadMealTimes callback in refreshViews arrives; onTimeSelected reads it
     * for the clash check.
     */
    public List<MealTime> mealTimes;

    @Override
    public void onPremiumStatusChanged() {
        updatePlusTagVisibility();
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to RelativeLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_edit_meal_time, null, false);
        // Each lookup remembers its id so that a missing view can be named in the error
        int id = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            id = R.id.icon_plus_tag;
            PlusTag iconPlusTag = (PlusTag) ViewBindings.findChildViewById(view, R.id.icon_plus_tag);
            if (iconPlusTag != null) {
                id = R.id.item_delete;
                MenuItemView itemDelete = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_delete);
                if (itemDelete != null) {
                    id = R.id.item_name;
                    MenuItemView itemName = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_name);
                    if (itemName != null) {
                        id = R.id.item_start_time;
                        MenuItemView itemStartTime = (MenuItemView) ViewBindings.findChildViewById(view,
                                R.id.item_start_time);
                        if (itemStartTime != null) {
                            id = R.id.layout_meal_time_icon;
                            LinearLayout layoutMealTimeIcon = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.layout_meal_time_icon);
                            if (layoutMealTimeIcon != null) {
                                id = R.id.meal_time_icon;
                                ImageView mealTimeIcon = (ImageView) ViewBindings.findChildViewById(view,
                                        R.id.meal_time_icon);
                                if (mealTimeIcon != null) {
                                    return new ActivityEditMealTimeBinding((RelativeLayout) view, header,
                                            iconPlusTag, itemDelete, itemName, itemStartTime, layoutMealTimeIcon,
                                            mealTimeIcon);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id then holds that view's resource id.
        // For example, if item_name is missing, id is R.id.item_name and its resource name appears
        // in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void handleIntentExtras(Bundle savedInstanceState) {
        // Parcels.unwrap reverses the Parcels.wrap in onSaveInstanceState, so both sides must use
        // the same MEAL_TIME key.
        this.mealTime = (MealTime) Parcels.unwrap(savedInstanceState.getParcelable("MEAL_TIME"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mealTimeManager = Modules.get(MealTimeManager.class);
        this.premiumManager = Modules.get(PremiumManager.class);
        // Matched by removeListener in onDestroy, so the listener added here does not outlive the
        // activity.
        this.premiumManager.addListener(this);

        ((ActivityEditMealTimeBinding) binding).itemName.setOnClickListener(new EditMealTimeClickListener(this, 0));
        ((ActivityEditMealTimeBinding) binding).itemName
                .setOnPremiumClickListener(new EditMealTimeClickListener(this, 1));
        ((ActivityEditMealTimeBinding) binding).layoutMealTimeIcon
                .setOnClickListener(new EditMealTimeClickListener(this, 2));
        ((ActivityEditMealTimeBinding) binding).itemStartTime
                .setOnClickListener(new EditMealTimeClickListener(this, 3));
        ((ActivityEditMealTimeBinding) binding).itemDelete.setOnClickListener(new EditMealTimeClickListener(this, 4));
        ((ActivityEditMealTimeBinding) binding).header.setBackClickListener(new EditMealTimeCallback(this, 1));

        // Scoped to this activity through ViewModelProvider, so the picker state survives
        // configuration changes.
        timePickerViewModel = new ViewModelProvider(this).get(LegacyTimeState.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the current meal time, including any newly picked icon, so it can be read back
        // under the same key.
        outState.putParcelable("MEAL_TIME", Parcels.wrap(mealTime));
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshViews();
    }

    @Override
    public void onDestroy() {
        premiumManager.removeListener(this);

        super.onDestroy();
    }

    @Override
    public void onPremiumPurchaseFailed() {
        PremiumListenerDefaults.onPremiumPurchaseFailed(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 carries a picked icon, and the result must be OK with extras
        // present.
        if (101 == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // Bundle.getInt returns 0 when RESULT_ICON_ID is absent from the extras.
                    int resultIconId = extras.getInt("RESULT_ICON_ID");
                    mealTime = mealTime.withIconId(resultIconId);
                    // The updated meal time is saved at once, and EditMealTimeCallback with code 0
                    // receives the outcome.
                    mealTimeManager.saveMealTime(mealTime, new EditMealTimeCallback(this, 0));

                    Analytics.logEvent("meal_times_icon_changed");
                }
            }
        }
    }

    @Override
    public void onPremiumPurchaseCanceled() {
        PremiumListenerDefaults.onPremiumPurchaseCanceled(this);
    }

    @Override
    public void onPremiumPurchaseFinished(boolean result) {
        PremiumListenerDefaults.onPremiumPurchaseFinished(this, result);
    }

    public final void showTimePicker() {
        // The picker opens at the meal time's current start time and follows the device's 12- or
        // 24-hour setting.
        timePickerViewModel.time = mealTime.getStartTime();
        timePickerViewModel.is24HourFormat = DateFormat.is24HourFormat(this);
        new TimePickerSheet().showInActivity(this);
    }

    @Override
    public void onTimeSelected(LocalTime localTime, int mRequestCode, DateTimeValue mExtraObject) {
        // A time that MealTimeIntersectionPredicate reports as clashing with any loaded meal time
        // opens the time-taken dialog instead of saving.
        boolean isIntersected = UtilsHelper.anyMatch(mealTimes, new MealTimeIntersectionPredicate(this, localTime));

        if (isIntersected) {
            DialogUtils.createTimeTakenDialog(this, new EditMealTimeCallback(this, 3)).show();
        } else {
            // ActivityCallback is given the chosen time together with the activity to handle the
            // save result.
            mealTimeManager.changeStartTime(mealTime, localTime, new ActivityCallback(this, localTime));
            Analytics.logEvent("meal_times_time_changed");
        }
    }

    public final void updatePlusTagVisibility() {
        // Non-premium users see both the name row's plus tag and the icon plus tag; premium users
        // see neither.
        boolean isPremium = premiumManager.isPremium();

        ((ActivityEditMealTimeBinding) binding).itemName.setPlusTagVisible(!isPremium);
        ((ActivityEditMealTimeBinding) binding).iconPlusTag.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getScreenName() {
        return "EditMealTimeActivity";
    }

    public final void refreshViews() {
        // The load is asynchronous, so the list and the delete row may update after the name, time
        // and icon set below.
        mealTimeManager.loadMealTimes(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                List<MealTime> list = (List<MealTime>) result;
                EditMealTimeActivity activity = EditMealTimeActivity.this;
                // Keeps the list for clash checks in onTimeSelected. The delete row shows only
                // when more than one meal time exists, so a single remaining meal time hides it.
                activity.mealTimes = list;
                ((ActivityEditMealTimeBinding) activity.binding).itemDelete
                        .setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
            }
        });

        ((ActivityEditMealTimeBinding) binding).itemName.setDescription(mealTime.getName());
        ((ActivityEditMealTimeBinding) binding).itemStartTime
                .setDescription(DateFormats.formatTime(this, mealTime.getStartTime()));
        ((ActivityEditMealTimeBinding) binding).mealTimeIcon
                .setImageDrawable(mealTime.getIconDrawable(this, ThemeManager.getCurrentTheme().tintColor));

        // Run on every refresh so the plus tags match premium status after each resume, not only
        // after a status change event.
        updatePlusTagVisibility();
    }
}
