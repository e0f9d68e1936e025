/*
 * Updates an entries_to_text_fields row found by its composite key of entry id and text-field id,
 * rewriting all three columns from a DrinkRecord2.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntryTextUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public EntryTextUpdateAdapter(int i) {
        super();
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `entries_to_text_fields` SET `id_entry` = ?,`id_text_field` = ?,`text` = ? WHERE `id_entry` = ? AND `id_text_field` = ?";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        DrinkRecord2 entryText = (DrinkRecord2) obj;
        closableResource.bindLong(1, entryText.entryId);
        closableResource.bindLong(2, entryText.textFieldId);
        String str = entryText.text;
        if (str == null) {
            closableResource.bindNull(3);
        } else {
            closableResource.bindText(3, str);
        }
        // Parameters 4 and 5 reuse the same two ids for the WHERE clause, so the key columns are
        // rewritten with their own values and only the text actually changes.
        closableResource.bindLong(4, entryText.entryId);
        closableResource.bindLong(5, entryText.textFieldId);
    }
}
