package app.settings2;

import app.callback.ResultListener;
import app.core2.ReminderSettingsView;
import app.di2.Modules;

/**
 * Supplies AppSetting.WATER_TRACKING: "enabled" while a water goal is set, else "disabled". The
 * goal is loaded, so the value may arrive after load returns.
 */
public final class WaterTrackingSettingLoader implements AppSetting.SettingLoader {
    @Override
    public void load(ResultListener<String> resultListener) {
        Modules.get(ReminderSettingsView.class).loadEntries(progress ->
                resultListener.onResult(progress != null && progress.goal != null ? "enabled" : "disabled"));
    }
}
