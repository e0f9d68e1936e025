package app.core2;

import android.database.Cursor;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;

import app.callback.ResultListener;
import app.query.Fetcher;

/**
 * Loads, for fetch, the weight entries between two dates. The fields hold an AppComponent, the
 * start date and the end date.
 */
public final class EventLoader implements Fetcher {

    public final Object database;
    public final Serializable eventList;
    public final Object transport;


    public EventLoader(Serializable eventList, Object database, Object transport) {
        this.database = database;
        this.eventList = eventList;
        this.transport = transport;
    }

    /**
     * Loads weight entries between the start and end dates stored in the constructor fields.
     */
    @Override
    public void fetch(ResultListener resultListener) {
        AppComponent repository = (AppComponent) this.database;

        LocalDate startDate = (LocalDate) this.eventList;
        LocalDate endDate = (LocalDate) this.transport;

        int version = AppComponent.DEFAULT_INDEX;
        repository.getDefaultRequests().getWeightEntriesInRange(startDate, endDate, resultListener);
    }
}
