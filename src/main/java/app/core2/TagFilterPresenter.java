/*
 * Calendar filter presenter that keeps the last filter chosen for each key string together with
 * the time it was last used, and resets a filter to all entries after an hour of disuse. Most
 * requests first fetch the unique ids from DataStore and then hand them, with the filter or
 * constraint, to the data service. loadEntryFor goes through FilterRequestCallback, which has the
 * request's filter checked and passes it on to TagFilterDispatcher. Month ranges are narrowed by
 * MonthRangeLimiter, and buildTagGroupItems turns a tag group into list items.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.calendar.AllEntriesFilter;
import app.calendar.FilterOption;
import app.calendar.TagFilter;
import app.calendar.TagGroupWithTagsItem;
import app.di2.Modules;
import app.stats.CalendarCountsStats;

import app.base.BaseController;
import app.base.Presenter;


import calendar.entries.EntryCollection;
import calendar.entries.MonthlyEntryIndex;
import calendar.entries.MonthsRequest;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.CalendarFilterResultCallback;

public class TagFilterPresenter extends BaseController implements UiNavigator {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps a key string to its current FilterOption; the keys are the message strings passed to
     * the show methods.
     */
    public final HashMap filters = new HashMap();
    /**
     * Maps the same key to the LocalDateTime it was last set or read; showConfirmation updates
     * both maps together.
     */
    public final HashMap filterTimes = new HashMap();

    @Override
    public final List<Presenter> getDependencies() {
        // Declares the data service as this controller's only dependency.
        return Collections.singletonList(getDataService());
    }

    @Override
    public final void loadMonthRange(PairConsumer<YearMonth, YearMonth> pairConsumer) {
        // The consumer receives a start and an end month, where the start is two months before the
        // end month, or the min date's month if that is earlier.
        getDataService().loadMonthRange(new MonthRangeLimiter(pairConsumer));
    }

    @Override
    public final void loadEntryFor(Context context, MonthsRequest monthsRequest, ResultListener<MonthlyEntryIndex> dispatcher) {
        // The unique ids are fetched first; FilterRequestCallback then uses them with the
        // request's filter.
        Modules.get(DataStore.class).fetchUniqueIds(new FilterRequestCallback(this, context, monthsRequest, dispatcher));
    }

    @Override
    public final void loadEntriesFor(Object constraint, ResultListener<List<EntryCollection>> listener) {
        Modules.get(DataStore.class).fetchUniqueIds(new ResultListener() {
            @Override
            public final void onResult(Object obj) {
                Set set = (Set) obj;
                ResultListener callback = listener;
                Object filter = constraint;
                // A null constraint loads all form entities; a TagGroup loads that group with its
                // tags by id; anything else is logged and handled like null.
                if (filter == null) {
                    getDataService().loadFormEntities(false, new FilteredEntriesCallback(TagFilterPresenter.this, set, callback));
                } else if (filter instanceof TagGroup) {
                    getDataService().loadEntity(TagGroupWithTags.class, ((TagGroup) filter).getId(), new TagGroupFilterCallback(TagFilterPresenter.this, set, callback));
                } else {
                    ErrorLogger.log("Unknown constraint detected. Should not happen!");
                    getDataService().loadFormEntities(false, new FilteredEntriesCallback(TagFilterPresenter.this, set, callback));
                }
            }
        });
    }

    @Override
    public final void showMessage(String message) {
        // Resets this key to an all-entries filter and then notifies observers.
        showConfirmation(message, new AllEntriesFilter());
        notifyObservers();
    }

    @Override
    public final void showConfirmation(String message, FilterOption filter) {
        // Overwrites any earlier filter for the key and records the time.
        filters.put(message, filter);
        filterTimes.put(message, LocalDateTime.now());
    }

    @Override
    public final void showNamedDialog(String message, PairConsumer<FilterOption, Boolean> callback) {
        LocalDateTime filterTime = (LocalDateTime) filterTimes.get(message);
        // The filter counts as expired when it was never stamped or the stamp is more than 60
        // whole minutes away in either direction. ChronoUnit truncates, so 60 minutes 59 seconds
        // still keeps the filter. Example: 61 minutes resets it to all entries, while 59 minutes
        // only refreshes the stamp.
        if (filterTime == null || Math.abs(ChronoUnit.MINUTES.between(LocalDateTime.now(), filterTime)) > 60L) {
            showConfirmation(message, new AllEntriesFilter());
        } else {
            filterTimes.put(message, LocalDateTime.now());
        }

        // A filter is present in either branch unless showConfirmation stored a null filter for
        // this key.
        FilterOption filter = (FilterOption) filters.get(message);
        if (filter != null) {
            Modules.get(DataStore.class).fetchUniqueIds(new SetResultHandler(this, filter, message, callback));
        } else {
            ErrorLogger.log("Filter is null. Should not happen at this point!");
        }
    }

    @Override
    public final void openScreen(CalendarFilterResultCallback callback) {
        // Counts come from an async CalendarCountsRequest, mapped for the callback by
        // ReportMapCallback.
        Modules.get(AsyncRequestPresenter.class).sendRequest(new CalendarCountsStats.CalendarCountsRequest(), new ReportMapCallback(callback));
    }

    /**
     * Puts the group item first, then one TagFilter per active tag, each carrying the group's
     * color; a group with no active tags yields only the group item.
     */
    public static EntryCollection buildTagGroupItems(TagFilterPresenter presenter, TagGroupWithTags tagGroupWithTags) {
        EntryCollection listFragmentItems = new EntryCollection();
        listFragmentItems.add(new TagGroupWithTagsItem(tagGroupWithTags));
        for (Tag tag : tagGroupWithTags.getActiveTags()) {
            listFragmentItems.add(new TagFilter(tag, tagGroupWithTags.getColor()));
        }
        return listFragmentItems;
    }

    // Resolves the filter of the request and passes it on to TagFilterDispatcher
    public static final class FilterRequestCallback implements ResultListener {
        /**
         * Holds the presenter, context, request and listener that TagFilterDispatcher reads once
         * the filter is checked.
         */
        public final TagFilterPresenter presenter;
        public final Context context;
        public final MonthsRequest request;
        public final ResultListener callback;

        FilterRequestCallback(TagFilterPresenter presenter, Context context, MonthsRequest request, ResultListener callback) {
            this.presenter = presenter;
            this.context = context;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public final void onResult(Object obj) {
            Set set = (Set) obj;
            // The request's filter is checked against the data service and the unique-id set, and
            // the result goes to a TagFilterDispatcher built with this callback.
            request.filter.checkAvailability(presenter.getDataService(), set, new TagFilterDispatcher(this));
        }
    }
}
