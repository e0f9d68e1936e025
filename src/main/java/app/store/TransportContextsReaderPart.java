package app.store;

import android.database.Cursor;
import android.util.Base64;
import java.util.ArrayList;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Firebase data-transport event-store step that the release build had merged into
 * EatWithItem: reading the stored transport contexts (backend name, priority and extras)
 * from a cursor. The served library holds its own; nothing in the app calls it, and it reads
 * library internals kept private by the served library, so this file stays out of the build.
 */
final class TransportContextsReaderPart {

    @Override
    public Object apply(Object input) {
        // Reads every row after the cursor's current position; the cursor is not closed here.
        Cursor cursor = (Cursor) input;
        ArrayList<TransportContext> tags = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Columns 1 to 3 hold name, type and icon; column 0 is not read.
            String tagName = cursor.getString(1);

            // A null name aborts the whole read, so no partial list is returned.
            if (tagName == null) {
                throw new NullPointerException("Null backendName");
            }

            int tagTypeFromDB = cursor.getInt(2);
            Priority tagType = PriorityMapping.valueOf(tagTypeFromDB);

            String customIconStr = cursor.getString(3);

            byte[] customIcon = null;
            // A null icon column leaves the icon null. Otherwise it is Base64-decoded, and
            // malformed input throws IllegalArgumentException.
            if (!(customIconStr == null)) {
                customIcon = Base64.decode(customIconStr, Base64.DEFAULT);
            }

            TransportContext backendTag = new AutoValue_TransportContext(tagName, customIcon, tagType);
            tags.add(backendTag);
        }
        return tags;
    }
}
