/*
 * Base screen for entering an amount in a measure unit, with the PIN check of its parent applied
 * on resume. onCreate fetches the reminder and unit services, obtains the NumberPickerState view
 * model and attaches the menu click listeners. onResume refreshes the menu descriptions, picks
 * picker step sizes for the current default unit and adds bottom dividers. Subclasses supply the
 * content layout, the menu items and the current amount, and receive a picked amount through
 * applyAmount after it is multiplied by the unit factor.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.Locale;

import androidx.viewbinding.ViewBinding;
import app.di2.Modules;
import androidx.lifecycle.ViewModelStore;
import app.ui.state.NumberPickerState;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.util2.LocaleUtils;
import app.util2.MenuItemStyler;
import app.util2.NotificationHelper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import net.dordaren.R;
import net.dordaren.view.custom_views.MenuItemView;

public abstract class MeasureUnitActivity<T extends ViewBinding> extends PinProtectedActivity<T> implements app.navigation.LegacyNumberPickerSheet.ValueListener {

    public static final int DEFAULT_FLAG = 0;

    public app.di2.UnitsModule unitPreferences;
    public app.core2.ReminderSettingsView subscriptionManager;

    /**
     * Picker step sizes set in onResume from the default unit; they are 0 until the first resume
     * and keep their earlier values when the unit is unsupported.
     */
    public int tinyStep;
    public int smallStep;
    public int largeStep;

    public NumberPickerState viewModel;

    public abstract LinearLayout getContentLayout();
    public abstract float getAmount();

    public abstract MenuItemView getMeasureMenuItem();

    // Returns null when the screen has no optional item
    public abstract MenuItemView getOptionalMenuItem();
    public abstract MenuItemView getGoalMenuItem();
    public abstract void applyAmount(float amount);

    /**
     * Must run before updateDescriptions and onValueSelected, which both read these services;
     * onCreate calls it right after the parent's setup.
     */
    public void initServices() {
        this.subscriptionManager = Modules.get(app.core2.ReminderSettingsView.class);
        this.unitPreferences = Modules.get(app.di2.UnitsModule.class);
    }

    /**
     * The goal, measure and optional items each get a listener holding this activity; the optional
     * item is skipped when a subclass returns null for it.
     */
    public void setupClickListeners() {
        this.getGoalMenuItem().setOnClickListener(new DebugClickListener2(3, this));
        this.getMeasureMenuItem().setOnClickListener(new ActionClickListener3(2, this));

        MenuItemView optionalMenuItem = this.getOptionalMenuItem();
        if (optionalMenuItem != null) {
            optionalMenuItem.setOnClickListener(new MainNavClickListener(2, this));
        }
    }

    public void updateDescriptions() {
        // The goal item shows the reminder option label only when notifications are enabled and
        // the reminder is on; otherwise it shows the off string.
        this.getGoalMenuItem().setDescription(NotificationHelper.isNotificationsEnabled(this) && this.subscriptionManager.isReminderEnabled()
                ? this.subscriptionManager.getReminderOption().labelRes
                : R.string.off);

        MenuItemView measureMenuItem = this.getMeasureMenuItem();
        app.model2.Unit defaultUnit = this.unitPreferences.getDefaultUnit();
        Locale measureDescriptionLocale = LocaleUtils.getLocale();
        // The measure item shows the current amount formatted in the default unit with the app
        // locale.
        String unitText = defaultUnit.formatOptional(this.getAmount(), this, measureDescriptionLocale, true);

        measureMenuItem.setDescription(unitText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initServices();

        ViewModelStore storeOwner = this.getViewModelStore();
        ViewModelProvider.Factory defaultFactory = this.getDefaultViewModelProviderFactory();
        // The NumberPickerState is fetched under the key format ViewModelProvider uses by default,
        // so it matches the instance a plain get on this store would return.
        ViewModelProvider factory = MiscCallbacks.create(defaultFactory, "factory", storeOwner, defaultFactory, this.getDefaultViewModelCreationExtras());
        KClass clazz = Reflection.getOrCreateKotlinClass(NumberPickerState.class);
        String modelClassName = clazz.getQualifiedName();
        // A null qualified name, as for a local or anonymous class, cannot form the key and
        // throws; listeners are attached only after the view model exists.
        if (modelClassName != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassName);
            this.viewModel = (NumberPickerState) factory.get(key, clazz);

            this.setupClickListeners();
        }
        else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.updateDescriptions();

        app.model2.Unit unit = this.unitPreferences.getDefaultUnit();
        // Milliliters or liters use steps of 100, 1000 and 5000; UK and US ounces both use 5, 30
        // and 150; any other unit is logged and the steps stay as they were.
        if (app.model2.Unit.MILLILITER_OR_LITER.equals(unit))  {
            this.smallStep = 1_000;
            this.largeStep = 5_000;
            this.tinyStep = 100;
        } else {
            unit = this.unitPreferences.getDefaultUnit();
            if (!app.model2.Unit.UK_OUNCE.equals(unit))  {
                unit = this.unitPreferences.getDefaultUnit();
                if (app.model2.Unit.US_OUNCE.equals(unit)) {
                    this.smallStep = 30;
                    this.largeStep = 150;
                    this.tinyStep = 5;
                } else {
                    com.google.gson.internal.ErrorLogger.log("Unsupported measure unit found!");
                }
            } else {
                this.smallStep = 30;
                this.largeStep = 150;
                this.tinyStep = 5;
            }
        }
        // Dividers are added on every resume, after the descriptions and steps are updated.
        MenuItemStyler.addBottomDividers(this.getContentLayout());
    }

    @Override
    public final void onValueSelected(float amount, int rowIdentifier, Object qualifier) {
        // Only row 1013 is handled; the picked amount is scaled by the default unit's factor
        // before the subclass applies it, so 2 with a factor of 30 applies 60.
        if (1013 == rowIdentifier) {
            float n = unitPreferences.getDefaultUnit().factor;
            applyAmount(amount * n);
        }
    }
}
