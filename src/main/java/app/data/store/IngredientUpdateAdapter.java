package app.data.store;

public final class IngredientUpdateAdapter extends a3.e_2 {
    /**
     * Positions 1 to 9 follow the SET list in r(), and position 10 repeats id for the WHERE
     * clause. Changing either side means changing both.
     */
    @Override
    public final void j(p7.c_2 statement, Object entity) {
        EntryItem data = (EntryItem) entity;
        statement.g(data.id, 1);
        statement.g(data.entryId, 2);
        String name = data.name;
        // A null name takes its own branch.
        if (name == null) {
            statement.j(3);
        } else {
            statement.L(3, name);
        }
        statement.e(4, data.amount);
        statement.g(data.kind, 5);
        statement.g(data.position, 6);
        statement.g(data.orderIndex, 7);
        statement.g(data.flags, 8);
        statement.g(data.state, 9);
        statement.g(data.id, 10);
    }

    @Override
    public final String r() {
        return "UPDATE OR ABORT `ingredients` SET `id` = ?,`id_entry` = ?,`name` = ?,`weight` = ?,`carbs` = ?,`fats` = ?,`proteins` = ?,`calories` = ?,`health_score` = ? WHERE `id` = ?";
    }

    public IngredientUpdateAdapter(int i) {
        super(i);
    }
}
