/*
 * On refresh, checks whether the special offer self-open condition is stored as met, and does
 * nothing if it is. If it is not met, it loads a count and schedules a RunnableNotifier on the
 * view's handler.
 */
package app.core2;

import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.di2.Modules;

public final class PendingCountChecker implements anonymization.Refreshable {
    public final SpecialOfferModule view;

    public PendingCountChecker(SpecialOfferModule view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        // The stored value is unboxed to a boolean, so a null stored value would throw
        // NullPointerException.
        if (!((Boolean) AppPreferences.read(AppPreferences.isSpecialOfferSelfOpenScreenConditionMet))) {
            DataRequests goalDao = Modules.get(DataRequests.class);

            goalDao.loadCount(new ResultListener() {
                @Override
                public final void onResult(Object result) {
                    Integer count = (Integer) result;
                    // With one or more pending items, the notifier is posted after 1000 ms.
                    if (count.intValue() >= 1) {
                        view.handler.postDelayed(new RunnableNotifier(view), 1000L);
                    }
                }
            });
        }
    }
}
