/*
 * Edits water reminder settings held by a ReminderSettingsView obtained from Modules. onCreate
 * also gets two view models from the activity's ViewModelStore and wires the rows to their click
 * handlers. It sets the stop switch from isSilent and attaches a SwitchItem to the reminders
 * switch. Time pickers and the interval selector report back through onTimeSelected and
 * onItemClick, told apart by request codes 1009, 1010 and 1011; each accepted result logs an
 * analytics event, stores the change and rebinds the switch. onResume also rebinds the switch and
 * recolours the rows, and onDestroy resets the switch's toggle status.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.analytics.ErrorReporter;
import bindings.ItemWaterRemindersMenuBinding;
import app.ui4.SwitchItem;
import app.store.DateTimeValue;
import app.di2.Modules;
import app.navigation.ItemSelectorFragment;
import app.navigation.TimePickerSheet;
import handlers.MenuActionListener;
import handlers.MenuNavigationListener;
import app.model2.ReminderInterval;
import app.listeners.MultiActionListener3;
import app.listeners.MultiNavClickListener;
import app.listeners.PinProtectedActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.listeners.WaterRemindersCallbacks;
import app.core2.ReminderSettingsView;
import app.util2.MenuItemStyler;
import app.ui.state.LegacyTimeState;
import app.ui.state.ListItemState;

import java.time.LocalTime;

import androidx.lifecycle.ViewModelStore;

import net.dordaren.R;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class WaterRemindersActivity extends PinProtectedActivity implements TimePickerSheet.OnTimeSelectedListener, ItemSelectorFragment.ItemClickListener {
    public static final int DEFAULT_VALUE = 0;
    public ReminderSettingsView reminderViewModel;
    public LegacyTimeState reminderTimeViewModel;
    public ListItemState reminderIntervalViewModel;
    /**
     * Created in onCreate. updateReminders dereferences it, so it must exist before onResume or
     * any picker callback runs.
     */
    public SwitchItem reminderScheduler;

    @Override
    public final String getScreenName() {
        return "WaterRemindersActivity";
    }

    public final void updateReminders() {
        // Builds a fresh SwitchModel on every call, so each call re-reads isPremium after a change
        // has been stored.
        this.reminderScheduler.bind(new SwitchItem.SwitchModel(this.reminderViewModel.isPremium()));
    }

    @Override
    public final void onTimeSelected(LocalTime localTime, int requestCode, DateTimeValue dateTimeValue) {
        // 1009 marks the start-time picker and 1010 the end-time picker; any other code is
        // ignored. The event is logged before the time is stored.
        if (1009 == requestCode) {
            ErrorReporter.logEvent("water_reminders_start_time_changed");
            this.reminderViewModel.setStartTime(localTime);
            updateReminders();
        } else if (1010 == requestCode) {
            ErrorReporter.logEvent("water_reminders_end_time_changed");
            this.reminderViewModel.setEndTime(localTime);
            updateReminders();
        }
    }

    @Override
    public final void onItemClick(int requestCode, Object obj) {
        // Only 1011 is handled here. obj must be a ReminderInterval, or the cast throws.
        if (1011 == requestCode) {
            ReminderInterval reminderInterval = (ReminderInterval) obj;
            Bundle bundle = new Bundle();
            // The chosen constant's name is sent as the water_reminder_option parameter of the
            // event.
            bundle.putString("water_reminder_option", reminderInterval.name());
            ErrorReporter.logEvent(bundle, "water_reminders_state_changed");
            this.reminderViewModel.setReminderDays(reminderInterval);
            updateReminders();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Settings are resolved from Modules first, because the stop switch below is initialised
        // from isSilent.
        this.reminderViewModel = Modules.get(ReminderSettingsView.class);
        // View models are resolved through the activity's ViewModelProvider with the default key
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // The provider is built from the activity's own store, factory and creation extras, so
        // repeated lookups with the same key return the same instance for this activity.
        ViewModelProvider provider = ViewModelProvider.create(store, factory, getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(LegacyTimeState.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be formed and an
        // exception is thrown instead.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The prefix plus the class name matches ViewModelProvider's default key, so this is the
        // same instance a class-based lookup in this store returns.
        this.reminderTimeViewModel = (LegacyTimeState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        // The same steps resolve the interval view model through a second provider over the same
        // store.
        ViewModelStore intervalStore = getViewModelStore();
        ViewModelProvider.Factory intervalFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider intervalProvider = ViewModelProvider.create(intervalStore, intervalFactory, getDefaultViewModelCreationExtras());
        KClass intervalClass = Reflection.getOrCreateKotlinClass(ListItemState.class);
        String intervalName = intervalClass.getQualifiedName();
        if (intervalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.reminderIntervalViewModel = (ListItemState) intervalProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(intervalName), intervalClass);
        ((ItemWaterRemindersMenuBinding) this.binding).header.setBackClickListener(new MultiActionListener3(0, this));
        ((ItemWaterRemindersMenuBinding) this.binding).itemInterval.setOnClickListener(new MenuActionListener(3, this));
        ((ItemWaterRemindersMenuBinding) this.binding).itemStartTime.setOnClickListener(new MenuNavigationListener(2, this));
        ((ItemWaterRemindersMenuBinding) this.binding).itemEndTime.setOnClickListener(new MultiNavClickListener(2, this));
        ((ItemWaterRemindersMenuBinding) this.binding).switchStop.setCheckedWithCallback(this.reminderViewModel.isSilent(), new com.google.gson.internal.ClickAndFlowResultCallbacks(4, this));
        // Created after the row listeners and attached to the switch inside the reminders row.
        this.reminderScheduler = new SwitchItem(this, new WaterRemindersCallbacks(this));
        this.reminderScheduler.attach(((ItemWaterRemindersMenuBinding) this.binding).switchReminders.getSwitch());
    }

    @Override
    public final void onDestroy() {
        // The toggle status is reset before super.onDestroy runs.
        this.reminderScheduler.toggleStatus.reset();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads isPremium on each resume through a fresh switch model.
        updateReminders();
        // Row colours are applied over the container after the switch is rebound.
        MenuItemStyler.colorMenuItems(((ItemWaterRemindersMenuBinding) this.binding).container);
    }

    @Override
    public final ViewBinding createBinding() {
        // Each required child is checked in order, and id holds the ID of the view being looked
        // up, so a failed lookup leaves it naming the missing view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_water_reminders, null, false);
        int id = R.id.container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container);
        if (linearLayout != null) {
            id = R.id.header;
            HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(inflate, R.id.header);
            if (headerView != null) {
                id = R.id.item_end_time;
                MenuItemView menuItemView = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_end_time);
                if (menuItemView != null) {
                    id = R.id.item_interval;
                    MenuItemView menuItemView2 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_interval);
                    if (menuItemView2 != null) {
                        id = R.id.item_start_time;
                        MenuItemView menuItemView3 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_start_time);
                        if (menuItemView3 != null) {
                            id = R.id.layout_empty;
                            EmptyPlaceholderView emptyPlaceholderView = (EmptyPlaceholderView) ViewBindings.findChildViewById(inflate, R.id.layout_empty);
                            if (emptyPlaceholderView != null) {
                                id = R.id.switch_reminders;
                                MenuItemView menuItemView4 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.switch_reminders);
                                if (menuItemView4 != null) {
                                    id = R.id.switch_stop;
                                    MenuItemView menuItemView5 = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.switch_stop);
                                    if (menuItemView5 != null) {
                                        // The root is cast to RelativeLayout, and every looked-up
                                        // view, including the empty placeholder, is passed in.
                                        return new ItemWaterRemindersMenuBinding((RelativeLayout) inflate, linearLayout, headerView, menuItemView, menuItemView2, menuItemView3, emptyPlaceholderView, menuItemView4, menuItemView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
