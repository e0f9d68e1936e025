/*
 * Handles fasting banner card actions for a day entry section. A select forwards the state to the
 * section's listener, which is cast to EntryActionsHandler. A refresh always logs the click event,
 * then notifies the handler's fasting listener, with "banner" as the source, when one is set.
 */
package app.ui4;

import app.analytics.ErrorReporter;

public final class FastingBannerListener implements MealCardBinder.CardActionListener {
    public final DayEntryCardSection owner;

    public FastingBannerListener(DayEntryCardSection dayEntryCardSection) {
        this.owner = dayEntryCardSection;
    }

    @Override
    public final void onSelect(int state) {
        ((EntryActionsHandler) this.owner.listener).onBannerClick(state);
    }

    @Override
    public final void onRefresh() {
        EntryActionsHandler handler = (EntryActionsHandler) this.owner.listener;
        ErrorReporter.logEvent("fasting_banner_clicked");
        EntryActionsHandler.FastingBannerListener navigator = handler.fastingListener;
        if (navigator != null) {
            navigator.onFastingClicked("banner");
        }
    }
}
