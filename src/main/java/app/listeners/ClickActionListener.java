/*
 * Click listener whose int type picks one of three actions, each casting the target to the class
 * that branch needs. Type 0 shows the AI credits dialog on the debug screen, and type 2 switches
 * the related-tags view to the clicked tag. Every other type, 1 included, runs the calendar click
 * action of a CountsPerMonthDetail.
 */
package app.listeners;

import android.view.View;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagWithQuantityAndProbability;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import app.ui4.EntryLoadTask;
import app.ui4.TagRowBinder;
import statscards.CountsPerMonthDetail;
import statscards.RelatedTagsCardHolder;
import statscards.TagProbabilityAdapter;
import app.util2.DialogFactory;

public final class ClickActionListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                DebugDialogsAndToastsActivity debugDialogsAndToastsActivity = (DebugDialogsAndToastsActivity) obj;
                int initialValue = DebugDialogsAndToastsActivity.INITIAL_VALUE;
                // The getClass call throws NullPointerException here if the target is null, before
                // any dialog is built.
                debugDialogsAndToastsActivity.getClass();
                DialogFactory.buildAiCreditsEnjoyingDialog(debugDialogsAndToastsActivity, true, new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                break;
            case 2:
                // The row binder's presenter carries the adapter as its source and the clicked
                // row's tag as its argument; both casts must match or the click throws
                // ClassCastException.
                EntryLoadTask entryLoadTask = ((TagRowBinder) obj).presenter;
                TagProbabilityAdapter tagProbabilityAdapter = (TagProbabilityAdapter) entryLoadTask.source;
                TagWithQuantityAndProbability tagWithQuantityAndProbability = (TagWithQuantityAndProbability) entryLoadTask.argument;
                RelatedTagsCardHolder relatedTagsCardHolder = tagProbabilityAdapter.cardHolder;
                Tag tag = tagWithQuantityAndProbability.tag;
                // The tag id is written to both the card holder and its activity before
                // loadRelatedTags runs, so both hold the same selection during the reload.
                relatedTagsCardHolder.selectedTagId = tag.getId();
                TagStatsDetailActivity tagStatsDetailActivity = relatedTagsCardHolder.entityCache.activity;
                tagStatsDetailActivity.selectedTagId = tag.getId();
                tagStatsDetailActivity.loadRelatedTags();
                break;
            default:
                ((CountsPerMonthDetail) obj).onCalendarClick.onAction();
                break;
        }
    }
}
