/*
 * Turns the rows of a cursor over stored transport events into PersistedEvent objects and appends
 * them to a shared list. Each row yields a row id, transport name, event and uptime millis, an
 * encoding name and an inline flag. An inline payload sits in the row itself; any other payload is
 * read as chunks from event_payloads and joined in sequence order. Optional columns are copied
 * only when not null, and each event is paired with its row id and the transport context.
 */
package app.core2;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.HashMap;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/**
 * Firebase data-transport event-store step that the release build had merged into EventLoader:
 * reading queued events, with their inline or chunked payloads, from a cursor. The served
 * library holds its own; nothing in the app calls it, and it reads library internals kept
 * private by the served library, so this file stays out of the build.
 */
final class TransportEventReaderPart {

    @Override
    public Object apply(Object cursorObject) {
        SQLiteEventStore db = (SQLiteEventStore) this.database;

        ArrayList eventList = (ArrayList) this.eventList;

        TransportContext transportContext = (TransportContext) this.transport;
        Cursor cursor = (Cursor) cursorObject;
        // The cursor is advanced here but never closed, so whoever passed it in still owns it.
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(0);
            // A non-zero column 7 means the payload bytes are in column 5 of this row.
            boolean isInline = cursor.getInt(7) != 0;
            com.google.android.datatransport.runtime.AutoValue_EventInternal.Builder eventBuilder = new com.google.android.datatransport.runtime.AutoValue_EventInternal.Builder();
            eventBuilder.autoMetadata = new HashMap();
            String string = cursor.getString(1);
            // A row without a transport name stops the whole read; events added for earlier rows
            // stay in the list.
            if (string == null) {
                throw new NullPointerException("Null transportName");
            } else {
                eventBuilder.transportName = string;
                eventBuilder.eventMillis = cursor.getLong(2);
                eventBuilder.uptimeMillis = cursor.getLong(3);
                String string2 = cursor.getString(4);
                if (isInline) {
                    Encoding encoding;
                    // A null column 4 falls back to SQLiteEventStore.PROTOBUF_ENCODING.
                    if (string2 == null) {
                        encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    } else {
                        encoding = new Encoding(string2);
                    }
                    eventBuilder.encodedPayload = new EncodedPayload(encoding, cursor.getBlob(5));
                } else {
                    Encoding encoding;
                    byte[] data;
                    if (string2 == null) {
                        encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                    } else {
                        encoding = new Encoding(string2);
                    }

                    // Chunks are keyed by the event's row id and ordered by sequence_num, so
                    // joining them keeps the order they were written in.
                    Cursor c = db.getDb().query("event_payloads", new String[]{"bytes"},
                            "event_id = ?", new String[]{String.valueOf(rowId)}, null, null, "sequence_num");
                    try {
                        // Join the payload chunks in sequence order
                        ArrayList<byte[]> chunks = new ArrayList<>();
                        // The lengths are summed before copying so the payload array is sized
                        // once; chunks of 3 and 2 bytes give 5 bytes, with the second chunk copied
                        // at offset 3. With no chunks the payload is empty.
                        int totalLen = 0;
                        while (c.moveToNext()) {
                            byte[] chunk = c.getBlob(0);
                            chunks.add(chunk);
                            totalLen += chunk.length;
                        }
                        byte[] payload = new byte[totalLen];
                        int pos = 0;
                        for (int i = 0; i < chunks.size(); i++) {
                            byte[] chunk = chunks.get(i);
                            System.arraycopy(chunk, 0, payload, pos, chunk.length);
                            pos += chunk.length;
                        }
                        data = payload;
                    } finally {
                        // The chunk cursor is closed even when reading a chunk throws.
                        c.close();
                    }

                    eventBuilder.encodedPayload = new EncodedPayload(encoding, data);
                }
                // Null optional columns leave the matching builder fields unset.
                if (!cursor.isNull(6)) {
                    eventBuilder.code = Integer.valueOf(cursor.getInt(6));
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
                EventInternal event = eventBuilder.build();
                eventList.add(new com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent(rowId, transportContext, event));
            }
        }
        // The outcome is the filled eventList, not the return value.
        return null;
    }
}
