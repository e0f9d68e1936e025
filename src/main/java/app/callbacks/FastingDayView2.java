/*
 * Contract for the fasting day screen. It holds state for the selected date, tab, start time and
 * current id, loads fasts by date or id into a card handler, and deletes fasts. It also drives the
 * progress display and the delete dialog.
 */
package app.callbacks;

import android.content.Context;

import java.time.LocalDate;
import java.time.LocalTime;

import app.base.Presenter;
import app.core2.DrinkService;
import app.di2.Modules;
import app.callback.Refreshable;
import app.ui.CardActionHandler;
import app.ui4.DrinkActionCallbacks;
import app.ui4.PaywallHolder;

public interface FastingDayView2 extends Presenter {
    void refreshView();

    void showFastingHistory(Refreshable onSaved);

    void hideProgress();

    void setProgressFraction(float fraction);

    void showDialog(DrinkActionCallbacks.DeleteCallback callback);

    long getFastId();

    /**
     * Default implementation resolving DrinkService from Modules, so implementers do not need to
     * supply it.
     */
    default DrinkService getSubscriptionService() {
        return Modules.get(DrinkService.class);
    }

    PaywallHolder.PaywallModel createDayAdapter(Context context);

    LocalDate getSelectedDate();

    void loadFastsForDate(LocalDate date, CardActionHandler handler);

    void showEmptyState();

    void setStartTime(LocalTime time);

    long getCurrentId();

    void setSelectedDate(LocalDate date);

    LocalTime getStartTime();

    void setSelectedTab(int tab);

    void loadFastById(long id, CardActionHandler handler);

    void deleteFast(long id);
}
