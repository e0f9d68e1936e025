/*
 * Run as a Transform on a SQLiteConnection, it maps text_scales rows into a list of
 * TextScaleBuilder, each carrying its scale and a list of values. A first pass gives each distinct
 * scale id an empty list. The dao's loadValuesForScales fills those lists on the same connection.
 * After a reset, a second pass builds one builder per row. Which rows are read depends on the
 * constructor: one filters by id_predefined, the other takes every scale by form order. The
 * statement is closed on every path.
 */
package app.data.store;

import java.util.ArrayList;

import app.ui.binding.UtilsHelper;
import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import functions.Transform;

public final class TextScalesQuery implements Transform {
    /**
     * Provides loadValuesForScales, which apply calls between its passes.
     */
    public final TextScaleValueDao dao;
    /**
     * Bound only by the filtering constructor's query. The other constructor's 0 is never used.
     */
    public final long predefinedId;
    /**
     * Only two texts are set, and apply decides whether to bind by looking for a placeholder in
     * them.
     */
    public final String sql;

    public TextScalesQuery(TextScaleValueDao textScaleValueDao, long predefinedId) {
        this.dao = textScaleValueDao;
        this.predefinedId = predefinedId;
        // This query returns every matching scale, unlike the group lookup, which keeps only its
        // first row.
        this.sql = "SELECT * FROM text_scales WHERE id_predefined =? ";
    }

    /**
     * Every text scale, in form order, each with its values.
     */
    public TextScalesQuery(TextScaleValueDao textScaleValueDao) {
        this.dao = textScaleValueDao;
        this.predefinedId = 0;
        this.sql = "SELECT * FROM text_scales ORDER BY form_order";
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        TextScaleEntity textScaleEntity;
        ArrayList arrayList;
        TextScaleValueDao textScaleValueDao = this.dao;
        long predefinedId = this.predefinedId;
        SQLiteConnection connection = (SQLiteConnection) obj;
        try {
            SQLiteStatement query = connection.prepare(this.sql);
            try {
                // Only the lookup by predefined id has a placeholder.
                if (this.sql.indexOf('?') >= 0) {
                    query.bindLong(1, predefinedId);
                }
                int idIndex = UtilsHelper.getColumnIndexOrThrow(query, "id");
                int predefinedIdIndex = UtilsHelper.getColumnIndexOrThrow(query, "id_predefined");
                int createdAtIndex = UtilsHelper.getColumnIndexOrThrow(query, "created_at");
                int createdAtWithOffsetIndex = UtilsHelper.getColumnIndexOrThrow(query, "created_at_with_offset");
                int createdAtOffsetIndex = UtilsHelper.getColumnIndexOrThrow(query, "created_at_offset");
                int nameIndex = UtilsHelper.getColumnIndexOrThrow(query, "name");
                int colorIndex = UtilsHelper.getColumnIndexOrThrow(query, "id_color");
                int formOrderIndex = UtilsHelper.getColumnIndexOrThrow(query, "form_order");
                int stateIndex = UtilsHelper.getColumnIndexOrThrow(query, "state");
                int formGroupIndex = UtilsHelper.getColumnIndexOrThrow(query, "form_group");
                // Maps each scale id to the list its values are loaded into.
                LongSparseArray longMap = new LongSparseArray();
                while (true) {
                    Long scaleKey = null;
                    if (!query.step()) {
                        break;
                    }
                    if (!query.isNull(idIndex)) {
                        scaleKey = query.getLong(idIndex);
                    }
                    // A repeated id keeps its first list, so all rows with that id later share one
                    // list object.
                    if (scaleKey != null && !longMap.containsKey(scaleKey)) {
                        longMap.put(scaleKey, new ArrayList());
                    }
                }
                // The statement has been stepped to its end. reset rewinds it and keeps the bound
                // id, so the second loop reads the same rows again.
                query.reset();
                // This must finish before the second pass, because the builders take the list
                // objects this call fills.
                textScaleValueDao.loadValuesForScales(connection, longMap);
                ArrayList arrayList2 = new ArrayList();
                while (query.step()) {
                    // The entity is null only when all ten columns are NULL. Otherwise NULLs in
                    // numeric fields read as 0, and name stays null.
                    if (!query.isNull(idIndex) || !query.isNull(predefinedIdIndex) || !query.isNull(createdAtIndex) || !query.isNull(createdAtWithOffsetIndex) || !query.isNull(createdAtOffsetIndex) || !query.isNull(nameIndex) || !query.isNull(colorIndex) || !query.isNull(formOrderIndex) || !query.isNull(stateIndex) || !query.isNull(formGroupIndex)) {
                        textScaleEntity = new TextScaleEntity();
                        textScaleEntity.scaleId = query.getLong(idIndex);
                        textScaleEntity.predefinedId = (int) query.getLong(predefinedIdIndex);
                        textScaleEntity.createdAtMillis = query.getLong(createdAtIndex);
                        textScaleEntity.createdAtWithOffset = query.getLong(createdAtWithOffsetIndex);
                        textScaleEntity.offsetMillis = query.getLong(createdAtOffsetIndex);
                        if (query.isNull(nameIndex)) {
                            textScaleEntity.name = null;
                        } else {
                            textScaleEntity.name = query.getText(nameIndex);
                        }
                        textScaleEntity.colorId = (int) query.getLong(colorIndex);
                        textScaleEntity.formOrder = (int) query.getLong(formOrderIndex);
                        textScaleEntity.state = (int) query.getLong(stateIndex);
                        textScaleEntity.formGroup = (int) query.getLong(formGroupIndex);
                    } else {
                        textScaleEntity = null;
                    }
                    Long scaleId;
                    if (query.isNull(idIndex)) {
                        scaleId = null;
                    } else {
                        scaleId = query.getLong(idIndex);
                    }
                    if (scaleId != null) {
                        // For example, for scales 4 and 9 the map starts as {4: [], 9: []}. If the
                        // loader adds values only under 4, the builder for 9 gets an empty list,
                        // not null.
                        arrayList = (ArrayList) longMap.get(scaleId.longValue());
                    } else {
                        // A row with a NULL id gets its own new empty list.
                        arrayList = new ArrayList();
                    }
                    TextScaleBuilder textScaleBuilder = new TextScaleBuilder();
                    textScaleBuilder.textScale = textScaleEntity;
                    textScaleBuilder.values = arrayList;
                    arrayList2.add(textScaleBuilder);
                }
                // Rows appear in statement order, which is form_order for the unfiltered query,
                // and the list is empty when nothing matches.
                return arrayList2;
            } finally {
                query.close();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw only ends the branch.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
