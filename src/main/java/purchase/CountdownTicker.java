package purchase;

import net.dordaren.view.activities.plus.PlusInitialSpecialOfferActivity;

/**
 * Ticks the offer screen's countdown once a second. Each tick redraws the text and posts the next
 * tick while the offer still has time; on the last chance the screen stops the ticks itself.
 */
public final class CountdownTicker implements Runnable {
    public static final long TICK_MILLIS = 1000L;

    public final PlusInitialSpecialOfferActivity activity;

    public CountdownTicker(PlusInitialSpecialOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isAlive()) {
            return;
        }
        activity.refreshCountdownText();
        if (activity.handler != null && PlusInitialSpecialOfferActivity.getPresenter().getRemainingTime() >= 0L) {
            activity.handler.postDelayed(this, TICK_MILLIS);
        }
    }
}
