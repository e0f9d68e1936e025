/*
 * Handles asynchronous results for three callers chosen by mode: mode 0 plans a debug special
 * offer's start, mode 1 picks the scale for a tag group's most influential tags card, and any
 * other mode loads custom cards for goal details. The activity constructor takes its mode from the
 * caller, while the controller constructor always uses mode 2.
 */
package app.listeners;

import android.widget.Toast;

import java.util.Iterator;
import java.util.List;

import net.dordaren.data.entities.TextScale;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;
import app.callback.ResultListener;
import app.offer.Offer;
import app.di2.AppPreferences;
import app.stats2.FormItem;
import app.store.AiDish;
import app.stats.GoalDetailsCallback;
import app.core2.CustomCardController;
import app.listeners.TrackedBaseActivity;

public final class ResultDispatcher2 implements ResultListener {
    /**
     * Set per constructor; an activity built with a mode other than 0 or 1 reaches the default
     * branch and fails the cast to GoalDetailsCallback.
     */
    public final int mode;
    public final Object target;

    public ResultDispatcher2(TrackedBaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    public ResultDispatcher2(CustomCardController customCardController, GoalDetailsCallback goalDetailsCallback) {
        this.mode = 2;
        this.target = goalDetailsCallback;
    }

    @Override
    public final void onResult(Object result) {
        List<FormItem> list;
        switch (this.mode) {
            case 0: {
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) this.target;
                Offer offer = (Offer) result;
                debugPlusRelatedActivity.viewModel.reset();
                AppPreferences.PrefKey prefKey = AppPreferences.debugSpecialOfferTimePlannedStartTime;
                long elapsedSinceStart = System.currentTimeMillis() - offer.getDurationMillis();
                // Planned start = now - offer duration + cooldown + fixed delay; for example now
                // 1,000,000, duration 600,000, cooldown 100,000 and delay 5,000 give 505,000 ms.
                AppPreferences.write(prefKey, offer.getCooldownMillis() + elapsedSinceStart + DebugPlusRelatedActivity.offerDelayMillis);
                System.currentTimeMillis();
                Toast.makeText(debugPlusRelatedActivity, "Restart (kill) and open the app.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                TagGroupStatsDetailActivity tagGroupStatsDetailActivity = (TagGroupStatsDetailActivity) this.target;
                list = (List) result;
                // The new list is stored first because the fallback search below reads it from the
                // activity, not from the local variable.
                tagGroupStatsDetailActivity.availableScales = list;
                // Keep the current scale only while it is still among the available ones
                boolean stillAvailable = false;
                if (tagGroupStatsDetailActivity.mostInfluentialTagsScale != null && list != null) {
                    for (FormItem item : list) {
                        // The match uses equals, so an equal but distinct scale object still
                        // counts as available; a null list sends any current scale through the
                        // fallback, which then yields null.
                        if (tagGroupStatsDetailActivity.mostInfluentialTagsScale.equals(item)) {
                            stillAvailable = true;
                            break;
                        }
                    }
                }
                // Fallback order: the scale whose predefined id matches AiDish.HEALTH, then
                // the first scale, then none.
                if (!stillAvailable) {
                    List<FormItem> list2 = tagGroupStatsDetailActivity.availableScales;
                    FormItem formItem = null;
                    if (list2 != null) {
                        Iterator<FormItem> iterator = list2.iterator();
                        while (iterator.hasNext()) {
                            FormItem candidate = iterator.next();
                            if (candidate instanceof TextScale && ((TextScale) candidate).getPredefinedId() == AiDish.HEALTH.id) {
                                formItem = candidate;
                                break;
                            }
                        }
                    }
                    // For example a list [A, B] where neither is a text scale with the health id
                    // yields A; an empty or null list yields null.
                    tagGroupStatsDetailActivity.mostInfluentialTagsScale = formItem == null && list2 != null && !list2.isEmpty() ? list2.get(0) : formItem;
                }
                // With a scale chosen the presenter gets freshly built params and shows; with none
                // it is hidden.
                if (tagGroupStatsDetailActivity.mostInfluentialTagsScale != null) {
                    // Params are built only after the scale is settled, and data is requested
                    // before the presenter is shown.
                    tagGroupStatsDetailActivity.mostInfluentialTagsPresenter.requestData(tagGroupStatsDetailActivity.buildMostInfluentialTagsParams());
                    tagGroupStatsDetailActivity.mostInfluentialTagsPresenter.show();
                } else {
                    tagGroupStatsDetailActivity.mostInfluentialTagsPresenter.hide();
                }
                return;
            }
            default: {
                GoalDetailsCallback goalDetailsCallback = (GoalDetailsCallback) this.target;
                List list3 = (List) result;
                // The same list goes both to the card loader and, together with the callback, into
                // a kind 2 MultiActionListener2 given as the loader's listener.
                CustomCardController.loadCards(list3, new MultiActionListener2(2, goalDetailsCallback, list3));
                return;
            }
        }
    }
}
