/*
 * Shows the tags of one tag group, narrowed to one meal time and one stats period, in a single tag
 * list card under a header. The group, meal time and period arrive as extras and are saved again
 * under the same keys. All three must be present, or onScreenReady closes the screen. The card is
 * created in onCreate and gets new parameters dated today on every resume.
 */
package net.dordaren.view.activities.stats_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.listeners.MultiActionListener3;
import app.listeners.PinProtectedActivity;
import app.listeners.ResultDispatcher;

import app.ui.binding.UtilsHelper;

import java.time.LocalDate;

import app.store.DateTimeValue;

import app.stats.TagStatsProvider;

import ui.binding.StatsHeaderBinding2;

import net.dordaren.R;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.StatsCardView;

import statscards.TagListCard;

import app.analytics.ErrorReporter;

import app.stats2.StatsPeriod;

import org.parceler.Parcels;

import androidx.viewbinding.ViewBinding;

public class TagGroupAndMealTimeStatsDetailActivity extends PinProtectedActivity {
    public static final int DEFAULT_VALUE = 0;

    public TagGroup tagGroup;
    public DateTimeValue mealTime;
    public StatsPeriod period;

    public TagListCard tagListCard;

    @Override
    public final String getScreenName() {
        return "TagGroupAndMealTimeStatsDetailActivity";
    }

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // The group is read through Parceler, while meal time and period are plain serializables.
        // onSaveInstanceState writes these same three keys in the same forms, so a fresh intent
        // and a restored state are read the same way.
        tagGroup = (TagGroup) Parcels.unwrap(bundle.getParcelable("TAG_GROUP"));
        mealTime = (DateTimeValue) bundle.getSerializable("MEAL_TIME");
        period = (StatsPeriod) bundle.getSerializable("PERIOD");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ((StatsHeaderBinding2) binding).header.setBackClickListener(new MultiActionListener3(1, this));
        ((StatsHeaderBinding2) binding).header.setTitle(mealTime.getName(this));
        ((StatsHeaderBinding2) binding).header.setSubTitle(period.rangeProvider.getName(this));

        // No back-and-list callback is passed here, unlike the tag-group screen's list card, and
        // the card is titled with the group's name.
        tagListCard = new TagListCard(((StatsHeaderBinding2) binding).stats, null, new ResultDispatcher(3, this), false, tagGroup.getName());
        ((StatsHeaderBinding2) binding).stats.setTitleColor(getColor(tagGroup.getColor().colorRes));
        ((StatsHeaderBinding2) binding).stats.setTitle(tagGroup.getName());
        ((StatsHeaderBinding2) binding).stats.setSubtitle(R.string.tap_on_the_tag_to_see_more);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each resume builds parameters with LocalDate.now(), so coming back on a later day shifts
        // the date the list is built around. load and requestData each receive their own equal
        // instance, and the meal time is passed as the last argument.
        tagListCard.load(new TagStatsProvider.TagListParams(tagGroup, period, SortType.COUNT, LocalDate.now(), mealTime));
        tagListCard.requestData(new TagStatsProvider.TagListParams(tagGroup, period, SortType.COUNT, LocalDate.now(), mealTime));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        bundle.putParcelable("TAG_GROUP", Parcels.wrap(tagGroup));
        bundle.putSerializable("MEAL_TIME", mealTime);
        bundle.putSerializable("PERIOD", period);
    }

    @Override
    public final void onScreenReady() {
        // If any of the three values is missing, the problem is reported and the activity finishes
        // instead of showing a partial screen.
        if (tagGroup == null || mealTime == null || period == null) {
            ErrorReporter.report(new RuntimeException("Tag group, meal time or period is null. Should not happen!"));
            finish();
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_reports_detail_tag_group_and_meal_time, null, false);
        // missingId follows the view being looked up, so the exception names the first absent one.
        // For example, a found card with a missing header reports R.id.header.
        int missingId = R.id.card_tags_list;
        StatsCardView cardTagsList = (StatsCardView) UtilsHelper.findViewByIdRecursive(view, R.id.card_tags_list);
        if (cardTagsList != null) {
            missingId = R.id.header;
            HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
            if (header != null) {
                return new StatsHeaderBinding2((LinearLayout) view, cardTagsList, header);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
