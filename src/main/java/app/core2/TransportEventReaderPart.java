package app.core2;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.HashMap;
import la.b_2;

/**
 * Firebase data-transport event-store step that the release build had merged into EventLoader:
 * reading queued events, with their inline or chunked payloads, from a cursor. The served
 * library holds its own; nothing in the app calls it, and it reads library internals known
 * only by their release names, so this file stays out of the build.
 */
final class TransportEventReaderPart {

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
}
