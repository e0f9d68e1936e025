package app.data.store;

public final class EntryTextUpdateAdapter extends a3.e_2 {
    public EntryTextUpdateAdapter(int i) {
        super(i);
    }

    @Override
    public final String r() {
        return "UPDATE OR ABORT `entries_to_text_fields` SET `id_entry` = ?,`id_text_field` = ?,`text` = ? WHERE `id_entry` = ? AND `id_text_field` = ?";
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        EntryTextFieldEntity entryText = (EntryTextFieldEntity) obj;
        closableResource.g(entryText.entryId, 1);
        closableResource.g(entryText.textFieldId, 2);
        String str = entryText.text;
        if (str == null) {
            closableResource.j(3);
        } else {
            closableResource.L(3, str);
        }
        closableResource.g(entryText.entryId, 4);
        closableResource.g(entryText.textFieldId, 5);
    }
}
