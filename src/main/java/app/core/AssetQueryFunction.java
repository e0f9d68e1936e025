/*
 * Runs one of three fixed jobs against an SQLite connection, chosen by the kind passed to the
 * constructor: a Long check, a full read of the assets table into AssetRow objects, or clearing
 * entries_to_number_scales. Each invoke call casts its argument to what the chosen job needs, then
 * prepares, steps and closes its own statement, so calls share no state. Every failure, checked or
 * not, leaves through rethrowUnchecked unchanged.
 */
package app.core;

import app.data.store.AssetRow;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.ui.binding.UtilsHelper;

/**
 * kind 1 checks for a Long, 2 lists assets, and any other value empties
 * entries_to_number_scales.
 * Kind 0, the library's packed-size split, is kept apart in AssetQueryFunctionLibraryKind.
 */
public final class AssetQueryFunction implements Function1 {
    /**
     * Fixed at construction; selects the branch taken by every invoke call on this instance.
     */
    public final int kind;

    public AssetQueryFunction(final int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            switch (this.kind) {
                case 1: {
                    ((Long)o).longValue();
                    return Unit.INSTANCE;
                }
                case 2: {
                    final SQLiteStatement statement = ((SQLiteConnection)o).prepare("SELECT * FROM assets ORDER BY id ASC");
                    final ArrayList<AssetRow> list;
                    try {
                        // Column positions are looked up by name once, before stepping, so the row
                        // loop reads by index and does not depend on the column order of SELECT *.
                        final int columnIndexOrThrow = UtilsHelper.getColumnIndexOrThrow(statement, "id");
                        final int columnIndexOrThrow2 = UtilsHelper.getColumnIndexOrThrow(statement, "checksum");
                        final int columnIndexOrThrow3 = UtilsHelper.getColumnIndexOrThrow(statement, "type");
                        final int columnIndexOrThrow4 = UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
                        final int columnIndexOrThrow5 = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
                        final int columnIndexOrThrow6 = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
                        final int columnIndexOrThrow7 = UtilsHelper.getColumnIndexOrThrow(statement, "cloud_state");
                        final int columnIndexOrThrow8 = UtilsHelper.getColumnIndexOrThrow(statement, "device_state");
                        final int columnIndexOrThrow9 = UtilsHelper.getColumnIndexOrThrow(statement, "metadata_android");
                        list = new ArrayList<AssetRow>();
                        // Each step yields one row in ascending id order; the loop ends when step
                        // returns false, so an empty table gives an empty list, not null.
                        while (statement.step()) {
                            final AssetRow row = new AssetRow();
                            row.assetId = statement.getLong(columnIndexOrThrow);
                            // checksum and metadata are the only columns checked for NULL; the
                            // other columns are read with getLong, and type, cloud_state and
                            // device_state are narrowed to int.
                            if (statement.isNull(columnIndexOrThrow2)) {
                                row.checksum = null;
                            }
                            else {
                                row.checksum = statement.getText(columnIndexOrThrow2);
                            }
                            row.type = (int)statement.getLong(columnIndexOrThrow3);
                            row.createdAt = statement.getLong(columnIndexOrThrow4);
                            row.createdAtWithOffset = statement.getLong(columnIndexOrThrow5);
                            row.createdAtOffset = statement.getLong(columnIndexOrThrow6);
                            row.cloudState = (int)statement.getLong(columnIndexOrThrow7);
                            row.deviceState = (int)statement.getLong(columnIndexOrThrow8);
                            if (statement.isNull(columnIndexOrThrow9)) {
                                row.metadata = null;
                            }
                            else {
                                row.metadata = statement.getText(columnIndexOrThrow9);
                            }
                            list.add(row);
                        }
                    }
                    finally {
                        // Runs whether mapping succeeded or threw, so the statement is released
                        // before the list is returned or the error is rethrown.
                        statement.close();
                    }
                    return list;
                }
                default: {
                    final SQLiteStatement statement2 = ((SQLiteConnection)o).prepare("DELETE FROM entries_to_number_scales");
                    try {
                        // A single step executes the DELETE; its result is ignored and the branch
                        // returns null.
                        statement2.step();
                    }
                    finally {
                        statement2.close();
                    }
                    return null;
                }
            }
        } catch (Throwable error) {
            // The caught Throwable is rethrown as is, not wrapped, so callers see the original
            // exception type.
            throw rethrowUnchecked(error);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
