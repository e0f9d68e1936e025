/*
 * Finds a number_scales row by its id_predefined value and maps it onto a NumberScaleRow, or
 * returns null when none matches. It binds the value, finds the fourteen column positions by name,
 * steps once, copies the columns and closes the statement in finally.
 */
package app.data.store;

import functions.Transform;

public final class NumberScaleByPredefinedIdQuery implements Transform {
    /**
     * Held as a long and bound with bindLong, while the id_predefined column is read back into an
     * int field.
     */
    public final long predefinedId;

    public NumberScaleByPredefinedIdQuery(long predefinedId) {
        this.predefinedId = predefinedId;
    }

    @Override // Transform
    public final Object apply(Object obj) {
        try {
            long predefinedId = this.predefinedId;
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) obj).prepare("SELECT * FROM number_scales WHERE id_predefined =? ");
            NumberScaleRow numberScaleRow;
            try {
                // One placeholder, filled before the first step.
                statement.bindLong(1, predefinedId);
                int idColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "id");
                int predefinedIdColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "id_predefined");
                int createdAtColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
                int createdAtWithOffsetColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
                int createdAtOffsetColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
                int nameColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "name");
                int colorIdColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "id_color");
                int formOrderColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "form_order");
                int stateColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "state");
                int minimumColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "minimum");
                int maximumColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "maximum");
                int stepColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "step");
                int unitColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "unit");
                int formGroupColumn = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "form_group");
                numberScaleRow = null;
                // With no ORDER BY, when several rows share an id_predefined, the one returned is
                // whichever SQLite yields first.
                if (statement.step()) {
                    numberScaleRow = new NumberScaleRow();
                    numberScaleRow.id = statement.getLong(idColumn);
                    // The (int) cast keeps the low 32 bits of each integer column read this way.
                    numberScaleRow.predefinedId = (int) statement.getLong(predefinedIdColumn);
                    numberScaleRow.createdAt = statement.getLong(createdAtColumn);
                    numberScaleRow.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                    numberScaleRow.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                    // A NULL name or unit becomes null in the row, not the empty string the name
                    // field starts with.
                    if (statement.isNull(nameColumn)) {
                        numberScaleRow.name = null;
                    } else {
                        numberScaleRow.name = statement.getText(nameColumn);
                    }
                    numberScaleRow.colorId = (int) statement.getLong(colorIdColumn);
                    numberScaleRow.formOrder = (int) statement.getLong(formOrderColumn);
                    numberScaleRow.state = (int) statement.getLong(stateColumn);
                    numberScaleRow.minimum = (float) statement.getDouble(minimumColumn);
                    // The three REAL columns are read as doubles and narrowed to float.
                    numberScaleRow.maximum = (float) statement.getDouble(maximumColumn);
                    numberScaleRow.step = (float) statement.getDouble(stepColumn);
                    if (statement.isNull(unitColumn)) {
                        numberScaleRow.unit = null;
                    } else {
                        numberScaleRow.unit = statement.getText(unitColumn);
                    }
                    // form_group is the last column copied. When there is no row, all of the
                    // copying is skipped and the null set before the step is returned.
                    numberScaleRow.formGroup = (int) statement.getLong(formGroupColumn);
                }
            } finally {
                // The statement is closed whether or not a row was found and whether or not a read
                // threw.
                statement.close();
            }
            return numberScaleRow;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked exception leave apply, whose signature declares none,
        // without being wrapped.
        throw (T) thrown;
    }
}
