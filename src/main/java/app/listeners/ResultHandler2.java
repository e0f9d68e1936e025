/*
 * Result listener bound to an activity and a type. Type 0 treats the result as an offer and posts
 * the last-chance offer notification, and any other type opens the detail screen for the returned
 * tag. The stored activity is cast to the class each branch needs, so owner and type must be
 * paired correctly at construction.
 */
package app.listeners;

import net.dordaren.data.entities.Tag;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;
import app.callback.ResultListener;
import app.offer.Offer;
import app.util2.NotificationHelper;
import app.listeners.TrackedBaseActivity;

public final class ResultHandler2 implements ResultListener {
    public final int type;
    public final TrackedBaseActivity owner;

    /**
     * Arguments come as owner then type, the reverse of the field order.
     */
    public ResultHandler2(TrackedBaseActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object value) {
        final int type = this.type;
        final TrackedBaseActivity owner = this.owner;
        switch (type) {
            case 0:
                DebugPlusRelatedActivity plusActivity = (DebugPlusRelatedActivity) owner;
                final Offer offer = (Offer) value;
                int defaultOfferIndex = DebugPlusRelatedActivity.DEFAULT_CODE;
                plusActivity.getClass();
                NotificationHelper.showLastChanceOfferNotification(plusActivity, offer);
                return;
            default:
                TagGroupStatsDetailActivity.openTagDetail((TagGroupStatsDetailActivity) owner, (Tag) value);
        }
    }
}
