package app.ui4;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.ErrorReporter;
import app.store.DateTimeValue;
import app.ui3.ObjectPool;

import form.FormGroup;
import ui.binding.ContentCardBinding;

public final class ExpandableListPresenter extends BasePresenter<ContentCardBinding, ExpandableListPresenter.ListItemModel>
        implements SummaryBinding.Listener {
    public HostHolder headerMapper;
    public ObjectPool itemPresenter;
    public SummaryBinding sectionPresenter;
    public ArrayList items;

    /**
     * Pairs one header item with its photo sub-items. The list is stored as passed in, not copied.
     */
    public static final class ListItemModel {
        public final SummaryBinding.Item header;
        public final List<app.ui4.PhotoSection.PhotoModel> subItems;

        public ListItemModel(SummaryBinding.Item header, List<app.ui4.PhotoSection.PhotoModel> subItems) {
            this.header = header;
            this.subItems = subItems;
        }
    }

    /**
     * A logged weight's header opens the weight's options; every other header opens its entry,
     * as the add button does.
     */
    @Override
    public void onItemClicked(Object value) {
        if ("weight".equals(value) && this.headerMapper != null) {
            EntryActionsHandler handler = this.headerMapper.host.listener;
            handler.weightService.loadWeightEntry(handler.getDate(), new WeightEntryResultHandler(handler));
        } else {
            addEntry(value);
        }
    }

    @Override
    public void onRowSelected(Object value) {
        addEntry(value);
    }

    /**
     * Opens a new entry for the group the header names, on the day the journal shows: a meal time
     * opens that meal, a form group its form and "weight" the weight entry. The daily summary
     * header has no form of its own and only reports.
     */
    private void addEntry(Object value) {
        HostHolder holder = this.headerMapper;
        // Without the card section the tap is ignored.
        if (holder == null) {
            return;
        }
        EntryActionsHandler handler = holder.host.listener;
        LocalDate date = handler.getDate();
        if (value instanceof DateTimeValue) {
            handler.onDateClicked(date, Collections.singletonList((DateTimeValue) value));
        } else if (value instanceof FormGroup) {
            handler.scheduleEntry(date, (FormGroup) value);
        } else if ("weight".equals(value)) {
            ErrorReporter.logEvent("entries_item_weight_clicked");
            handler.weightService.loadWeightEntry(date, new WeightEntryResultListener(handler));
        } else {
            com.google.gson.internal.ErrorLogger.log("Unknown data type. Should not happen!");
        }
    }
}
