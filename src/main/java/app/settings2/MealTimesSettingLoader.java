package app.settings2;

import app.callback.ResultListener;
import app.core2.TimeSettings;
import app.di2.Modules;

/**
 * Supplies the meal-times setting for AppSetting.MEAL_TIMES: "enabled" or "disabled", as the
 * meal-times module reports it.
 */
public final class MealTimesSettingLoader implements AppSetting.SettingLoader {
    @Override
    public void load(ResultListener<String> resultListener) {
        // The result is delivered synchronously, before load returns.
        resultListener.onResult(Modules.get(TimeSettings.class).isEnabled() ? "enabled" : "disabled");
    }
}
