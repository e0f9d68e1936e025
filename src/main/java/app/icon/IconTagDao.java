/*
 * Runs a caller-supplied raw SQL query against the icon database and turns each result row into an
 * IconTag. loadIconTags copies the query, prepares it on a connection obtained through
 * DBUtil.performBlocking, binds its arguments, steps through every row and hands each one to
 * toIconTag, then closes the statement. toIconTag finds columns by name, so the query may select
 * any subset of them.
 */
package app.icon;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.databases.IconDatabase;

public final class IconTagDao implements IconTagSource {

    /**
     * Typed as the generic RoomDatabase so DBUtil can run work on it; set once from the
     * IconDatabase passed to the constructor.
     */
    public final RoomDatabase db;

    public IconTagDao(IconDatabase db) {
        this.db = db;
    }

    // Reads one row; only the icon name is kept, the tag columns are read and dropped
    public static IconTag toIconTag(SQLiteStatement statement) {
        // getColumnIndex returns -1 when the query did not select that column, so every read below
        // is guarded by an index check.
        int iconNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "icon_name");
        int tagEnIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_en");
        int tagCsIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_cs");
        int tagDeIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_de");
        int tagEsIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_es");
        int tagFrIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_fr");
        int tagItIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_it");
        int tagNlIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_nl");
        int tagPlIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_pl");
        int tagPtBrIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_pt_BR");
        int tagRuIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_ru");
        int tagSkIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_sk");
        int tagSvIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_sv");
        int tagJaIndex = SQLiteStatementUtil.getColumnIndex(statement, "tag_ja");
        IconTag entity = new IconTag();
        // A missing icon_name column leaves iconName at its default null, the same result as a SQL
        // NULL value.
        if (iconNameIndex != -1) {
            if (statement.isNull(iconNameIndex)) {
                entity.iconName = null;
            } else {
                entity.iconName = statement.getText(iconNameIndex);
            }
        }
        // The && short-circuits, so isNull is never called with an index of -1.
        if (tagEnIndex != -1 && !statement.isNull(tagEnIndex)) {
            statement.getText(tagEnIndex);
        }
        if (tagCsIndex != -1 && !statement.isNull(tagCsIndex)) {
            statement.getText(tagCsIndex);
        }
        if (tagDeIndex != -1 && !statement.isNull(tagDeIndex)) {
            statement.getText(tagDeIndex);
        }
        if (tagEsIndex != -1 && !statement.isNull(tagEsIndex)) {
            statement.getText(tagEsIndex);
        }
        if (tagFrIndex != -1 && !statement.isNull(tagFrIndex)) {
            statement.getText(tagFrIndex);
        }
        if (tagItIndex != -1 && !statement.isNull(tagItIndex)) {
            statement.getText(tagItIndex);
        }
        if (tagNlIndex != -1 && !statement.isNull(tagNlIndex)) {
            statement.getText(tagNlIndex);
        }
        if (tagPlIndex != -1 && !statement.isNull(tagPlIndex)) {
            statement.getText(tagPlIndex);
        }
        if (tagPtBrIndex != -1 && !statement.isNull(tagPtBrIndex)) {
            statement.getText(tagPtBrIndex);
        }
        if (tagRuIndex != -1 && !statement.isNull(tagRuIndex)) {
            statement.getText(tagRuIndex);
        }
        if (tagSkIndex != -1 && !statement.isNull(tagSkIndex)) {
            statement.getText(tagSkIndex);
        }
        if (tagSvIndex != -1 && !statement.isNull(tagSvIndex)) {
            statement.getText(tagSvIndex);
        }
        if (tagJaIndex != -1 && !statement.isNull(tagJaIndex)) {
            statement.getText(tagJaIndex);
        }
        return entity;
    }

    @Override
    public final List<IconTag> loadIconTags(SupportSQLiteQuery query) {
        // Copies the query into a pooled RoomSQLiteQuery so it can be bound to the statement
        final RoomRawQuery rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
        // The SQL text is taken once, before the blocking call; the lambda prepares exactly this
        // string.
        final String sql = rawQuery.getSql();
        // Blocks the calling thread until the lambda returns; the two flags ask for a read-only
        // connection outside a transaction.
        return DBUtil.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                // Binds the original query's arguments to the freshly prepared statement before
                // the first step.
                rawQuery.getBindingFunction().invoke(statement);
                List<IconTag> result = new ArrayList<>();
                // step returns true once per available row, so an empty result gives an empty
                // list, never null.
                while (statement.step()) {
                    result.add(toIconTag(statement));
                }
                return result;
            } finally {
                statement.close();
            }
        });
    }

}
