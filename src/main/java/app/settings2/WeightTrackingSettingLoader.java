package app.settings2;

import app.callback.ResultListener;
import app.core2.WeightService;
import app.di2.Modules;

/**
 * Supplies AppSetting.WEIGHT_TRACKING: "enabled" while weight reminders are on, else "disabled".
 */
public final class WeightTrackingSettingLoader implements AppSetting.SettingLoader {
    @Override
    public void load(ResultListener<String> resultListener) {
        resultListener.onResult(Modules.get(WeightService.class).isWeightTrackingEnabled() ? "enabled" : "disabled");
    }
}
