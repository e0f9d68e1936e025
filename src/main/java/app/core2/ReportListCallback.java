/*
 * Builds the ordered card list for a report and hands it to the range source's callback. It takes
 * the set of ids it receives plus the form entities it holds. It reads the ranges, report type and
 * context from the RangeStatsCallback behind contextHolder.first. Each card's data is fetched with
 * sendRequestBlocking and wrapped in a RequestRecord right away. The list order therefore follows
 * the order of the requests: goals, water, forms, weight, then the closing notification items.
 */
package app.core2;

import app.callback.ResultListener;
import app.callbacks.CallbackSwitch;
import app.di2.Modules;
import app.stats.DrinkRangeLoader;
import app.stats.GoalDetailProvider;
import app.stats.ScaleTrendCard;
import app.stats.StatsDetailType;
import app.stats.TagGroupRangeLoader2;
import app.stats.WeightGoalLoader;
import app.stats.WeightInterpolationCallback;
import app.stats2.ReportType;
import app.stats2.RequestRecord;
import app.ui3.ReportsAdapter;
import app.util2.NotificationHelper;
import billing.PremiumService;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.Stateful;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;

public final class ReportListCallback implements ResultListener {
    /**
     * first holds the WeightInterpolationCallback whose nextListener and extra are read below.
     * second holds the GoalProgress2 that decides whether the weight card appears.
     */
    public final CallbackSwitch contextHolder;
    /**
     * The form entities to report on. A null list yields no form cards.
     */
    public final List formEntities;

    public ReportListCallback(CallbackSwitch sortingCallback, List list) {
        this.contextHolder = sortingCallback;
        this.formEntities = list;
    }

    @Override
    public final void onResult(Object obj) {
        // The set holds unique form ids. A form whose id is in the set gets false as its record's
        // last flag.
        Set set = (Set) obj;
        List<FormEntity> activeEntities = new ArrayList();
        if (this.formEntities != null) {
            for (Object item : this.formEntities) {
                Stateful e = (FormEntity) item;
                // Only active forms that are not photo forms are kept, in list order.
                if (e.isActive() && !(e instanceof PhotoFormEntity)) {
                    activeEntities.add((FormEntity) item);
                }
            }
        }
        WeightInterpolationCallback weightCallback = (WeightInterpolationCallback) this.contextHolder.first;
        RangeStatsCallback rangeSource = (RangeStatsCallback) weightCallback.nextListener;
        AsyncRequestPresenter asyncRequestPresenter = Modules.get(AsyncRequestPresenter.class);
        List<Object> content = new ArrayList();
        // The list always opens with a spacer and the accomplished-goals card, which uses id 0 and
        // false as its last flag.
        content.add(new ReportsAdapter.SpaceItem());
        // The range is passed both as the request's single argument and in its range field.
        GoalDetailProvider.GoalDetailRequest goalDetailRequest = new GoalDetailProvider.GoalDetailRequest(StatsDetailType.REPORT_ACCOMPLISHED_GOALS, new Object[]{rangeSource.currentRange});
        goalDetailRequest.range = rangeSource.currentRange;
        content.add(new RequestRecord(0L, goalDetailRequest, asyncRequestPresenter.sendRequestBlocking(goalDetailRequest), 1, false));
        // The water card is added only when the GoalProgress in weightCallback.extra has
        // isAboveGoal set.
        if (((GoalProgress) weightCallback.extra).isAboveGoal) {
            DrinkRangeLoader.DrinkRangeRequest drinkRangeRequest = new DrinkRangeLoader.DrinkRangeRequest(StatsDetailType.REPORT_WATER_INTAKE, new Object[]{rangeSource.currentRange});
            drinkRangeRequest.range = rangeSource.currentRange;
            content.add(new RequestRecord(0L, drinkRangeRequest, asyncRequestPresenter.sendRequestBlocking(drinkRangeRequest), 1, true));
        }
        // The range, previous range, subscription state and presenter are read again for each
        // form.
        for (FormEntity formEntity : activeEntities) {
            RequestRecord entity = null;
            DateRange range = rangeSource.currentRange;
            DateRange compareRange = rangeSource.previousRange;
            boolean maySeeLockedForms = Modules.get(PremiumService.class).isSubscribed();
            AsyncRequestPresenter presenter = Modules.get(AsyncRequestPresenter.class);
            // A form without a predefined entity is logged and gets no card. A predefined form
            // that is neither a scale nor a tag group also gets no card, since entity stays null.
            if (formEntity.getPredefinedFormEntity() != null) {
                // Locked forms get 2 as the record's third argument and other forms get 1. The
                // check uses the current subscription state.
                boolean isPremiumRequest = formEntity.isLockedForFree(maySeeLockedForms);
                boolean isFormInLocalLanguage = !set.contains(formEntity.getUniqueId());
                // Text scales pass their text scale plus themselves, and number scales pass
                // themselves twice. Both pass the current and previous ranges and today's date.
                if ((formEntity instanceof TextScaleWithValues) || (formEntity instanceof NumberScale)) {
                    ScaleTrendCard.ScaleTrendRequest rangeRequest;
                    if (formEntity instanceof TextScaleWithValues) {
                        TextScaleWithValues textScaleWithValues = (TextScaleWithValues) formEntity;
                        rangeRequest = new ScaleTrendCard.ScaleTrendRequest(textScaleWithValues.getTextScale(), textScaleWithValues, true, null, range, compareRange, LocalDate.now());
                    } else {
                        NumberScale numberScale = (NumberScale) formEntity;
                        rangeRequest = new ScaleTrendCard.ScaleTrendRequest(numberScale, numberScale, true, null, range, compareRange, LocalDate.now());
                    }
                    entity = new RequestRecord(formEntity.getId(), rangeRequest, presenter.sendRequestBlocking(rangeRequest), isPremiumRequest ? 2 : 1, isFormInLocalLanguage);
                } else if (formEntity instanceof TagGroupWithTags) {
                    TagGroupWithTags tagGroup = (TagGroupWithTags) formEntity;
                    // Tag group cards sort tags by count, and carry the group id and both ranges
                    // in the request arguments as well as in fields.
                    TagGroupRangeLoader2.TagGroupRangeRequest tagGroupRequest = new TagGroupRangeLoader2.TagGroupRangeRequest(StatsDetailType.REPORT_TAG_GROUP, new Object[]{tagGroup.getId(), range, compareRange});
                    tagGroupRequest.tagGroupWithTags = tagGroup;
                    tagGroupRequest.sortType = SortType.COUNT;
                    tagGroupRequest.range = range;
                    tagGroupRequest.comparisonRange = compareRange;
                    entity = new RequestRecord(formEntity.getId(), tagGroupRequest, presenter.sendRequestBlocking(tagGroupRequest), isPremiumRequest ? 2 : 1, isFormInLocalLanguage);
                }
            } else {
                com.google.gson.internal.ErrorLogger.log("Predefined entity is is null. Should not happen!");
            }
            if (entity != null) {
                content.add(entity);
            }
        }
        GoalProgress2 goalComparison = (GoalProgress2) this.contextHolder.second;
        // The weight card appears when goalComparison has a goal or an entry.
        if (goalComparison.hasGoal || goalComparison.hasEntry) {
            WeightGoalLoader.WeightGoalRequest weightRequest = new WeightGoalLoader.WeightGoalRequest(StatsDetailType.REPORT_WEIGHT, new Object[]{rangeSource.currentRange});
            weightRequest.range = rangeSource.currentRange;
            weightRequest.comparisonRange = rangeSource.previousRange;
            // Weekly reports use 7-day and 30-day periods for the weight card, and all other
            // report types use 30 and 90.
            if (ReportType.WEEKLY_REPORT.equals(rangeSource.statsCalculator)) {
                weightRequest.shortPeriodDays = 7;
                weightRequest.longPeriodDays = 30;
            } else {
                weightRequest.shortPeriodDays = 30;
                weightRequest.longPeriodDays = 90;
            }
            content.add(new RequestRecord(0L, weightRequest, asyncRequestPresenter.sendRequestBlocking(weightRequest), 1, true));
        }
        boolean showNotifications;
        // Every branch adds the same three closing items, and only the flag and the closing string
        // differ. The flag is true only when notifications are enabled for the context and the
        // matching setting is on. That setting is the weekly-report one for weekly reports and the
        // reports one otherwise. Weekly reports close with the next-week string, and others close
        // with the next-month string.
        if (ReportType.WEEKLY_REPORT.equals(rangeSource.statsCalculator)) {
            if (NotificationHelper.isNotificationsEnabled(rangeSource.context)) {
                if (Modules.get(WeeklyReportScheduler.class).isWeeklyReportEnabled()) {
                    showNotifications = true;
                    content.add(new ReportsAdapter.NotifyMeItem(showNotifications));
                    content.add(new ReportsAdapter.SpaceItem());
                    content.add(new ReportsAdapter.SeeYouItem(R.string.see_you_next_week));
                } else {
                    showNotifications = false;
                    content.add(new ReportsAdapter.NotifyMeItem(showNotifications));
                    content.add(new ReportsAdapter.SpaceItem());
                    content.add(new ReportsAdapter.SeeYouItem(R.string.see_you_next_week));
                }
            } else {
                showNotifications = false;
                content.add(new ReportsAdapter.NotifyMeItem(showNotifications));
                content.add(new ReportsAdapter.SpaceItem());
                content.add(new ReportsAdapter.SeeYouItem(R.string.see_you_next_week));
            }
        } else if (NotificationHelper.isNotificationsEnabled(rangeSource.context)) {
            if (Modules.get(ReportRequests.class).isReportsEnabled()) {
                showNotifications = true;
                content.add(new ReportsAdapter.NotifyMeItem(showNotifications));
                content.add(new ReportsAdapter.SpaceItem());
                content.add(new ReportsAdapter.SeeYouItem(R.string.see_you_next_month));
            } else {
                showNotifications = false;
                content.add(new ReportsAdapter.NotifyMeItem(showNotifications));
                content.add(new ReportsAdapter.SpaceItem());
                content.add(new ReportsAdapter.SeeYouItem(R.string.see_you_next_month));
            }
        } else {
            showNotifications = false;
            content.add(new ReportsAdapter.NotifyMeItem(showNotifications));
            content.add(new ReportsAdapter.SpaceItem());
            content.add(new ReportsAdapter.SeeYouItem(R.string.see_you_next_month));
        }
        // The finished list goes to the range source's callback within the same call that received
        // the result.
        rangeSource.callback.onResult(content);
    }
}
