package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntryTextUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public EntryTextUpdateAdapter(int i) {
        super(i);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `entries_to_text_fields` SET `id_entry` = ?,`id_text_field` = ?,`text` = ? WHERE `id_entry` = ? AND `id_text_field` = ?";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        EntryTextFieldEntity entryText = (EntryTextFieldEntity) obj;
        closableResource.g(entryText.entryId, 1);
        closableResource.g(entryText.textFieldId, 2);
        String str = entryText.text;
        if (str == null) {
            closableResource.bindNull(3);
        } else {
            closableResource.bindText(3, str);
        }
        closableResource.g(entryText.entryId, 4);
        closableResource.g(entryText.textFieldId, 5);
    }
}
