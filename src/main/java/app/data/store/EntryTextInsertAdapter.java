/*
 * Inserts one row linking an entry to a text field along with its text. bind fills the three
 * placeholders from a DrinkRecord2's two ids and text, and a null text is stored as SQL NULL.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class EntryTextInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `entries_to_text_fields` (`id_entry`,`id_text_field`,`text`) VALUES (?,?,?)";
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
    }
}
