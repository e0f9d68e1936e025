/*
 * Stores the tag groups it receives on the activity and keeps the activity's chosen group valid.
 * It then either loads and shows the most influential tags card or, when no group remains, hides
 * it.
 */
package app.stats.detail;

import app.callback.ResultListener;

import java.util.List;

import net.dordaren.data.entities.TagGroup;

public final class TagGroupsCallback implements ResultListener {
    public final ScaleStatsDetailActivity activity;

    public TagGroupsCallback(ScaleStatsDetailActivity scaleStatsDetailActivity) {
        this.activity = scaleStatsDetailActivity;
    }

    @Override
    public final void onResult(Object o) {
        List list = (List) o;
        ScaleStatsDetailActivity scaleStatsDetailActivity = this.activity;
        scaleStatsDetailActivity.tagGroups = list;
        // Keep the selected group if it is still present, otherwise fall back to the first one.
        if (scaleStatsDetailActivity.mostInfluentialTagGroup == null || list == null || !list.stream().anyMatch(tagGroup -> scaleStatsDetailActivity.mostInfluentialTagGroup.equals(tagGroup))) {
            // For example, with groups [A, B] and a previous choice C, A becomes the choice; an
            // empty or null list leaves no choice.
            scaleStatsDetailActivity.mostInfluentialTagGroup = (list == null || list.isEmpty()) ? null : (TagGroup) list.get(0);
        }
        if (scaleStatsDetailActivity.mostInfluentialTagGroup != null) {
            // The data is built only after the choice is settled.
            scaleStatsDetailActivity.mostInfluentialTagsPresenter.requestData(scaleStatsDetailActivity.getMostInfluentialTagsData());
            scaleStatsDetailActivity.mostInfluentialTagsPresenter.show();
            return;
        }
        scaleStatsDetailActivity.mostInfluentialTagsPresenter.hide();
    }
}
