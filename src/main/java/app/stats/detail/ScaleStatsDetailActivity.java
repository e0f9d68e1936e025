/*
 * Builds and drives the detail screen for a scale-type form item. The abstract getters supply
 * loader parameters, while this class wires the cards and decides which ones to show. The item's
 * kind picks the card variants. A NumberScale whose predefined form entity is CALORIES gets
 * calorie-style history, trends and weekly cards. One whose predefined value matches a
 * MacronutrientType gets a macronutrient history card. Every other item gets the configurable
 * history, trends and weekly chart cards. loadContent creates the presenters that onBeforeLoad,
 * loadDetails and onItemClick call, so it has to run first. Calculation types and the chosen tag
 * group round-trip through the bundle keys shared by handleIntentExtras and onSaveInstanceState.
 */
package app.stats.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.analytics.ErrorReporter;
import app.callbacks.CallbackAdapter;
import app.listeners.ResultDispatchListener;
import app.listeners.MultiActionCallback;
import app.listeners.SettingsResultHandler;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.navigation.ItemSelectorFragment;
import org.parceler.Parcels;
import app.stats.CaloriesDailyAverageStatistics;
import app.stats.CaloriesHistoryLoader;
import app.stats.MacronutrientsLoader;
import app.stats.ScaleHistoryDetailLoader;
import app.stats.TagGroupStatsLoader;
import app.stats.TextScaleDistributionLoader;
import app.stats.WeeklyDistributionLoader;
import app.stats.WeeklyDistributionLoader2;
import app.stats2.AggregationType;
import app.stats2.FormItem;
import app.store.AiMealType;
import app.store.MacronutrientType;
import app.ui.state.SelectableListState;
import app.ui.state.NumberStateList;
import app.ui4.StatsRowAdapter;
import androidx.viewbinding.ViewBindings;
import app.util2.ThemeColors;

import form.FormGroup;

import java.util.Collections;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.custom_views.StatsCardView;

import statscards.AverageValueCard;
import statscards.AverageValuePerMealCard;
import statscards.CalorieGoalHistoryCard;
import statscards.MacronutrientsHistoryCard;
import statscards.MostInfluentialTagsContent;
import statscards.ScaleDistributionCard;
import statscards.ScaleHistoryCard;
import statscards.TrendsCard2;
import statscards.WeeklyDistributionCard;
import statscards.WeeklyDistributionDetail;

import ui.binding.CollapsingHeaderBinding;
import ui.binding.LayoutStatsDetailScaleBinding;

public abstract class ScaleStatsDetailActivity<TScale extends FormItem> extends ReportsDetailActivity<TScale> implements ItemSelectorFragment.ItemClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Selects how the history card aggregates values; loadContent resets it to AVERAGE and
     * onItemClick replaces it when index 1000 is picked.
     */
    public AggregationType historyCalculationType;
    public LayoutStatsDetailScaleBinding scaleLayoutBinding;
    public NumberStateList detailState;
    public SelectableListState selectableListState;

    /**
     * loadContent fills exactly one of historyPresenter, numberAveragePresenter and
     * numberHistoryPresenter and leaves the others null. loadDetails and onBeforeLoad test the
     * scale kind in the same order, so they only call the one that exists.
     */
    public ScaleHistoryCard historyPresenter;
    public ScaleDistributionCard scaleDistributionPresenter;
    public MostInfluentialTagsContent mostInfluentialTagsPresenter;
    /**
     * Emptied in onBeforeLoad just before tag groups are requested, so it holds no earlier groups
     * while that load runs.
     */
    public List<TagGroup> tagGroups;
    /**
     * Kept visible only for an enabled repository and an item in the MEALS form group;
     * onBeforeLoad hides it otherwise.
     */
    public AverageValuePerMealCard notesPresenter;
    /**
     * trendsPresenter and trendsChartPresenter are created only when the item is not the
     * predefined form scale; for that scale both stay null.
     */
    public AverageValueCard trendsPresenter;
    public WeeklyDistributionCard trendsChartPresenter;
    public CalorieGoalHistoryCard numberAveragePresenter;
    /**
     * Created only for the predefined form scale, in place of trendsPresenter and
     * trendsChartPresenter.
     */
    public TrendsCard2 numberScaleDistributionPresenter;
    public WeeklyDistributionDetail numberScaleTrendsPresenter;
    public MacronutrientsHistoryCard numberHistoryPresenter;

    /**
     * Saved and restored through Parcels and replaced when index 1001 is picked in onItemClick.
     */
    public TagGroup mostInfluentialTagGroup;
    public AggregationType weeklyDistributionCalculationType;

    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // The base class reads its extras first. The three values read here use the keys
        // onSaveInstanceState writes, and an absent key leaves the field null.
        super.handleIntentExtras(bundle);
        historyCalculationType = (AggregationType) bundle.getSerializable("HISTORY_CALCULATION_TYPE");
        mostInfluentialTagGroup = (TagGroup) Parcels.unwrap(bundle.getParcelable("MOST_INFLUENTIAL_TAGS_TAG_GROUP"));
        weeklyDistributionCalculationType = (AggregationType) bundle.getSerializable("WEEKLY_DISTRIBUTION_CALCULATION_TYPE");
    }

    @Override
    public final void loadContent() {
        // Both calculation types start at AVERAGE each time content loads.
        weeklyDistributionCalculationType = historyCalculationType = AggregationType.AVERAGE;

        // Obtain the view models from this activity's view model store
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = ViewModelProvider.create(store, factory, getDefaultViewModelCreationExtras());
        // The model is looked up under the default key prefix plus the qualified class name, so
        // repeated lookups on this activity's store return the same instance. A class without a
        // qualified name, such as a local or anonymous one, is rejected.
        KClass modelClass = Reflection.getOrCreateKotlinClass(NumberStateList.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        detailState = (NumberStateList) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        // Same lookup for the selectable list state, keyed by its own class name.
        ViewModelStore listStore = getViewModelStore();
        ViewModelProvider.Factory listFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider listProvider = ViewModelProvider.create(listStore, listFactory, getDefaultViewModelCreationExtras());
        KClass listModelClass = Reflection.getOrCreateKotlinClass(SelectableListState.class);
        String listClassName = listModelClass.getQualifiedName();
        if (listClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        selectableListState = (SelectableListState) listProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(listClassName), listModelClass);

        // Inflate the scale layout and bind its cards, failing on a missing card
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = ((CollapsingHeaderBinding) binding).contentLayout;
        // Passing the container with attachToRoot false lets the inflater apply its layout params,
        // while addView does the attaching.
        View view = layoutInflater.inflate(R.layout.layout_stats_detail_scale, container, false);
        container.addView(view);
        // missingId is advanced just before each lookup, so a null result names that card. For
        // example, with card_average_value and card_history present but card_most_influential_tags
        // absent, the message carries the resource name of card_most_influential_tags.
        int missingId = R.id.card_average_value;
        StatsCardView cardAverageValue = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_average_value);
        if (cardAverageValue != null) {
            missingId = R.id.card_history;
            StatsCardView cardHistory = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_history);
            if (cardHistory != null) {
                missingId = R.id.card_most_influential_tags;
                StatsCardView cardMostInfluentialTags = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_most_influential_tags);
                if (cardMostInfluentialTags != null) {
                    missingId = R.id.card_scale_distribution;
                    StatsCardView cardScaleDistribution = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_scale_distribution);
                    if (cardScaleDistribution != null) {
                        missingId = R.id.card_trends;
                        StatsCardView cardTrends = (StatsCardView) ViewBindings.findChildViewById(view, R.id.card_trends);
                        if (cardTrends != null) {
                            missingId = R.id.card_weekly_distribution;
                            StatsCardView cardWeeklyDistribution = (StatsCardView) ViewBindings.findChildViewById(view,
                                    R.id.card_weekly_distribution);
                            if (cardWeeklyDistribution != null) {
                                LinearLayout root = (LinearLayout) view;
                                scaleLayoutBinding = new LayoutStatsDetailScaleBinding(root, cardAverageValue, cardHistory, cardMostInfluentialTags, cardScaleDistribution, cardTrends, cardWeeklyDistribution);
                                // The calorie form check comes first, so an item that also matches
                                // a macronutrient type still gets the calorie history card.
                                if (isPredefinedFormScale()) {
                                    StatsCardView historyCard = scaleLayoutBinding.cardHistory;
                                    ThemeColors color = ((FormItem) this.entity).getColor();
                                    numberAveragePresenter = new CalorieGoalHistoryCard(historyCard, color);
                                } else if (isPredefinedScale()) {
                                    StatsCardView historyCard = scaleLayoutBinding.cardHistory;
                                    ThemeColors color = ((FormItem) this.entity).getColor();
                                    numberHistoryPresenter = new MacronutrientsHistoryCard(historyCard, color);
                                } else {
                                    StatsCardView historyCard = scaleLayoutBinding.cardHistory;
                                    // Only the plain scale history card gets a title and a
                                    // calculation-type click listener; both predefined cards are
                                    // built from the card and the item's colour alone.
                                    com.google.gson.internal.PickerAndSettingsCallbacks calculationTypeListener = new com.google.gson.internal.PickerAndSettingsCallbacks(5, this);
                                    ScaleHistoryCard scaleHistoryCard = new ScaleHistoryCard(historyCard);
                                    historyCard.setTitle(R.string.history);
                                    historyCard.setCalculationTypeClickListener(calculationTypeListener);
                                    historyPresenter = scaleHistoryCard;
                                }

                                StatsCardView statsCardView = scaleLayoutBinding.cardScaleDistribution;
                                ScaleDistributionCard scaleDistributionCard = new ScaleDistributionCard(statsCardView);
                                statsCardView.setTitle(R.string.scale_distribution);
                                statsCardView.setSubtitle(R.string.most_popular_scale_values);
                                scaleDistributionPresenter = scaleDistributionCard;
                                StatsCardView averageCard = scaleLayoutBinding.cardAverageValue;
                                notesPresenter = new AverageValuePerMealCard(averageCard);
                                // The most influential tags card is built for every kind of item,
                                // although onBeforeLoad hides it for both predefined kinds.
                                mostInfluentialTagsPresenter = new MostInfluentialTagsContent(scaleLayoutBinding.cardMostInfluentialTags, new SettingsResultHandler(this, 1), new MultiActionCallback(4, this));

                                // The predefined form scale gets its own trends and weekly cards
                                // and returns here, leaving trendsPresenter and
                                // trendsChartPresenter null.
                                if (isPredefinedFormScale()) {
                                    StatsCardView trendsCard = scaleLayoutBinding.cardTrends;
                                    numberScaleDistributionPresenter = new TrendsCard2(trendsCard);
                                    StatsCardView weeklyCard = scaleLayoutBinding.cardWeeklyDistribution;
                                    numberScaleTrendsPresenter = new WeeklyDistributionDetail(weeklyCard);
                                    return;
                                }

                                StatsCardView statusCard2 = scaleLayoutBinding.cardTrends;
                                AverageValueCard averageValueCard = new AverageValueCard(statusCard2);
                                statusCard2.setTitle(R.string.trends);
                                // Trend rows are rendered through a StatsRowAdapter constructed
                                // with false.
                                averageValueCard.trendRenderer = new StatsRowAdapter(false);
                                trendsPresenter = averageValueCard;

                                StatsCardView weeklyCard = scaleLayoutBinding.cardWeeklyDistribution;
                                // The weekly chart is told whether the item is a predefined
                                // macronutrient scale and gets a callback adapter bound to this
                                // activity.
                                boolean predefinedScale = isPredefinedScale();
                                CallbackAdapter callbackAdapter = new CallbackAdapter(this);
                                trendsChartPresenter = new WeeklyDistributionCard(weeklyCard, false, predefinedScale, callbackAdapter);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six card lookups returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void loadDetails() {
        // Uses load, whereas onBeforeLoad uses requestData. For the calorie card, the key is built
        // here directly from today and period instead of through getAverageData.
        if (isPredefinedFormScale()) {
            numberAveragePresenter.load(new CaloriesHistoryLoader.CaloriesHistoryKey(this.today, this.period));
        } else if (isPredefinedScale()) {
            numberHistoryPresenter.load(new MacronutrientsLoader.MacronutrientsRequest(this.today, this.period, getPredefinedScaleType((FormItem) this.entity)));
        } else {
            historyPresenter.load(getHistoryData());
        }
        // When the subclass returns no parameters, the distribution card is hidden instead of
        // loaded.
        TextScaleDistributionLoader.TextScaleDistributionParams scaleDistributionData = getScaleDistributionData();
        if (scaleDistributionData != null) {
            scaleDistributionPresenter.load(scaleDistributionData);
        } else {
            scaleDistributionPresenter.hide();
        }
        mostInfluentialTagsPresenter.load(getMostInfluentialTagsData());
        // The predefined form scale loads its weekly detail with the current
        // weeklyDistributionCalculationType and stops here, because trendsChartPresenter is null
        // for it.
        if (isPredefinedFormScale()) {
            numberScaleTrendsPresenter.load(new WeeklyDistributionLoader.WeeklyDistributionHeader((NumberScale) this.entity, this.period, this.today, this.weeklyDistributionCalculationType));
            return;
        }
        trendsChartPresenter.load(getTrendsData());
    }

    /**
     * onBeforeLoad calls this for every item except the predefined form scale, passing a dispatch
     * listener bound to this activity.
     */
    public abstract void updateWeeklyDistribution(ResultDispatchListener callback);

    public abstract CaloriesHistoryLoader.CaloriesHistoryKey getAverageData();

    public abstract MacronutrientsLoader.MacronutrientsRequest getCalculationData(MacronutrientType type);

    public abstract ScaleHistoryDetailLoader.ScaleHistoryParams getHistoryData();

    /**
     * May return null; loadDetails then hides the distribution card, and onBeforeLoad skips its
     * request.
     */
    public abstract TextScaleDistributionLoader.TextScaleDistributionParams getScaleDistributionData();

    public abstract TagGroupStatsLoader.DetailRequest getMostInfluentialTagsData();

    /**
     * Called from onBeforeLoad only when the repository is enabled and the item belongs to the
     * MEALS form group.
     */
    public abstract void addMealItems(ValueEntityCallback callback);

    public abstract WeeklyDistributionLoader2.WeeklyDistributionRequest getTrendsData();

    @Override
    public final void onItemClick(int index, Object item) {
        // The index tells which picker produced the item, and the item is cast to match: 1000 and
        // 1003 carry an AggregationType and 1001 a TagGroup. Any other index is ignored. Each
        // field is stored before the getter builds the new request.
        if (1000 == index) {
            this.historyCalculationType = (AggregationType) item;
            historyPresenter.requestData(getHistoryData());
            return;
        }
        if (1001 == index) {
            ErrorReporter.logEvent("stats_detail_most_influential_changed");
            this.mostInfluentialTagGroup = (TagGroup) item;
            mostInfluentialTagsPresenter.requestData(getMostInfluentialTagsData());
            return;
        }
        // Skipped for the predefined form scale, whose trendsChartPresenter is never created.
        if (1003 == index && !isPredefinedFormScale()) {
            this.weeklyDistributionCalculationType = (AggregationType) item;
            trendsChartPresenter.requestData(getTrendsData());
        }
    }

    @Override
    public final void onBeforeLoad() {
        // Issues the first request for each card, testing the scale kind in the same order as
        // loadContent.
        if (isPredefinedFormScale()) {
            numberAveragePresenter.requestData(getAverageData());
        } else if (isPredefinedScale()) {
            MacronutrientType type = getPredefinedScaleType((FormItem) this.entity);
            numberHistoryPresenter.requestData(getCalculationData(type));
        } else {
            historyPresenter.requestData(getHistoryData());
        }

        TextScaleDistributionLoader.TextScaleDistributionParams scaleDistributionData = getScaleDistributionData();
        if (scaleDistributionData != null) {
            scaleDistributionPresenter.requestData(scaleDistributionData);
        }
        // FormGroup.MEALS.equals also returns false for a null form group, which then hides the
        // notes card.
        if (this.entityRepository.isEnabled()) {
            FormGroup formGroup = ((FormItem) this.entity).getFormGroup();
            if (FormGroup.MEALS.equals(formGroup)) {
                addMealItems(new ValueEntityCallback(this));
            } else {
                this.notesPresenter.hide();
            }
        } else {
            notesPresenter.hide();
        }
        // Tag influence is loaded only for non-predefined items; the list is reset to empty before
        // TagGroupsCallback receives the loaded groups.
        if (isPredefinedFormScale() || isPredefinedScale()) {
            mostInfluentialTagsPresenter.hide();
        } else {
            this.tagGroups = Collections.emptyList();
            this.statsRepository.loadTagGroups(((FormItem) this.entity).getFormGroup(), new TagGroupsCallback(this));
        }
        // The predefined form scale requests its daily average directly, while every other item
        // leaves the weekly distribution to the subclass.
        if (isPredefinedFormScale()) {
            numberScaleDistributionPresenter.requestData(new CaloriesDailyAverageStatistics.CaloriesDailyAverageRequest((NumberScale) this.entity, true, this.period, this.today));
        } else {
            updateWeeklyDistribution(new ResultDispatchListener(1, this));
        }
        if (isPredefinedFormScale()) {
            numberScaleTrendsPresenter.requestData(new WeeklyDistributionLoader.WeeklyDistributionHeader((NumberScale) this.entity, this.period, this.today, this.weeklyDistributionCalculationType));
            return;
        }
        trendsChartPresenter.requestData(getTrendsData());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Writes the same three keys that handleIntentExtras reads, wrapping the TagGroup with
        // Parcels to match the unwrap there.
        super.onSaveInstanceState(outState);
        outState.putSerializable("HISTORY_CALCULATION_TYPE", this.historyCalculationType);
        outState.putParcelable("MOST_INFLUENTIAL_TAGS_TAG_GROUP", Parcels.wrap(this.mostInfluentialTagGroup));
        outState.putSerializable("WEEKLY_DISTRIBUTION_CALCULATION_TYPE", this.weeklyDistributionCalculationType);
    }

    public final boolean isPredefinedFormScale() {
        // True only for a NumberScale whose predefined form entity equals CALORIES; any other
        // FormItem, or a null entity, fails the instanceof test and gives false.
        FormItem formItem = (FormItem) this.entity;
        return (formItem instanceof NumberScale) && AiMealType.CALORIES.equals(((NumberScale) formItem).getPredefinedFormEntity());
    }

    public final boolean isPredefinedScale() {
        // True for a NumberScale that getPredefinedScaleType maps to a MacronutrientType. An item
        // can satisfy this and isPredefinedFormScale at once, which is why callers test the form
        // check first.
        FormItem formItem = (FormItem) this.entity;
        return (formItem instanceof NumberScale) && getPredefinedScaleType(formItem) != null;
    }

    public static MacronutrientType getPredefinedScaleType(FormItem formItem) {
        MacronutrientType macronutrientType;
        // Scans MacronutrientType.values() in declaration order and returns the first constant
        // whose nutrient equals the scale's predefined value. Non-NumberScale items and scales
        // with no match give null. Example: if the second constant matches, it is returned on the
        // second iteration.
        if (formItem instanceof NumberScale) {
            AiMealType predefined = ((NumberScale) formItem).getPredefined();
            MacronutrientType[] fragmentCount = MacronutrientType.values();
            int length = fragmentCount.length;
            for (int i = 0; i < length; i++) {
                macronutrientType = fragmentCount[i];
                if (macronutrientType.nutrient.equals(predefined)) {
                    return macronutrientType;
                }
            }
            return null;
        }
        return null;
    }

}
