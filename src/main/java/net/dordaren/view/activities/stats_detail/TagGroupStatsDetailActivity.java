/*
 * Builds the detail screen for one tag group from several stats cards, each driven by its own
 * presenter. loadContent sets default selections, obtains three view models, inflates the card
 * layout and creates the presenters. After that, loadDetails gives each presenter a request
 * through load, and onBeforeLoad gives the same kinds of request through requestData. The tag sort
 * type, the most-influential scale and the weekly aggregation type shape those requests. They
 * survive through the saved bundle, and onItemClick changes one of them and refreshes only the
 * matching card.
 */
package net.dordaren.view.activities.stats_detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.internal.DebugBackAndListCallbacks;
import com.google.gson.internal.TagGroupPhotoAndColorCallbacks;

import app.listeners.DebugResultHandler;
import app.stats.detail.TagGroupCalendarAction;
import app.listeners.MultiCallbackHandler;
import app.listeners.ResultDispatcher2;
import app.listeners.ResultHandler2;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import app.stats.detail.ReportsDetailActivity;

import app.ui.binding.UtilsHelper;
import app.ui.state.BaseState;
import app.ui.state.NumberStateList;
import app.ui.state.SelectableListState;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

import app.store.PredefinedTagGroup;

import app.stats.CountsPerMonthStats;
import app.stats.JunkFoodGoalProvider;
import app.stats.LongestPeriodLoader;
import app.stats.MealTimeStats;
import app.stats.StatsDetailType;
import app.stats.TagFrequencyLoader;
import app.stats.TagGroupStatsLoader;
import app.stats.TagStatsProvider;
import app.stats.WeeklyDistributionLoader2;

import app.navigation.ItemSelectorFragment;

import ui.binding.CollapsingHeaderBinding;

import net.dordaren.R;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.custom_views.StatsCardView;

import statscards.CountsPerMonthDetail;
import statscards.FrequencyDetail;
import statscards.LongestPeriodDetail;
import statscards.MostInfluentialTagsContent;
import statscards.TagListCard;
import statscards.TagMealtimesCard;
import statscards.TrendingTagsContent;
import statscards.WeeklyDistributionCard;

import app.stats2.AggregationType;
import app.stats2.FormItem;

import org.parceler.Parcels;

import app.analytics.ErrorReporter;

import form.FormGroup;

import graphics.DrawableLoader;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;


public class TagGroupStatsDetailActivity extends ReportsDetailActivity<TagGroup> implements ItemSelectorFragment.ItemClickListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Item ids of the three selection dialogs. onItemClick compares against them to tell which
     * card's setting changed.
     */
    private static final int TAG_LIST_SORT_TYPE_DIALOG_ID          = 1000;
    private static final int MOST_INFLUENTIAL_TAGS_SCALE_DIALOG_ID = 1001;
    private static final int WEEKLY_DISTRIBUTION_DIALOG_ID         = 1002;

    /**
     * Card presenters are created in loadContent and then fed requests by loadDetails and
     * onBeforeLoad, so neither of those may run before loadContent.
     */
    public TagListCard                    tagsListPresenter;
    public TrendingTagsContent            trendingTagsPresenter;
    public MostInfluentialTagsContent     mostInfluentialTagsPresenter;
    public TagMealtimesCard               mealTimesPresenter;
    public FrequencyDetail                frequencyPresenter;
    public CountsPerMonthDetail           countsPerMonthPresenter;
    public WeeklyDistributionCard         weeklyDistributionPresenter;
    public LongestPeriodDetail            longestPeriodPresenter;

    public SelectableListState            tagsViewModel;
    public BaseState                      tagGroupViewModel;
    public NumberStateList                mealTimesViewModel;

    /**
     * The current selections used by the build methods below. They are written to the saved bundle
     * and replaced in onItemClick.
     */
    public SortType               tagListSortType;
    public FormItem  mostInfluentialTagsScale;
    public AggregationType weeklyDistributionCalculationType;

    /**
     * Emptied in onBeforeLoad each time the form group data is requested.
     */
    public List<FormItem> availableScales;

    // True for tag groups that show the weekly distribution and longest period cards.
    public static boolean isCustomTagGroup(TagGroup tagGroup) {
        // Compares predefined ids, so it returns false only for the supplements, medicine and
        // period symptoms groups. Every other id counts as custom, including a group that matches
        // no predefined one.
        return PredefinedTagGroup.SUPPLEMENTS.id != tagGroup.getPredefinedId()
                && PredefinedTagGroup.MEDICINE.id != tagGroup.getPredefinedId()
                && PredefinedTagGroup.PERIOD_SYMPTOMS.id != tagGroup.getPredefinedId();
    }

    public static void openTagDetail(TagGroupStatsDetailActivity activity, Tag tag) {
        // Opens the single-tag screen with the tag wrapped by Parceler, plus this group's color,
        // the current period and the group's form group, so the child screen uses the same period.
        Intent intent = new Intent(activity, TagStatsDetailActivity.class);
        intent.putExtra("ENTITY", Parcels.wrap(tag));
        intent.putExtra("COLOR", activity.entity.getColor());
        intent.putExtra("PERIOD", activity.period);
        intent.putExtra("FORM_GROUP", activity.entity.getFormGroup());
        activity.startActivity(intent);
    }

    @Override
    public final String getScreenName() {
        return "TagGroupStatsDetailActivity";
    }

    @Override
    public final String getScreenTitle() {
        // Joins the prefix with the enum constant name of the predefined group, for example
        // "tag_group_MEDICINE" for the medicine group.
        return "tag_group_" + PredefinedTagGroup.fromId(entity.getPredefinedId()).name();
    }

    @Override
    public final int getTextColor() {
        return getColor(entity.getColor().colorRes);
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
        return entity.getCreatedAt().toLocalDate();
    }

    @Override
    public final Drawable getHeaderImage() {
        return DrawableLoader.getDrawable(entity.getRectangleResId(), this);
    }

    @Override
    public final OccurrenceWithinEntry getEntity() {
        return entity;
    }

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // The base class reads its own extras first. The three keys read after it match the ones
        // written in onSaveInstanceState.
        super.handleIntentExtras(bundle);
        tagListSortType = (SortType) bundle.getSerializable("TAG_LIST_SORT_TYPE");
        // The scale is wrapped with Parceler when saved, so it is unwrapped here, while the other
        // two are plain serializables.
        mostInfluentialTagsScale = (FormItem) Parcels.unwrap(bundle.getParcelable("MOST_INFLUENTIAL_TAGS_SCALE"));
        weeklyDistributionCalculationType = (AggregationType) bundle.getSerializable("WEEKLY_DISTRIBUTION_CALCULATION_TYPE");
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("TAG_LIST_SORT_TYPE", tagListSortType);
        bundle.putParcelable("MOST_INFLUENTIAL_TAGS_SCALE", Parcels.wrap(mostInfluentialTagsScale));
        bundle.putSerializable("WEEKLY_DISTRIBUTION_CALCULATION_TYPE", weeklyDistributionCalculationType);
    }

    @Override
    public final void loadContent() {
        // Sets the starting selections to sort by count and sum the weekly distribution.
        // onItemClick replaces either one when its dialog returns a choice.
        tagListSortType = SortType.COUNT;
        weeklyDistributionCalculationType = AggregationType.SUM;

        // Each view model is fetched from the activity's own store under the default key that the
        // lifecycle library builds from the qualified class name. Any other lookup of that class
        // in this store therefore returns the same instance.
        ViewModelStore tagGroupStore = getViewModelStore();
        ViewModelProvider.Factory tagGroupFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider tagGroupProvider = ViewModelProvider.create(tagGroupStore, tagGroupFactory, getDefaultViewModelCreationExtras());
        KClass tagGroupClass = Reflection.getOrCreateKotlinClass(BaseState.class);
        String tagGroupClassName = tagGroupClass.getQualifiedName();
        // A local or anonymous class has no qualified name, so no key could be formed for it.
        if (tagGroupClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        tagGroupViewModel = (BaseState) tagGroupProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(tagGroupClassName), tagGroupClass);

        ViewModelStore tagsStore = getViewModelStore();
        ViewModelProvider.Factory tagsFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider tagsProvider = ViewModelProvider.create(tagsStore, tagsFactory, getDefaultViewModelCreationExtras());
        KClass tagsClass = Reflection.getOrCreateKotlinClass(SelectableListState.class);
        String tagsClassName = tagsClass.getQualifiedName();
        if (tagsClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        tagsViewModel = (SelectableListState) tagsProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(tagsClassName), tagsClass);

        ViewModelStore mealTimesStore = getViewModelStore();
        ViewModelProvider.Factory mealTimesFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider mealTimesProvider = ViewModelProvider.create(mealTimesStore, mealTimesFactory, getDefaultViewModelCreationExtras());
        KClass mealTimesClass = Reflection.getOrCreateKotlinClass(NumberStateList.class);
        String mealTimesClassName = mealTimesClass.getQualifiedName();
        if (mealTimesClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        mealTimesViewModel = (NumberStateList) mealTimesProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(mealTimesClassName), mealTimesClass);

        StatsCardView cardWeeklyDistribution;
        StatsCardView cardLongestPeriod;
        StatsCardView cardTagsList;
        StatsCardView cardMostInfluentialTags;
        StatsCardView cardMealtimes;
        StatsCardView cardFrequency;
        StatsCardView cardTrendingTags;
        StatsCardView cardCountsPerMonth;
        View v;
        {
            // The layout is inflated with the content layout as parent so its layout params
            // resolve. It is attached with addView only after inflation.
            v = getLayoutInflater().inflate(R.layout.layout_stats_detail_tag_group, ((CollapsingHeaderBinding) binding).contentLayout, false);
            ((CollapsingHeaderBinding) binding).contentLayout.addView(v);
            cardWeeklyDistribution = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, R.id.card_weekly_distribution);
            cardLongestPeriod = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, R.id.card_longest_period);
            cardTagsList = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, R.id.card_tags_list);
            cardMostInfluentialTags = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, R.id.card_most_influential_tags);
            cardMealtimes = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, R.id.card_mealtimes);
            cardFrequency = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, R.id.card_frequency);
            cardTrendingTags = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, R.id.card_trending_tags);
            cardCountsPerMonth = (StatsCardView) UtilsHelper.findViewByIdRecursive(v, R.id.card_counts_per_month);
            // All eight cards are required. The nested conditional picks the first missing one in
            // the order it tests, so if both frequency and tags list are absent, the message names
            // card_frequency.
            if (cardCountsPerMonth == null || cardFrequency == null || cardLongestPeriod == null || cardMealtimes == null || cardMostInfluentialTags == null || cardTagsList == null || cardTrendingTags == null || cardWeeklyDistribution == null) {
                String resourceName = v.getResources().getResourceName(cardCountsPerMonth == null ? R.id.card_counts_per_month : cardFrequency == null ? R.id.card_frequency : cardLongestPeriod == null ? R.id.card_longest_period : cardMealtimes == null ? R.id.card_mealtimes : cardMostInfluentialTags == null ? R.id.card_most_influential_tags : cardTagsList == null ? R.id.card_tags_list : cardTrendingTags == null ? R.id.card_trending_tags : cardWeeklyDistribution == null ? R.id.card_weekly_distribution : 0);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        LinearLayout root = (LinearLayout) v;

        // The tags list presenter receives its callbacks and translated title through the
        // constructor. The trending tags presenter instead gets its click handler assigned to a
        // field after construction.
        tagsListPresenter = new TagListCard(cardTagsList, new DebugBackAndListCallbacks(4, this), new ResultHandler2(this, 1), true, getString(R.string.tags));
        ResultHandler2 trendingTagClickListener = new ResultHandler2(this, 1);
        trendingTagsPresenter = new TrendingTagsContent(cardTrendingTags);
        trendingTagsPresenter.tagsHolder = trendingTagClickListener;
        cardTrendingTags.setTitle(R.string.trending_tags);
        cardTrendingTags.setSubtitle(R.string.most_moving_tags);
        mostInfluentialTagsPresenter = new MostInfluentialTagsContent(cardMostInfluentialTags, new ResultHandler2(this, 1), new MultiCallbackHandler(2, this));
        DebugResultHandler mealTimeClickListener = new DebugResultHandler(1, this);
        // Like the trending card, the mealtimes presenter receives its click handler through the
        // mealtimeAdapter field after construction.
        mealTimesPresenter = new TagMealtimesCard(cardMealtimes);
        cardMealtimes.setTitle(R.string.meal_times);
        mealTimesPresenter.mealtimeAdapter = mealTimeClickListener;
        frequencyPresenter = new FrequencyDetail(cardFrequency);
        // The counts-per-month card takes the group color and a calendar action bound to this
        // activity.
        countsPerMonthPresenter = new CountsPerMonthDetail(cardCountsPerMonth, 1, entity.getColor(), new TagGroupCalendarAction(this));
        // The weekly distribution card gets photo and color callbacks bound to this activity, and
        // it is shown or hidden later depending on the group.
        weeklyDistributionPresenter = new WeeklyDistributionCard(cardWeeklyDistribution, true, false, new TagGroupPhotoAndColorCallbacks(4, this));
        longestPeriodPresenter = new LongestPeriodDetail(cardLongestPeriod);
    }

    @Override
    public final void loadDetails() {
        // loadDetails draws and onBeforeLoad fetches, with requests built the same way.
        // A change to one request belongs in both places.
        tagsListPresenter.load(buildTagListParams());
        // The request carries its values twice: once in the argument array and again in its
        // fields, which are set one by one after construction.
        JunkFoodGoalProvider.JunkFoodGoalRequest trendingTagsRequest = new JunkFoodGoalProvider.JunkFoodGoalRequest(StatsDetailType.STATS_DETAIL_TRENDING_TAGS, new Object[]{entity, period, today});
        trendingTagsRequest.group = entity;
        trendingTagsRequest.period = period;
        trendingTagsRequest.date = today;
        trendingTagsPresenter.load(trendingTagsRequest);
        mostInfluentialTagsPresenter.load(buildMostInfluentialTagsParams());
        // Built the same way as the trending request, with the values in both the argument array
        // and the fields.
        MealTimeStats.MealTimeParams mealTimesRequest = new MealTimeStats.MealTimeParams(StatsDetailType.STATS_DETAIL_TAG_MEALTIMES, new Object[]{entity, period, today});
        mealTimesRequest.entity = entity;
        mealTimesRequest.period = period;
        mealTimesRequest.date = today;
        mealTimesPresenter.load(mealTimesRequest);
        // The group fills both entity slots of the frequency request.
        frequencyPresenter.load(new TagFrequencyLoader.TagFrequencyRequest(entity, entity, period, today));
        countsPerMonthPresenter.load(new CountsPerMonthStats.CountsPerMonthParams(entity, entity, entity.getColor(), null, today));
        // The weekly distribution and longest period cards are shown only for custom tag groups
        // and hidden for the three predefined ones.
        if (isCustomTagGroup(entity)) {
            weeklyDistributionPresenter.show();
            weeklyDistributionPresenter.load(buildWeeklyDistributionParams());
        } else {
            weeklyDistributionPresenter.hide();
        }
        if (isCustomTagGroup(entity)) {
            longestPeriodPresenter.show();
            // Uses the group color, today and the group's creation date as the earliest date.
            longestPeriodPresenter.load(new LongestPeriodLoader.LongestPeriodRequest(entity, entity.getColor(), today, entity.getCreatedAt().toLocalDate()));
        } else {
            longestPeriodPresenter.hide();
        }
    }

    @Override
    public final void onBeforeLoad() {
        // Each card gets a new request for the current entity, period and today, with the same
        // parameters loadDetails uses.
        tagsListPresenter.requestData(buildTagListParams());
        JunkFoodGoalProvider.JunkFoodGoalRequest trendingTagsRequest = new JunkFoodGoalProvider.JunkFoodGoalRequest(StatsDetailType.STATS_DETAIL_TRENDING_TAGS, new Object[]{entity, period, today});
        trendingTagsRequest.group = entity;
        trendingTagsRequest.period = period;
        trendingTagsRequest.date = today;
        trendingTagsPresenter.requestData(trendingTagsRequest);
        // availableScales is emptied before the form group data is requested, and the result is
        // sent to a dispatcher bound to this activity.
        availableScales = Collections.emptyList();
        statsRepository.loadFormGroupData(entity.getFormGroup(), new ResultDispatcher2(this, 1));
        // Meal times are requested and shown only when the entity repository reports it is enabled
        // and the group belongs to the meals form group. Otherwise the card is hidden here,
        // although loadDetails still calls load on it.
        if (entityRepository.isEnabled() && FormGroup.MEALS.equals(entity.getFormGroup())) {
            MealTimeStats.MealTimeParams mealTimesRequest = new MealTimeStats.MealTimeParams(StatsDetailType.STATS_DETAIL_TAG_MEALTIMES, new Object[]{entity, period, today});
            mealTimesRequest.entity = entity;
            mealTimesRequest.period = period;
            mealTimesRequest.date = today;
            mealTimesPresenter.requestData(mealTimesRequest);
            mealTimesPresenter.show();
        } else {
            mealTimesPresenter.hide();
        }
        frequencyPresenter.requestData(new TagFrequencyLoader.TagFrequencyRequest(entity, entity, period, today));
        countsPerMonthPresenter.requestData(new CountsPerMonthStats.CountsPerMonthParams(entity, entity, entity.getColor(), null, today));
        // For the three predefined groups, whose cards loadDetails hides, no request is made here.
        if (isCustomTagGroup(entity)) {
            weeklyDistributionPresenter.requestData(buildWeeklyDistributionParams());
        }
        if (isCustomTagGroup(entity)) {
            longestPeriodPresenter.requestData(new LongestPeriodLoader.LongestPeriodRequest(entity, entity.getColor(), today, entity.getCreatedAt().toLocalDate()));
        }
    }

    public final TagStatsProvider.TagListParams buildTagListParams() {
        // No meal time is passed here, whereas the meal-time screen passes its selected one.
        return new TagStatsProvider.TagListParams(entity, period, tagListSortType, today, null);
    }

    public final TagGroupStatsLoader.DetailRequest buildMostInfluentialTagsParams() {
        // Built from the current scale selection, so a choice made in onItemClick is used on the
        // next request. The final flag is true here and false in the number-scale screen.
        return new TagGroupStatsLoader.DetailRequest(entity, period, mostInfluentialTagsScale, today, true);
    }

    public final WeeklyDistributionLoader2.WeeklyDistributionRequest buildWeeklyDistributionParams() {
        // The group's creation date is the earliest date and the final flag is false, unlike the
        // number-scale screen's trend request, which passes true.
        return new WeeklyDistributionLoader2.WeeklyDistributionRequest(entity, entity, entity.getColor(), period, today, weeklyDistributionCalculationType, entity.getCreatedAt().toLocalDate(), false);
    }

    @Override
    public final void onItemClick(int itemId, Object selectedItem) {
        // Each branch casts the selection to the type its dialog offers and calls requestData only
        // on its own card, and any id other than the three is ignored. For example, id 1001 with a
        // FormItem logs an event, stores the scale and refreshes only the most influential tags
        // card.
        if (TAG_LIST_SORT_TYPE_DIALOG_ID == itemId) {
            tagListSortType = (SortType) selectedItem;
            tagsListPresenter.requestData(buildTagListParams());
        } else if (MOST_INFLUENTIAL_TAGS_SCALE_DIALOG_ID == itemId) {
            // Of the three selection changes, only this one is logged as an analytics event.
            ErrorReporter.logEvent("stats_detail_most_influential_changed");
            mostInfluentialTagsScale = (FormItem) selectedItem;
            mostInfluentialTagsPresenter.requestData(buildMostInfluentialTagsParams());
        } else if (WEEKLY_DISTRIBUTION_DIALOG_ID == itemId) {
            weeklyDistributionCalculationType = (AggregationType) selectedItem;
            weeklyDistributionPresenter.requestData(buildWeeklyDistributionParams());
        }
    }
}
