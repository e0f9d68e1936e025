package app.data.store;

public final class IngredientDeleteAdapter extends a3.e_2 {
    /**
     * Deletes by id only. The other fields of the EntryItem play no part.
     */
    @Override
    public final void j(p7.c_2 statement, Object entity) {
        statement.g(((EntryItem) entity).id, 1);
    }

    @Override
    public final String r() {
        return "DELETE FROM `ingredients` WHERE `id` = ?";
    }

    public IngredientDeleteAdapter(int i) {
        super(i);
    }
}
