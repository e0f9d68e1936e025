package app.settings2;

import app.callback.ResultListener;
import app.core2.ReminderSettingsView2;
import app.di2.Modules;
import reminders.ReminderStates;

/**
 * Supplies AppSetting.REMINDERS: the entry reminder mode, "after_meals", "once_a_day" or "off".
 */
public final class RemindersSettingLoader implements AppSetting.SettingLoader {
    @Override
    public void load(ResultListener<String> resultListener) {
        resultListener.onResult(ReminderStates.toLabel(Modules.get(ReminderSettingsView2.class).getCount()));
    }
}
