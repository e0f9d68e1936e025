/*
 * Writes TextScaleValue objects as TextScaleValueEntity rows through textScaleValueDao.
 * TextScaleWithValuesCache uses it to insert and save the values of each scale.
 */
package app.crud;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.TextScaleValue;

import app.data.store.ListDao;
import app.data.store.TextScaleValueEntity;

public final class TextScaleValueCache extends BaseCrud<TextScaleValue> {
    @Override
    public final void replaceAll(Database db, List<TextScaleValue> values) {
        ListDao dao = db.textScaleValueDao();
        ArrayList<TextScaleValueEntity> insertRecords = new ArrayList<>();
        // A null list is treated as empty before the records go to deleteByIds.
        if (values != null) for (TextScaleValue item : values) insertRecords.add(new TextScaleValueEntity(item));
        dao.deleteByIds(insertRecords);
    }

    @Override
    public final List<Long> insertReturningIds(Database db, List<TextScaleValue> values) {
        ListDao dao = db.textScaleValueDao();
        ArrayList<TextScaleValueEntity> insertRecords = new ArrayList<>();
        if (values != null) for (TextScaleValue item : values) insertRecords.add(new TextScaleValueEntity(item));
        // Whatever findByIds returns is passed straight back, and TextScaleWithValuesCache reads
        // it by position.
        return dao.findByIds(insertRecords);
    }

    @Override
    public final void update(Database db, ArrayList values) {
        ListDao uDao = db.textScaleValueDao();
        ArrayList<TextScaleValueEntity> updateRecords = new ArrayList<>();
        // A null list throws NullPointerException here, and an element that is not a
        // TextScaleValue throws ClassCastException before insertAll runs.
        for (java.lang.Object item : values) updateRecords.add(new TextScaleValueEntity((TextScaleValue) item));
        uDao.insertAll(updateRecords);
    }
}
