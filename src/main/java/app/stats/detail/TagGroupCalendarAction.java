package app.stats.detail;

import android.content.Intent;
import android.os.Bundle;

import org.parceler.Parcels;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.calendar.TagGroupItem;
import app.core2.UiNavigator;
import app.di2.Modules;

import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;

/**
 * Calendar link of the counts-per-month card on TagGroupStatsDetailActivity: opens the calendar
 * filtered to the screen's tag group, as the tag screen does for its tag.
 */
public final class TagGroupCalendarAction implements ActionCallback {
    public final TagGroupStatsDetailActivity activity;

    public TagGroupCalendarAction(TagGroupStatsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Bundle bundle = new Bundle();
        bundle.putString("name", activity.getScreenTitle());
        ErrorReporter.logEvent(bundle, "stats_detail_show_in_calendar_clicked");
        TagGroup tagGroup = activity.entity;
        // The calendar reads its filter back under the source name passed with the intent.
        Modules.get(UiNavigator.class).showConfirmation("tag_group", new TagGroupItem(tagGroup));
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("CALENDAR_FILTER_CONSTRAINT", Parcels.wrap(tagGroup));
        intent.putExtra("CALENDAR_FILTER_SOURCE_TAG", "tag_group");
        activity.startActivity(intent);
    }
}
