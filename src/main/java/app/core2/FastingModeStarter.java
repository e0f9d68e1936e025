package app.core2;

import app.callback.Refreshable;
import app.di2.Modules;
import app.settings2.AppSetting;

/**
 * On refresh, reports the FASTING setting to analytics (ScreenView).
 */
public final class FastingModeStarter implements Refreshable {
    @Override
    public final void refresh() {
        Modules.get(ScreenView.class).showError(AppSetting.FASTING);
    }
}
