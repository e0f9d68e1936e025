package app.settings2;

import app.callback.ResultListener;
import app.core2.StatsValueSource;
import app.di2.Modules;

/**
 * Supplies AppSetting.EXPERIMENT_HOLIDAY_OFFER_BANNER: the banner variant this install was given,
 * e.g. "A_green_banner".
 */
public final class HolidayOfferBannerSettingLoader implements AppSetting.SettingLoader {
    @Override
    public void load(ResultListener<String> resultListener) {
        resultListener.onResult(Modules.get(StatsValueSource.class).getLabel());
    }
}
