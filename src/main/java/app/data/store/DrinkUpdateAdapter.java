package app.data.store;

public final class DrinkUpdateAdapter extends a3.e_2 {
    /**
     * Placeholder order must match the SET list in r(): positions 1 to 13 follow the columns in
     * order, and 14 repeats the id for the WHERE clause. Changing either side means changing both.
     */
    @Override
    public final void j(p7.c_2 statement, Object entity) {
        DrinkRecord drink = (DrinkRecord) entity;
        statement.g(drink.id, 1);
        statement.g(drink.createdAt, 2);
        statement.g(drink.createdAtWithOffset, 3);
        statement.g(drink.createdAtOffset, 4);
        statement.g(drink.predefinedDrinkId, 5);
        String name = drink.databaseName;
        if (name == null) {
            statement.j(6);
        } else {
            statement.L(6, name);
        }
        String iconName = drink.iconName;
        if (iconName == null) {
            statement.j(7);
        } else {
            statement.L(7, iconName);
        }
        String colorCode = drink.colorCode;
        if (colorCode == null) {
            statement.j(8);
        } else {
            statement.L(8, colorCode);
        }
        statement.e(9, drink.maxVolume);
        statement.e(10, drink.hydration);
        // The boolean is stored as 1 for visible and 0 otherwise.
        statement.g((long) (drink.visible ? 1 : 0), 11);
        statement.g(drink.formOrder, 12);
        statement.e(13, drink.caloriesPerLiter);
        statement.g(drink.id, 14);
    }

    @Override
    public final String r() {
        // With OR ABORT, a constraint conflict aborts this statement instead of replacing rows.
        return "UPDATE OR ABORT `drinks` SET `id` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`id_predefined_drink` = ?,`name` = ?,`icon_name` = ?,`color_code` = ?,`max_volume` = ?,`hydration` = ?,`is_visible` = ?,`form_order` = ?,`calories_per_liter` = ? WHERE `id` = ?";
    }

    public DrinkUpdateAdapter(int i) {
        super(i);
    }
}
