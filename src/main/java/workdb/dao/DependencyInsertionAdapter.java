/*
 * Binds a Dependency's two ids into the insert statement it supplies.
 */
package workdb.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.impl.model.Dependency;

public final class DependencyInsertionAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement connection, Object entity) {
        Dependency value = (Dependency) entity;
        Intrinsics.checkNotNullParameter(connection, "statement");
        Intrinsics.checkNotNullParameter(value, "entity");
        String str = value.getWorkSpecId();
        // Positions 1 and 2 follow the column order written in createQuery.
        connection.bindText(1, str);
        connection.bindText(2, value.getPrerequisiteId());
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, a row breaking a table constraint is skipped instead of failing the
        // insert.
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }
}
