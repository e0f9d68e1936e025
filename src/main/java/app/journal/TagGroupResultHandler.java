/*
 * Opens tag statistics once a period is chosen: the StatsPeriod from onResult, the stored tag and
 * the fragment's context go into a TagStatsOpenHandler, passed to DataRequests while the tag's
 * TagGroup loads by id.
 */
package app.journal;

import android.content.Context;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;

import app.util2.TagStatsOpenHandler;

import app.core2.DataRequests;
import app.callback.ResultListener;
import app.di2.Modules;
import app.stats2.StatsPeriod;

public final class TagGroupResultHandler implements ResultListener {
    public final StatsOverviewFragment fragment;
    public final Tag tag;

    public TagGroupResultHandler(StatsOverviewFragment statsOverviewFragment, Tag tag) {
        this.fragment = statsOverviewFragment;
        this.tag = tag;
    }

    @Override
    public final void onResult(Object obj) {
        StatsPeriod period = (StatsPeriod) obj;
        // requireContext() runs when the result arrives, so the fragment must still be attached
        // then.
        Context requireContext = this.fragment.requireContext();
        DataRequests requests = Modules.get(DataRequests.class);
        Tag tag = this.tag;
        requests.loadEntity(TagGroup.class, tag.getTagGroupId(), new TagStatsOpenHandler(requireContext, tag, period));
    }
}
