/*
 * Opens a detail screen from the fragment in holder once a calories-goal lookup reports back.
 * Non-null CaloriesGoalData opens CaloriesGoalDetailActivity with the data wrapped as GOAL_DATA;
 * null falls back to NumberScaleStatsDetailActivity with holder's entity as ENTITY. Both intents
 * carry the constructor's period as PERIOD, and the click is logged after the screen is started.
 */
package app.journal;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.stats_detail.NumberScaleStatsDetailActivity;

import app.callback.ResultListener;
import org.parceler.Parcels;
import app.stats2.StatsPeriod;

public final class CaloriesGoalResultHandler implements ResultListener {
    public final StatsOverviewFragment.Holder holder;
    public final StatsPeriod period;

    public CaloriesGoalResultHandler(StatsOverviewFragment.Holder holder, StatsPeriod statsPeriod) {
        this.holder = holder;
        this.period = statsPeriod;
    }

    @Override
    public final void onResult(Object obj) {
        Intent intentFor;
        // obj must be a CaloriesGoalData or null, and null selects the stats-detail fallback
        // below.
        CaloriesGoalData data = (CaloriesGoalData) obj;
        StatsOverviewFragment.Holder holder = this.holder;
        FormEntity entity = holder.entity;
        Fragment fragment = holder.fragment;
        if (data != null) {
            intentFor = new Intent(fragment.requireContext(), CaloriesGoalDetailActivity.class);
            intentFor.putExtra("GOAL_DATA", Parcels.wrap(data));
        } else {
            intentFor = new Intent(fragment.requireContext(), NumberScaleStatsDetailActivity.class);
            intentFor.putExtra("ENTITY", Parcels.wrap(entity));
        }
        intentFor.putExtra("PERIOD", this.period);
        fragment.startActivity(intentFor);
        // Logged in both branches with the predefined entity's id, so an id of 7 logs
        // number_scale_7; entity must be non-null here even when goal data was found.
        StatsOverviewFragment.logDetailsClick("number_scale_" + entity.getPredefinedFormEntity().getId());
    }
}
