/*
 * Screen for weight reminder settings. It binds a layout holding a header, day and time items, an
 * empty placeholder and a reminder switch, resolves two view models from the activity's store, and
 * wires the back button, two menu items and the switch to listeners. The switch is bound from
 * WeightService.isWeightTrackingEnabled on resume and again after each change of reminder time or
 * frequency. The activity receives those changes itself through request codes 1015 and 1016.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.analytics.ErrorReporter;
import ui.binding.MenuPlaceholderBinding;
import app.di2.Modules;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.listeners.MultiActionCallback;
import app.listeners.CreateGoalClickListener;
import androidx.viewbinding.ViewBinding;
import app.listeners.PinProtectedActivity;
import listeners.ReminderToggleListener;
import app.listeners.DebugDialogsClickListener;
import app.navigation.ItemSelectorFragment;
import app.navigation.TimePickerSheet;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.core2.WeightService;
import app.ui.state.EntryListState;
import app.ui.state.LegacyTimeState;
import app.store.DateTimeValue;
import app.util2.MenuItemStyler;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;
import app.ui4.SwitchItem;

import java.time.LocalTime;

import net.dordaren.R;
import net.dordaren.data.entities.WeightReminderFrequency;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Serves as its own time picker and item selector receiver, and both callbacks act only on their
 * own request code.
 */
public class WeightRemindersActivity extends PinProtectedActivity implements TimePickerSheet.OnTimeSelectedListener, ItemSelectorFragment.ItemClickListener {
    public static final int ZERO_VALUE = 0;

    /**
     * Holds the reminder time, the frequency and the enabled flag shown on the switch. It is set
     * in onCreate before anything reads it.
     */
    public WeightService reminderSettings;
    public EntryListState remindersViewModel;
    public LegacyTimeState weightViewModel;
    /**
     * Created in onCreate and reset in onDestroy. onResume and both selection callbacks rebind it,
     * so it must exist before any of them run.
     */
    public SwitchItem reminderToggle;

    @Override
    public final String getScreenName() {
        return "WeightRemindersActivity";
    }

    // Binds the layout's views; fails with the name of the first missing view.
    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so the inflated root becomes the binding's root.
        View view = getLayoutInflater().inflate(R.layout.activity_weight_reminders, null, false);
        // missingId always holds the id of the view being checked next, so a null lookup throws
        // with that view's resource name. For example, if item_time is absent, the message ends
        // with the name of item_time.
        int missingId = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            missingId = R.id.header;
            HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                missingId = R.id.item_day;
                MenuItemView itemDay = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_day);
                if (itemDay != null) {
                    missingId = R.id.item_time;
                    MenuItemView itemTime = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_time);
                    if (itemTime != null) {
                        missingId = R.id.layout_empty;
                        EmptyPlaceholderView layoutEmpty = (EmptyPlaceholderView) ViewBindings.findChildViewById(view,
                                R.id.layout_empty);
                        if (layoutEmpty != null) {
                            missingId = R.id.switch_reminders;
                            MenuItemView switchReminders = (MenuItemView) ViewBindings.findChildViewById(view, R.id.switch_reminders);
                            if (switchReminders != null) {
                                // Reached only when all six views are found. The root is cast to
                                // RelativeLayout, so a root of another type throws
                                // ClassCastException.
                                return new MenuPlaceholderBinding((RelativeLayout) view, container, header, itemDay,
                                        itemTime, layoutEmpty, switchReminders);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched first, because onResume and the selection callbacks read it.
        reminderSettings = Modules.get(WeightService.class);

        // View models are resolved through the activity's store, default factory and extras.
        ViewModelStore weightStore = getViewModelStore();
        ViewModelProvider.Factory weightFactory = getDefaultViewModelProviderFactory();
        // Matches ViewModelProvider's default lookup. The key is the default-key prefix plus the
        // qualified class name, so this store returns the same instance for the same class.
        ViewModelProvider weightResolver = ViewModelProvider.create(weightStore, weightFactory,
                getDefaultViewModelCreationExtras());
        KClass weightClass = Reflection.getOrCreateKotlinClass(LegacyTimeState.class);
        String weightClassName = weightClass.getQualifiedName();
        // Local and anonymous classes have no qualified name and cannot form the key, which is why
        // this throws.
        if (weightClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        weightViewModel = (LegacyTimeState) weightResolver.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(weightClassName), weightClass);

        // Same steps for the second view model. Only the class differs, so the two keys differ as
        // well.
        ViewModelStore remindersStore = getViewModelStore();
        ViewModelProvider.Factory remindersFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider remindersResolver = ViewModelProvider.create(remindersStore,
                remindersFactory, getDefaultViewModelCreationExtras());
        KClass remindersClass = Reflection.getOrCreateKotlinClass(EntryListState.class);
        String remindersClassName = remindersClass.getQualifiedName();
        if (remindersClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        remindersViewModel = (EntryListState) remindersResolver.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(remindersClassName), remindersClass);

        ((MenuPlaceholderBinding) binding).header.setBackClickListener(new MultiActionCallback(3, this));
        ((MenuPlaceholderBinding) binding).menuItemAdvancedSettings1.setOnClickListener(new CreateGoalClickListener(3, this));
        ((MenuPlaceholderBinding) binding).menuItemAnalyzeDataToggleTags.setOnClickListener(new DebugDialogsClickListener(1, this));
        // Created and attached to the switch view here, so onResume can bind it straight away.
        reminderToggle = new SwitchItem(this, new ReminderToggleListener(this));
        reminderToggle.attach(((MenuPlaceholderBinding) binding).menuItemAdvancedSettings2.getSwitch());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Binding again on every resume shows any change to the enabled flag made while the screen
        // was away.
        reminderToggle.bind(new SwitchItem.SwitchModel(reminderSettings.isWeightTrackingEnabled()));
        MenuItemStyler.addBottomDividers(((MenuPlaceholderBinding) binding).layoutContent);
    }

    @Override
    public final void onDestroy() {
        // The toggle status is reset before the superclass teardown runs.
        reminderToggle.toggleStatus.reset();
        super.onDestroy();
    }

    @Override
    public final void onTimeSelected(LocalTime time, int requestCode, DateTimeValue dateTimeValue) {
        // Only request code 1015 is handled, other codes do nothing, and dateTimeValue is not
        // read.
        if (1015 == requestCode) {
            reminderSettings.setReminderTime(time);
            ErrorReporter.logEvent("weight_reminders_time_changed");
            // Reads isWeightTrackingEnabled again, so the switch shows the settings after the new
            // time is stored.
            reminderToggle.bind(new SwitchItem.SwitchModel(reminderSettings.isWeightTrackingEnabled()));
        }
    }

    @Override
    public final void onItemClick(int requestCode, Object data) {
        // Only request code 1016 is handled. data is cast to WeightReminderFrequency, so another
        // type under that code throws ClassCastException.
        if (1016 == requestCode) {
            WeightReminderFrequency frequency = (WeightReminderFrequency) data;
            reminderSettings.setWeightGoal(frequency);
            Bundle args = new Bundle();
            // The option is logged by its enum constant name.
            args.putString("weight_reminder_frequency_option", frequency.name());
            ErrorReporter.logEvent(args, "weight_reminders_frequency_changed");
            reminderToggle.bind(new SwitchItem.SwitchModel(reminderSettings.isWeightTrackingEnabled()));
        }
    }
}
