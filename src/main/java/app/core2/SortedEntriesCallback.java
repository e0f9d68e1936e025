/*
 * Merges the data source's items, the list given at construction and the loaded result into a new
 * list, sorts it by the time LocalDateTimeExtractor takes from each entry, and hands it in an
 * EntryListDump to the EntryListCallback that the data source's holder targets.
 */
package app.core2;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.callback.ResultListener;
import app.report.EntryListDump;
import app.stats.GoalAccomplishedCallback;
import app.viewmodel.CallbackHolder;

public final class SortedEntriesCallback implements ResultListener {
    public final GoalAccomplishedCallback dataSource;
    public final List entryList;

    public SortedEntriesCallback(GoalAccomplishedCallback dataSource, List list) {
        this.dataSource = dataSource;
        this.entryList = list;
    }

    @Override
    public final void onResult(Object obj) {
        List dataList = (List) obj;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((List) dataSource.items);
        arrayList.addAll(entryList);
        arrayList.addAll(dataList);
        // Collections.sort is stable, so entries with equal times keep the order items,
        // constructor list, loaded result.
        Collections.sort(arrayList, Comparator.comparing(new LocalDateTimeExtractor()));

        EntryListCallback listener = (EntryListCallback) ((CallbackHolder) dataSource.holder).target;

        EntryListDump dump = new EntryListDump(0);
        dump.entries = arrayList;
        FormatStyle style = FormatStyle.MEDIUM;
        // Dates and times are formatted in the medium style with the UK locale, whatever the
        // device locale is.
        dump.dateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(style, style).withLocale(Locale.UK);
        listener.onResult(dump);
    }
}
