package app.settings2;

import app.callback.ResultListener;
import app.di2.AppPreferences;

/**
 * Supplies AppSetting.WATER_TRACKING_STATE_AFTER_ONBOARDING: "enabled" when water reminders are
 * on, else "disabled".
 */
public final class WaterRemindersSettingLoader implements AppSetting.SettingLoader {
    @Override
    public void load(ResultListener<String> resultListener) {
        resultListener.onResult(Boolean.TRUE.equals(AppPreferences.read(AppPreferences.areWaterRemindersEnabled)) ? "enabled" : "disabled");
    }
}
