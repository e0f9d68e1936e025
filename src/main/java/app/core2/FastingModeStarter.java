package app.core2;

import app.callback.Refreshable;
import app.di2.Modules;
import app.settings2.AppSetting;

/**
 * On refresh, shows MainScreen with the FASTING setting.
 */
public final class FastingModeStarter implements Refreshable {
    @Override
    public final void refresh() {
        Modules.get(MainScreen.class).show(AppSetting.FASTING);
    }
}
