package app.stats2;

import net.dordaren.R;

import app.ui4.PremiumFeaturesHolder;

/**
 * The features a subscription unlocks, in the order the plan screens list them: the ones the app
 * keeps behind its premium checks (stats cards, reports, goals, custom fasts, automatic backup
 * and the PIN lock).
 */
public enum PremiumFeature implements PremiumFeaturesHolder.Feature {
    STATS(R.string.stats, R.drawable.ic_menu_chart),
    REPORTS(R.string.reports, R.drawable.ic_menu_calendar),
    GOALS(R.string.goals, R.drawable.ic_tab_bar_goal),
    CUSTOM_FAST(R.string.custom_fast, R.drawable.ic_menu_clock),
    AUTOMATIC_BACKUP(R.string.automatic_backup, R.drawable.ic_menu_restore),
    PIN_LOCK(R.string.activate_pin_lock, R.drawable.ic_menu_settings);

    public final int nameRes;
    public final int iconRes;

    PremiumFeature(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int getNameRes() {
        return nameRes;
    }
}
