/*
 * Fixed set of app settings, each pairing a string key with a SettingLoader that hands the
 * setting's value as a String to a ResultListener. Enum constants are built once, so each
 * constant's loader is a single instance shared by every use of that constant. The loaders are of
 * assorted unrelated types that all implement SettingLoader.
 */
package app.settings2;

import app.callback.ResultListener;

import app.callbacks2.DrawableFactory;

import app.callbacks2.StoreItemDescriptor;

import app.compat.ToStringHelper;

import app.store.ExerciseBodyPartsItem;

import app.util.MultiAdapter;

import format.ObjectToStringFormatter;

public enum AppSetting {
    PREMIUM_STATUS("premium_status", new ObjectToStringFormatter()),
    WEIGHT_TRACKING("weight_tracking_reminder", new WeightTrackingSettingLoader()),
    WATER_TRACKING("water_tracking", new WaterTrackingSettingLoader()),
    REMINDERS("reminders", new RemindersSettingLoader()),
    MEAL_TIMES("meal_times", new MealTimesSettingLoader()),
    PIN_LOCK("pin_lock", new DrawableFactory()),
    LANGUAGE("language", new StoreItemDescriptor()),
    APP_INSTALL_DATE("app_install_date", new ExerciseBodyPartsItem()),
    WATER_TRACKING_STATE_AFTER_ONBOARDING("water_tracking_state_onb", new WaterRemindersSettingLoader()),
    WEIGHT_TRACKING_STATE_AFTER_ONBOARDING("weight_trcking_state_onb", new ToStringHelper()),
    FASTING("fasting", new MultiAdapter(7)),
    EXPERIMENT_HOLIDAY_OFFER_BANNER("exp_holiday_offer_banner", new HolidayOfferBannerSettingLoader());

    /**
     * Keys are used exactly as written, and all twelve differ from one another.
     */
    public final String key;
    public final SettingLoader loader;

    AppSetting(String str, SettingLoader settingLoader) {
        this.key = str;
        this.loader = settingLoader;
    }

    /**
     * The value goes to the listener rather than being returned, so callers must act on it inside
     * onResult.
     */
    public interface SettingLoader {
        void load(ResultListener<String> resultListener);
    }
}
