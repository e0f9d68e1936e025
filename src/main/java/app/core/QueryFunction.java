/*
 * Runs one of two fixed queries on an SQLite connection, chosen by the kind given at construction:
 * reading all tag groups into TagGroupRecord objects, or counting weight entries. Each call
 * prepares, steps and closes its own statement, and any failure is rethrown unchanged.
 */
package app.core;

import app.data.store.TagGroupRecord;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.ui.binding.UtilsHelper;

/**
 * One function object whose behaviour depends on kind: 1 lists tag
 * groups, and any other value counts weight entries.
 * Kind 0, the library's packed-offset split, is kept apart in QueryFunctionLibraryKind.
 */
public final class QueryFunction implements Function1 {
    /**
     * Fixed per instance, so one object always runs the same query.
     */
    public final int kind;

    public QueryFunction(final int i) {
        this.kind = i;
    }
    
    @Override
    public final Object invoke(final Object o) {
        try {
            switch (this.kind) {
                case 1: {
                    // Rows come back ordered by form_order; the SQL sets no tiebreak, so rows
                    // sharing a form_order may arrive in any order.
                    final SQLiteStatement statement = ((SQLiteConnection)o).prepare("SELECT * FROM tag_groups ORDER BY form_order");
                    final ArrayList<TagGroupRecord> list;
                    try {
                        // Column positions are found by name once, before the loop, so the mapping
                        // does not depend on the column order of SELECT *.
                        final int columnIndexOrThrow = UtilsHelper.getColumnIndexOrThrow(statement, "id");
                        final int columnIndexOrThrow2 = UtilsHelper.getColumnIndexOrThrow(statement, "id_predefined");
                        final int columnIndexOrThrow3 = UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
                        final int columnIndexOrThrow4 = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
                        final int columnIndexOrThrow5 = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
                        final int columnIndexOrThrow6 = UtilsHelper.getColumnIndexOrThrow(statement, "name");
                        final int columnIndexOrThrow7 = UtilsHelper.getColumnIndexOrThrow(statement, "id_color");
                        final int columnIndexOrThrow8 = UtilsHelper.getColumnIndexOrThrow(statement, "form_order");
                        final int columnIndexOrThrow9 = UtilsHelper.getColumnIndexOrThrow(statement, "type");
                        final int columnIndexOrThrow10 = UtilsHelper.getColumnIndexOrThrow(statement, "form_group");
                        list = new ArrayList<TagGroupRecord>();
                        while (statement.step()) {
                            final TagGroupRecord record = new TagGroupRecord();
                            record.id = statement.getLong(columnIndexOrThrow);
                            record.predefinedId = (int)statement.getLong(columnIndexOrThrow2);
                            record.createdAtMillis = statement.getLong(columnIndexOrThrow3);
                            record.createdAtWithOffsetMillis = statement.getLong(columnIndexOrThrow4);
                            record.offsetMillis = statement.getLong(columnIndexOrThrow5);
                            // name is the only column checked for NULL; id_predefined, id_color,
                            // form_order, type and form_group are read as longs and narrowed to
                            // int.
                            if (statement.isNull(columnIndexOrThrow6)) {
                                record.name = null;
                            }
                            else {
                                record.name = statement.getText(columnIndexOrThrow6);
                            }
                            record.color = (int)statement.getLong(columnIndexOrThrow7);
                            record.formOrder = (int)statement.getLong(columnIndexOrThrow8);
                            record.tagGroupType = (int)statement.getLong(columnIndexOrThrow9);
                            record.formGroup = (int)statement.getLong(columnIndexOrThrow10);
                            list.add(record);
                        }
                    }
                    finally {
                        // Closes the statement whether mapping finished or threw.
                        statement.close();
                    }
                    return list;
                }
                default: {
                    final SQLiteStatement statement = ((SQLiteConnection)o).prepare("SELECT COUNT(*) FROM weight_entries");
                    try {
                        // COUNT(*) yields one row, read from column 0 and narrowed to int; if step
                        // returns false the count falls back to 0. The result comes back boxed as
                        // an Integer.
                        return statement.step() ? (int)statement.getLong(0) : 0;
                    }
                    finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable error) {
            // The caught Throwable leaves as is, without a wrapper.
            throw rethrowUnchecked(error);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
