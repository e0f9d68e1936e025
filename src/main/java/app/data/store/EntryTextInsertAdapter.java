package app.data.store;

public final class EntryTextInsertAdapter extends a6.i_2 {
    @Override
    public final String d() {
        return "INSERT OR ABORT INTO `entries_to_text_fields` (`id_entry`,`id_text_field`,`text`) VALUES (?,?,?)";
    }

    @Override
    public final void b(p7.c_2 closableResource, Object obj) {
        // Positions 1 to 3 match the column list. A null text is bound as SQL NULL, not as a
        // string.
        EntryTextFieldEntity entryText = (EntryTextFieldEntity) obj;
        closableResource.g(entryText.entryId, 1);
        closableResource.g(entryText.textFieldId, 2);
        String str = entryText.text;
        if (str == null) {
            closableResource.j(3);
        } else {
            closableResource.L(3, str);
        }
    }
}
