/*
 * Edits the reminder settings of one goal that arrives as a Parceler-wrapped extra under "GOAL": a
 * reminder on/off switch, a time item, seven weekday checkboxes and a stop-when-accomplished
 * switch. The goal field is the shared state; saveConfiguration replaces it with the result of
 * withConfiguration and passes it to GoalsService, and back, onSaveInstanceState and onRefresh all
 * read it from there. onCreate fetches services from Modules and a LegacyTimeState view model from
 * the activity's ViewModelStore, then labels and wires the checkboxes in the order
 * FirstDayOfWeekSettings gives the days. The activity registers with DataRequests in onResume and
 * unregisters in onPause, so registration lasts only while the screen is in the foreground.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import anonymization.Refreshable;

import androidx.viewbinding.ViewBinding;
import app.util2.DateFormats;
import app.util2.TextFormatUtils;
import app.di2.Modules;
import ui.binding.HeaderMenuBinding2;
import org.parceler.Parcels;
import app.analytics.ErrorReporter;
import app.listeners.ActionClickListener4;
import app.listeners.ActivityClickHandler;
import app.listeners.GoalReminderDayToggleListener;
import app.listeners.GoalRemindersListener;
import app.listeners.GoalSettingsListener;
import app.listeners.MiscCallbacks;
import app.listeners.MultiListenerDispatcher;
import app.listeners.PinProtectedActivity;
import app.ui.state.LegacyTimeState;
import app.ui.binding.UtilsHelper;
import app.ui4.SwitchItem;

import com.google.gson.internal.ErrorLogger;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import java.time.DayOfWeek;
import java.util.ArrayList;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import app.core2.DataRequests;
import app.core2.FirstDayOfWeekSettings;
import app.core2.GoalsService;

import androidx.lifecycle.ViewModelProvider;

public class GoalRemindersSettingsActivity extends PinProtectedActivity implements Refreshable {

    /**
     * Index i pairs three things in onCreate: weekdays.get(i), this checkbox and
     * checkboxLayoutIds[i]. Example: if getWeekDayItems starts with SUNDAY, checkbox_1 shows that
     * day's name and carries DayOfWeek.SUNDAY as its tag.
     */
    public static final int[] checkboxIds = {
            R.id.checkbox_1,
            R.id.checkbox_2,
            R.id.checkbox_3,
            R.id.checkbox_4,
            R.id.checkbox_5,
            R.id.checkbox_6,
            R.id.checkbox_7
    };

    /**
     * Frames around each checkbox; a click on frame i is passed to an ActivityClickHandler built
     * with code 4 and checkbox i.
     */
    public static final int[] checkboxLayoutIds = {
            R.id.layout_checkbox_1,
            R.id.layout_checkbox_2,
            R.id.layout_checkbox_3,
            R.id.layout_checkbox_4,
            R.id.layout_checkbox_5,
            R.id.layout_checkbox_6,
            R.id.layout_checkbox_7
    };

    /**
     * Registered with this activity in onResume and unregistered in onPause.
     */
    public DataRequests goalPresenter;
    public GoalsService reminderSaver;
    /**
     * Source of the ordered weekday list used to label the checkboxes.
     */
    public FirstDayOfWeekSettings weekDaysViewModel;
    public LegacyTimeState settingsViewModel;
    /**
     * Replaced on every saveConfiguration, so later reads see the newest configuration.
     */
    public Goal goal;
    /**
     * Drives the switch obtained from secondItem; rebound from goal in onResume and onRefresh.
     */
    public SwitchItem reminderSwitchHelper;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // The same key is used for the saved state and for the result intent.
        this.goal = Parcels.unwrap(extras.getParcelable("GOAL"));
    }

    @Override
    public final void onScreenReady() {
        if (this.goal == null) {
            ErrorReporter.report(new RuntimeException("Goal is not defined. Should not happen!"));
            finish();
        }
    }

    @Override
    public final String getScreenName() {
        return "GoalRemindersSettingsActivity";
    }

    /**
     * goal is reassigned before it is saved, so back, onRefresh and onSaveInstanceState all use
     * the new configuration. defaultOptions comes from app.callback.Refreshable, a different type
     * from the anonymization.Refreshable this class implements.
     */
    public final void saveConfiguration(GoalConfiguration configuration) {
        this.goal = this.goal.withConfiguration(configuration);
        reminderSaver.archiveGoal(this.goal, app.callback.Refreshable.defaultOptions);
    }

    @Override
    public final void onRefresh() {
        // Reads only getIsReminderEnabled, so only the reminder switch is redrawn here, not the
        // checkboxes or the stop switch.
        this.reminderSwitchHelper.bind(new SwitchItem.SwitchModel(this.goal.getConfiguration().getIsReminderEnabled()));
    }


    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        // Back always returns RESULT_OK with the current goal, never a cancelled result.
        intent.putExtra("GOAL", Parcels.wrap(this.goal));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onScreenReady has closed a screen without its goal; nothing is built then.
        if (isFinishing()) {
            return;
        }

        this.goalPresenter = Modules.get(DataRequests.class);
        this.reminderSaver = Modules.get(GoalsService.class);
        this.weekDaysViewModel = Modules.get(FirstDayOfWeekSettings.class);
        // Obtain the view model under the provider's default key for its class
        ViewModelStore storeOwner = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // The factory is passed twice along with the "factory" label, the store and the default
        // creation extras; the provider built here is bound to this activity's ViewModelStore.
        ViewModelProvider provider = MiscCallbacks.create(factory, "factory", storeOwner, factory, getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(LegacyTimeState.class);
        String modelName = modelClass.getQualifiedName();
        // Kotlin reflection gives a null qualified name only for local or anonymous classes, which
        // cannot be looked up by name.
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key comes out as "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by the
        // class's qualified name, so the same store hands back the same instance for that key, for
        // example after the activity is recreated.
        this.settingsViewModel = (LegacyTimeState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), modelClass);
        ((HeaderMenuBinding2) this.binding).header.setBackClickListener(new GoalSettingsListener(0, this));
        ((HeaderMenuBinding2) this.binding).header.setSubTitle(this.goal.getName(this));
        ((HeaderMenuBinding2) this.binding).placeholder.setVisibility(8);
        // Toggles of the switch are reported to a GoalRemindersListener holding this activity.
        this.reminderSwitchHelper = new SwitchItem(this, new GoalRemindersListener(this));
        this.reminderSwitchHelper.attach(((HeaderMenuBinding2) this.binding).secondItem.getSwitch());

        ((HeaderMenuBinding2) this.binding).firstItem.setOnClickListener(new ActionClickListener4(3, this));
        // checkboxIds.length is fixed at 7, so only the size of this list decides the branch
        // below.
        ArrayList<DayOfWeek> weekdays = this.weekDaysViewModel.getWeekDayItems();
        // With any count other than 7, the checkboxes get no label, tag or listener. The mismatch
        // is only passed to ErrorLogger.log and the screen still opens.
        if (weekdays.size() != 7 || checkboxIds.length != 7) {
            ErrorLogger.log("Check boxes count does not match days of week count. Should not happen!");
        } else {
            // Each checkbox gets the formatted day name passed through
            // TextFormatUtils.capitalizeFirst as its label, its DayOfWeek as tag, and a listener
            // bound to that same day.
            for (int i = 0; i < weekdays.size(); i++) {
                DayOfWeek dayOfWeek = (DayOfWeek) weekdays.get(i);
                // Looked up from the root by id because the binding keeps no checkbox fields;
                // createBinding has already checked that all seven exist.
                CheckBox checkBox = (CheckBox) ((HeaderMenuBinding2) this.binding).root.findViewById(checkboxIds[i]);
                checkBox.setText(TextFormatUtils.capitalizeFirst(DateFormats.getWeekdayFormatter().format(dayOfWeek)));
                checkBox.setTag(dayOfWeek);
                checkBox.setOnCheckedChangeListener(new GoalReminderDayToggleListener(this, dayOfWeek));
                ((ViewGroup) ((HeaderMenuBinding2) this.binding).root.findViewById(checkboxLayoutIds[i])).setOnClickListener(new ActivityClickHandler(4, checkBox));
            }
        }
        ((HeaderMenuBinding2) this.binding).thirdItem.setCheckedWithCallback(goal.getConfiguration().getStopRemindersWhenAccomplished(), new MultiListenerDispatcher(this));
    }

    @Override
    public final void onDestroy() {
        // Cancelled before super.onDestroy, while the switch helper is still in place; a screen
        // closed in onCreate has none.
        if (this.reminderSwitchHelper != null) {
            this.reminderSwitchHelper.toggleStatus.reset();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Unregisters before super.onPause, the mirror of registering after super.onResume.
        this.goalPresenter.unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        this.goalPresenter.register(this);
        // The same rebinding as onRefresh, so the switch matches goal each time the screen comes
        // back to the front.
        this.reminderSwitchHelper.bind(new SwitchItem.SwitchModel(this.goal.getConfiguration().getIsReminderEnabled()));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("GOAL", Parcels.wrap(this.goal));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent; the root must be a RelativeLayout for the cast at the end to
        // hold.
        View inflate = getLayoutInflater().inflate(R.layout.activity_goal_reminders_settings, null, false);
        // The checkbox variable holds the id being checked, in the order checkbox_1 to 7, header,
        // item_time, layout_checkbox_1 to 7, layout_empty, switch_reminders, switch_stop, so the
        // error names the first view missing. Example: if only layout_checkbox_3 is absent, the
        // message carries that id's resource name. The checkboxes and their frames are only
        // checked here and are not kept in the binding.
        int checkbox = R.id.checkbox_1;

        CheckBox checkBox = (CheckBox) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
        if (checkBox != null) {
            checkbox = R.id.checkbox_2;
            checkBox = (CheckBox) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
            if (checkBox != null) {
                checkbox = R.id.checkbox_3;
                checkBox = (CheckBox) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                if (checkBox != null) {
                    checkbox = R.id.checkbox_4;
                    checkBox = (CheckBox) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                    if (checkBox != null) {
                        checkbox = R.id.checkbox_5;
                        checkBox = (CheckBox) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                        if (checkBox != null) {
                            checkbox = R.id.checkbox_6;
                            checkBox = (CheckBox) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                            if (checkBox != null) {
                                checkbox = R.id.checkbox_7;
                                checkBox = (CheckBox) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                if (checkBox != null) {
                                    checkbox = R.id.header;
                                    HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                    if (header != null) {
                                        checkbox = R.id.item_time;
                                        MenuItemView itemTime = (MenuItemView) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                        if (itemTime != null) {
                                            checkbox = R.id.layout_checkbox_1;
                                            FrameLayout layoutCheckbox = (FrameLayout) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                            if (layoutCheckbox != null) {
                                                checkbox = R.id.layout_checkbox_2;
                                                layoutCheckbox = (FrameLayout) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                                if (layoutCheckbox != null) {
                                                    checkbox = R.id.layout_checkbox_3;
                                                    layoutCheckbox = (FrameLayout) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                                    if (layoutCheckbox != null) {
                                                        checkbox = R.id.layout_checkbox_4;
                                                        layoutCheckbox = (FrameLayout) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                                        if (layoutCheckbox != null) {
                                                            checkbox = R.id.layout_checkbox_5;
                                                            layoutCheckbox = (FrameLayout) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                                            if (layoutCheckbox != null) {
                                                                checkbox = R.id.layout_checkbox_6;
                                                                layoutCheckbox = (FrameLayout) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                                                if (layoutCheckbox != null) {
                                                                    checkbox = R.id.layout_checkbox_7;
                                                                    layoutCheckbox = (FrameLayout) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                                                    if (layoutCheckbox != null) {
                                                                        checkbox = R.id.layout_empty;
                                                                        EmptyPlaceholderView emptyView = (EmptyPlaceholderView) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                                                        if (emptyView != null) {
                                                                            checkbox = R.id.switch_reminders;
                                                                            MenuItemView switchReminders = (MenuItemView) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                                                            if (switchReminders != null) {
                                                                                checkbox = R.id.switch_stop;
                                                                                MenuItemView switchStop = (MenuItemView) UtilsHelper.findViewByIdRecursive(inflate, checkbox);
                                                                                if (switchStop != null) {
                                                                                    // The binding holds the root and five views; the
                                                                                    // checkboxes and their frames are found again from
                                                                                    // the root in onCreate.
                                                                                    return new HeaderMenuBinding2((RelativeLayout) inflate, header, itemTime, emptyView, switchReminders, switchStop);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the "package:type/entry" form of the missing id for the message.
        String missingId = inflate.getResources().getResourceName(checkbox);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
