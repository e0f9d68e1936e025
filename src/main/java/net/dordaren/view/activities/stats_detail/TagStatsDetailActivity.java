/*
 * Extras and saved state supply the tag, its color, the period, the form group and the
 * related-tags and weekday choices. loadContent finds five stats cards and builds one presenter
 * over each, then asks for the tag's own group to name the screen. loadDetails and onBeforeLoad
 * use those presenters, so they need loadContent to have run first. The related-tags card gets its
 * data only through a chain that first loads the compared group. Choices from the two selection
 * sheets come back to onItemClick, which re-requests only the card the choice belongs to.
 */
package net.dordaren.view.activities.stats_detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.time.LocalDate;

import app.callbacks.MultiActionHandler;
import app.callbacks.TagActions;
import app.core2.DataRepository;
import app.di2.Modules;
import app.goals2.ActionHandler;
import app.listeners.ResultDispatcher3;
import app.navigation.ItemSelectorFragment;
import app.stats.CountsPerMonthStats;
import app.stats.LongestPeriodLoader;
import app.stats.TagFrequencyLoader;
import app.stats.WeeklyDistributionLoader2;
import app.stats.detail.ActivityHolder;
import app.stats.detail.ReportsDetailActivity;
import app.stats.detail.ResultDispatcher;
import app.stats.detail.TagGroupLoadedCallback;
import app.stats2.AggregationType;
import app.store.PredefinedTagGroup;
import app.ui.binding.UtilsHelper;
import app.ui.state.NumberStateList;
import app.ui.state.SelectableListState;
import app.util2.ThemeColors;

import form.FormGroup;

import graphics.DrawableLoader;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.RelativeDay;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.custom_views.StatsCardView;

import statscards.CountsPerMonthDetail;
import statscards.FrequencyDetail;
import statscards.LongestPeriodDetail;
import statscards.RelatedTagsCardHolder;
import statscards.WeeklyDistributionCard;

import ui.binding.CollapsingHeaderBinding;

/**
 * Detail screen for one Tag: how often it is logged, per month, per weekday, its longest period
 * and the tags logged around it. The starter passes the tag, its group's color, the period and the
 * form group. Choices from the two selection sheets come back through onItemClick.
 */
public class TagStatsDetailActivity extends ReportsDetailActivity<Tag> implements ItemSelectorFragment.ItemClickListener {
    public static final int DEFAULT_VALUE = 0;

    /** Request codes of the weekday calculation sheet and the related-tags group sheet. */
    private static final int WEEKLY_DISTRIBUTION_DIALOG_ID = 1001;
    private static final int RELATED_TAGS_GROUP_DIALOG_ID = 1002;

    /**
     * Never null once handleIntentExtras has run, since a missing COLOR falls back to the default.
     */
    public ThemeColors color;
    /**
     * Null when the starter put no FORM_GROUP extra, because getSerializable returns null for a
     * missing key.
     */
    public FormGroup formGroup;
    /** The predefined group of the tag's own group, known once that group is loaded. */
    public PredefinedTagGroup source;
    /** Which day around the tag's entries the related tags are counted on. */
    public RelativeDay dateRangeType = RelativeDay.SAME_DAY;
    /** The related tag picked in the related-tags card; 0 while none is. */
    public long selectedTagId;
    /**
     * Stays SUM until the weekday sheet picks another type or a saved bundle restores one.
     */
    public AggregationType weeklyDistributionCalculationType = AggregationType.SUM;

    public NumberStateList tagViewModel;
    public SelectableListState relatedTagsViewModel;

    /**
     * The five presenters are null until loadContent has found every card.
     */
    public FrequencyDetail frequencyPresenter;
    public CountsPerMonthDetail countsPerMonthPresenter;
    public WeeklyDistributionCard weeklyDistributionPresenter;
    public LongestPeriodDetail longestPeriodPresenter;
    public RelatedTagsCardHolder relatedTagsPresenter;

    @Override
    public final String getScreenName() {
        return "TagStatsDetailActivity";
    }

    @Override
    public final String getScreenTitle() {
        // source is null until the group fetched in loadContent arrives, so the title is "tag"
        // before that and "tag_" plus source's name() after.
        return source == null ? "tag" : "tag_" + source.name();
    }

    @Override
    public final int getTextColor() {
        return getColor(color.colorRes);
    }

    @Override
    public final String getDisplayTitle() {
        return entity.getName();
    }

    @Override
    public final String getHeaderText() {
        return entity.getName();
    }

    @Override
    public final LocalDate getDate() {
        // The creation date is also the start date handed to the longest-period and weekly
        // distribution requests.
        return entity.getCreatedAt().toLocalDate();
    }

    @Override
    public final Drawable getHeaderImage() {
        // The stored icon id is mapped to a drawable resource through IconCatalog before loading.
        return DrawableLoader.getDrawable(IconCatalog.getIconResource(entity.getIconId()), this);
    }

    @Override
    public final OccurrenceWithinEntry getEntity() {
        return entity;
    }

    /**
     * A missing color falls back to the default one. The other keys pair with
     * onSaveInstanceState.
     */
    @Override
    public final void handleIntentExtras(Bundle bundle) {
        super.handleIntentExtras(bundle);
        color = (ThemeColors) bundle.getSerializable("COLOR");
        if (color == null) {
            color = ThemeColors.getDefault();
        }
        formGroup = (FormGroup) bundle.getSerializable("FORM_GROUP");
        // onSaveInstanceState always writes these three keys together, so the date-range key alone
        // is checked; without it SAME_DAY, 0 and SUM stay as the defaults.
        if (bundle.containsKey("RELATED_TAGS_DATE_RANGE_TYPE")) {
            dateRangeType = (RelativeDay) bundle.getSerializable("RELATED_TAGS_DATE_RANGE_TYPE");
            selectedTagId = bundle.getLong("RELATED_TAGS_SELECTED_TAG_ID");
            weeklyDistributionCalculationType = (AggregationType) bundle.getSerializable("WEEKLY_DISTRIBUTION_CALCULATION_TYPE");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("COLOR", color);
        bundle.putSerializable("FORM_GROUP", formGroup);
        bundle.putSerializable("RELATED_TAGS_DATE_RANGE_TYPE", dateRangeType);
        bundle.putLong("RELATED_TAGS_SELECTED_TAG_ID", selectedTagId);
        bundle.putSerializable("WEEKLY_DISTRIBUTION_CALCULATION_TYPE", weeklyDistributionCalculationType);
    }

    @Override
    public final void loadContent() {
        // Providers keyed on this activity hand back the same view model instances after the
        // screen is recreated.
        ViewModelProvider provider = new ViewModelProvider(this);
        tagViewModel = provider.get(NumberStateList.class);
        relatedTagsViewModel = provider.get(SelectableListState.class);

        // Inflated with attachToRoot false and then added by hand, so v is the inflated layout
        // itself and the card search starts from it.
        View v = getLayoutInflater().inflate(R.layout.layout_stats_detail_tag, ((CollapsingHeaderBinding) binding).contentLayout, false);
        ((CollapsingHeaderBinding) binding).contentLayout.addView(v);
        // id always holds the card being looked up, so the exception names the first one missing.
        int id = R.id.card_frequency;
        StatsCardView cardFrequency = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, id);
        if (cardFrequency != null) {
            id = R.id.card_counts_per_month;
            StatsCardView cardCountsPerMonth = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, id);
            if (cardCountsPerMonth != null) {
                id = R.id.card_weekly_distribution;
                StatsCardView cardWeeklyDistribution = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, id);
                if (cardWeeklyDistribution != null) {
                    id = R.id.card_longest_period;
                    StatsCardView cardLongestPeriod = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, id);
                    if (cardLongestPeriod != null) {
                        id = R.id.card_related_tags;
                        StatsCardView cardRelatedTags = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, id);
                        if (cardRelatedTags != null) {
                            // Presenters are built only once all five cards exist, so none is left
                            // half set up.
                            frequencyPresenter = new FrequencyDetail(cardFrequency);
                            countsPerMonthPresenter = new CountsPerMonthDetail(cardCountsPerMonth, 1, color, new ActionHandler(0, this));
                            weeklyDistributionPresenter = new WeeklyDistributionCard(cardWeeklyDistribution, true, false, new MultiActionHandler(0, this));
                            longestPeriodPresenter = new LongestPeriodDetail(cardLongestPeriod);
                            relatedTagsPresenter = new RelatedTagsCardHolder(cardRelatedTags);
                            // The restored selectedTagId is passed on so a related tag picked
                            // before recreation shows as selected again.
                            relatedTagsPresenter.entityCache = new ActivityHolder(this);
                            relatedTagsPresenter.palette = color;
                            relatedTagsPresenter.selectedTagId = selectedTagId;
                            // The tag's own group names the screen for analytics.
                            Modules.get(DataRepository.class).fetchEntityById(TagGroup.class, entity.getTagGroupId(), new ResultDispatcher3(1, this));
                            // Returning here is the only way past the throw below.
                            return;
                        }
                    }
                }
            }
        }
        // For example, if card_weekly_distribution is absent, id still holds it and
        // getResourceName puts its full resource name in the message.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }

    /** Draws each card once from what is at hand; onBeforeLoad then asks for the data. */
    @Override
    public final void loadDetails() {
        // The same requests go to requestData in onBeforeLoad; the related-tags card has no step
        // here.
        frequencyPresenter.load(new TagFrequencyLoader.TagFrequencyRequest(entity, entity, period, today));
        countsPerMonthPresenter.load(new CountsPerMonthStats.CountsPerMonthParams(entity, entity, color, null, today));
        weeklyDistributionPresenter.load(buildWeeklyDistributionParams());
        longestPeriodPresenter.load(new LongestPeriodLoader.LongestPeriodRequest(entity, color, today, getDate()));
    }

    @Override
    public final void onBeforeLoad() {
        frequencyPresenter.requestData(new TagFrequencyLoader.TagFrequencyRequest(entity, entity, period, today));
        countsPerMonthPresenter.requestData(new CountsPerMonthStats.CountsPerMonthParams(entity, entity, color, null, today));
        weeklyDistributionPresenter.requestData(buildWeeklyDistributionParams());
        longestPeriodPresenter.requestData(new LongestPeriodLoader.LongestPeriodRequest(entity, color, today, getDate()));
        // Unlike the other four cards, related tags are requested only through the group chain
        // started here.
        loadRelatedTags();
    }

    /**
     * Loads the group the user compares this tag's group with; TagGroupLoadedCallback then builds
     * the related-tags request and hands it to the card.
     */
    public final void loadRelatedTags() {
        Modules.get(TagActions.class).assignTagToScale(entity, new TagGroupLoadedCallback(this, new ResultDispatcher(0, this)));
    }

    public final WeeklyDistributionLoader2.WeeklyDistributionRequest buildWeeklyDistributionParams() {
        // Built anew on each call, so a calculation type changed in onItemClick is used by the
        // next request.
        return new WeeklyDistributionLoader2.WeeklyDistributionRequest(entity, entity, color, period, today, weeklyDistributionCalculationType, getDate(), false);
    }

    @Override
    public final void onItemClick(int itemId, Object selectedItem) {
        // Item ids other than the two sheet codes are ignored.
        if (WEEKLY_DISTRIBUTION_DIALOG_ID == itemId) {
            // The weekday sheet's items must be AggregationType, or this cast throws
            // ClassCastException.
            weeklyDistributionCalculationType = (AggregationType) selectedItem;
            // Only the weekly card is re-requested; the other cards keep what they show.
            weeklyDistributionPresenter.requestData(buildWeeklyDistributionParams());
        } else if (RELATED_TAGS_GROUP_DIALOG_ID == itemId) {
            // The picked group is remembered for this tag's group, then the card reloads.
            Modules.get(TagActions.class).assignTagToGroup(entity, (TagGroup) selectedItem);
            loadRelatedTags();
        }
    }
}
