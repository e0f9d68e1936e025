/*
 * Implements four callback interfaces in one class, and each method casts owner and value to a
 * different pair of types. Only the method matching the pair given at construction may be called.
 * onAction passes on a trending tag, onItemSelected marks promo apps as clicked for debugging,
 * fetch loads one day's entries, and perform forwards a goal deletion.
 */
package app.listeners;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.TagWithTwoQuantities;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.DebugFlagsActivity;
import app.query.Fetcher;
import app.callback.ResultListener;
import statscards.TrendingTagsContent;
import app.core2.DataRequests;
import app.core2.AppComponent;
import app.dashboard.MoreBannerView;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.navigation.ActionListSheet;
import app.navigation.GoalOptionsSheet;
import app.callback.ActionCallback;
import app.stats2.PromoApp;
import dialogs.AppDialog;

public final class MultiCallback implements AppDialog.ListCallback, ActionListSheet.ItemActionCallback, Fetcher, ActionCallback {
    public final Object owner;
    public final Object value;

    public MultiCallback(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void onAction() {
        TrendingTagsContent content = (TrendingTagsContent) owner;
        TagWithTwoQuantities tagWithTwoQuantities = (TagWithTwoQuantities) value;
        // Only the tag is passed on; the two quantities in the pair are dropped.
        content.tagsHolder.onResult(tagWithTwoQuantities.tag);
    }

    @Override
    public final void onItemSelected(int i) {
        DebugFlagsActivity debugFlagsActivity = (DebugFlagsActivity) owner;
        List<PromoApp> promoApps = (List<PromoApp>) value;
        int initialValue = DebugFlagsActivity.INITIAL_VALUE;
        // Clears the banner and resets debug state first, and only then does the loop write the
        // preferences.
        Modules.get(MoreBannerView.class).clearBanner();
        debugFlagsActivity.resetDebugState();

        // Flag every promo app except the selected one
        for (PromoApp promoApp : promoApps) {
            // Compares each app with equals against the one at index i. With three apps and i = 1,
            // the first and third get both preferences set to true and the second keeps its
            // values. An i outside the list throws on the first pass.
            if (!promoApps.get(i).equals(promoApp)) {
                AppPreferences.write(promoApp.moreClickedPref, true);
                AppPreferences.write(promoApp.moreCrossClickedPref, true);
            }
        }

    }

    @Override
    public final void fetch(ResultListener fetcherListener) {
        DataRequests dataRequests = (AppComponent) owner;
        final LocalDate localDate = (LocalDate) value;
        int i = AppComponent.DEFAULT_INDEX;
        // Using the same date as start and end asks for that single day's entries, and the results
        // go straight to the caller's listener.
        dataRequests.getDefaultRequests().getDayEntriesBetween(localDate, localDate, fetcherListener);
    }

    @Override
    public final void perform() {
        // The sheet's actionListener is also cast, so it must be a GoalOptionsSheet.Callbacks to
        // receive onGoalDelete with the goal.
        GoalOptionsSheet goalOptionsSheet = (GoalOptionsSheet) owner;
        final Goal goal = (Goal) value;
        ((GoalOptionsSheet.Callbacks) goalOptionsSheet.actionListener).onGoalDelete(goal);
    }
}
