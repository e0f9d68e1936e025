package app.core2;

import android.database.Cursor;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;

import app.callback.ResultListener;
import la.b_2;
import app.query.Fetcher;

/**
 * The three fields serve two uses. apply reads them as a list, a va.j and an oa.j. fetch reads
 * them as an AppComponent, a start date and an end date.
 */
public final class EventLoader implements Fetcher, va.j.a_2 {

    public final Object database;
    public final Serializable eventList;
    public final Object transport;


    public EventLoader(Serializable eventList, Object database, Object transport) {
        this.database = database;
        this.eventList = eventList;
        this.transport = transport;
    }

    /**
     * Appends one event per cursor row to eventList and always returns null.
     */
    @Override
    public Object apply(Object cursorObject) {
        va.j db = (va.j) this.database;

        ArrayList eventList = (ArrayList) this.eventList;

        oa.j transportContext = (oa.j) this.transport;
        Cursor cursor = (Cursor) cursorObject;
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(0);
            // Column 7 is non-zero when the payload is stored inline in column 5.
            boolean isInline = cursor.getInt(7) != 0;
            oa.h_2.a_2 eventBuilder = new oa.h_2.a_2();
            eventBuilder.f = new HashMap();
            String string = cursor.getString(1);
            // A null column 1 throws and aborts the rest of the batch. Rows read before it remain
            // in the list.
            if (string == null) {
                throw new NullPointerException("Null transportName");
            } else {
                eventBuilder.a = string;
                eventBuilder.d = cursor.getLong(2);
                eventBuilder.e = cursor.getLong(3);
                String string2 = cursor.getString(4);
                if (isInline) {
                    b_2 encoding;
                    // A null column 4 falls back to va.j.K.
                    if (string2 == null) {
                        encoding = va.j.K;
                    } else {
                        encoding = new b_2(string2);
                    }
                    eventBuilder.c = new oa.m_2(encoding, cursor.getBlob(5));
                } else {
                    b_2 encoding;
                    byte[] data;
                    if (string2 == null) {
                        encoding = va.j.K;
                    } else {
                        encoding = new b_2(string2);
                    }

                    // A non-inline payload is rebuilt from event_payloads rows ordered by
                    // sequence_num.
                    Cursor c = db.C().query("event_payloads", new String[]{"bytes"},
                            "event_id = ?", new String[]{String.valueOf(rowId)}, null, null, "sequence_num");
                    try {
                        // Join the payload chunks in sequence order
                        ArrayList<byte[]> chunks = new ArrayList<>();
                        int totalLen = 0;
                        while (c.moveToNext()) {
                            byte[] chunk = c.getBlob(0);
                            chunks.add(chunk);
                            totalLen += chunk.length;
                        }
                        // The first pass sums the chunk lengths and the second copies them. With
                        // no chunks, the payload is an empty array.
                        byte[] payload = new byte[totalLen];
                        int pos = 0;
                        for (int i = 0; i < chunks.size(); i++) {
                            byte[] chunk = chunks.get(i);
                            System.arraycopy(chunk, 0, payload, pos, chunk.length);
                            pos += chunk.length;
                        }
                        data = payload;
                    } finally {
                        // The chunk cursor is closed even if reading fails.
                        c.close();
                    }

                    eventBuilder.c = new oa.m_2(encoding, data);
                }
                // Columns 6 and 8–11 are optional and are set only when not null.
                if (!cursor.isNull(6)) {
                    eventBuilder.b = Integer.valueOf(cursor.getInt(6));
                }
                if (!cursor.isNull(8)) {
                    eventBuilder.g = Integer.valueOf(cursor.getInt(8));
                }
                if (!cursor.isNull(9)) {
                    eventBuilder.h = cursor.getString(9);
                }
                if (!cursor.isNull(10)) {
                    eventBuilder.i = cursor.getBlob(10);
                }
                if (!cursor.isNull(11)) {
                    eventBuilder.j = cursor.getBlob(11);
                }
                oa.h_2 event = eventBuilder.b();
                eventList.add(new va.b_2(rowId, transportContext, event));
            }
        }
        return null;
    }

    /**
     * Loads entries between the start and end dates stored in the constructor fields.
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
