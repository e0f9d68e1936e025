/*
 * Listens for actions on the day entry section's fasting banner. A select passes its index to the
 * section's listener, which must be an EntryActionsHandler. A refresh logs the banner click event
 * and opens fasting from the banner only if the handler has a fasting listener.
 */
package app.ui4;

import app.analytics.ErrorReporter;

public final class FastingBannerClickListener implements MealCardBinder.CardActionListener {
    public final DayEntryCardSection owner;

    public FastingBannerClickListener(DayEntryCardSection dayEntryCardSection) {
        this.owner = dayEntryCardSection;
    }

    @Override
    public final void onSelect(int index) {
        ((EntryActionsHandler) this.owner.listener).onBannerClick(index);
    }

    @Override
    public final void onRefresh() {
        EntryActionsHandler handler = (EntryActionsHandler) this.owner.listener;
        ErrorReporter.logEvent("fasting_banner_clicked");
        EntryActionsHandler.FastingBannerListener navigator = handler.fastingListener;
        // With no fasting listener set, the event is still logged but nothing opens.
        if (navigator != null) {
            navigator.onFastingClicked("banner");
        }
    }
}
