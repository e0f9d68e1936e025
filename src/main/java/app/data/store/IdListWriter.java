/*
 * Function1 for two write jobs chosen by mode. In mode 0, payload is an SQL string and items are
 * bound as its parameters. In any other mode, payload is a GoalWaterDaoImpl and items are passed
 * to its goalUpdateAdapter. Both branches take a SQLiteConnection and return null.
 */
package app.data.store;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class IdListWriter implements Function1 {
    /**
     * Only 0 selects the SQL branch; every other value falls through to default.
     */
    public final int mode;
    public final Object payload;
    public final ArrayList items;

    public IdListWriter(Object obj, ArrayList arrayList, int i) {
        mode = i;
        payload = obj;
        items = arrayList;
    }

    @Override
    public final Object invoke(Object conn) {
        switch (mode) {
            case 0:
                // Runs the given SQL with the ids bound in order, null ids as NULL.
                String sql = (String) payload;
                ArrayList ids = items;
                SQLiteStatement stmt = ((SQLiteConnection) conn).prepare(sql);
                try {
                    int index = 1;
                    // Parameters are numbered from 1 in list order, so items [4, null, 9] bind 4,
                    // NULL and 9 to parameters 1, 2 and 3. Each element must be a Long or null, or
                    // the cast throws.
                    for (Object item : ids) {
                        Long id = (Long) item;
                        if (id == null) {
                            stmt.bindNull(index);
                        } else {
                            stmt.bindLong(index, id.longValue());
                        }
                        index++;
                    }
                    // The statement is stepped once, so any rows it might return are not read.
                    stmt.step();
                    return null;
                } finally {
                    stmt.close();
                }
            default:
                GoalWaterDaoImpl dao = (GoalWaterDaoImpl) payload;
                SQLiteConnection connection = (SQLiteConnection) conn;
                dao.goalUpdateAdapter.handleMultiple(connection, items);
                return null;
        }
    }
}
