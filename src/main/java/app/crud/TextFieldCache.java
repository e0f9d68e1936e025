/*
 * Converts TextField objects to and from TextFieldEntity rows through textFieldDao, overriding
 * BaseCrud's read, insert, update and delete operations. The class keeps no state, and each call
 * fetches the DAO from the Database passed in.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.TextField;

import app.data.store.ListDao;
import app.data.store.TextFieldEntity;

public final class TextFieldCache extends BaseCrud<TextField> {
    @Override
    public final void replaceAll(Database db, List<TextField> fields) {
        ListDao listDao = db.textFieldDao();
        ArrayList<TextFieldEntity> insertRecords = new ArrayList<>();
        // A null list is treated as empty, and the converted records are passed to deleteByIds.
        if (fields != null) for (TextField item : fields) insertRecords.add(new TextFieldEntity(item));
        listDao.deleteByIds(insertRecords);
    }

    @Override
    public final void deleteAll(Database db) {
        db.textFieldDao().deleteAll();
    }

    @Override
    public final List<TextField> getAll(Database db) {
        Collection<TextFieldEntity> all = db.textFieldDao().getAllFields();
        ArrayList<TextField> result = new ArrayList<>();
        // A null collection from the DAO gives an empty list, not null.
        if (all != null) {
            for (TextFieldEntity item : all) result.add(item.toTextField());
        }
        return result;
    }

    @Override
    public final TextField getById(Database db, long id) {
        TextFieldEntity entity = db.textFieldDao().getById(id);
        // getById goes through the DAO's getById, and getByUniqueId below goes through findById.
        // Both return null when no entity comes back.
        if (entity != null) return entity.toTextField();
        else return null;
    }

    @Override
    public final TextField getByUniqueId(Database db, long uniqueId) {
        TextFieldEntity entity = db.textFieldDao().findById(uniqueId);
        if (entity != null) return entity.toTextField();
        else return null;
    }

    @Override
    public final List<Long> insertReturningIds(Database db, List<TextField> fields) {
        ListDao dao = db.textFieldDao();
        ArrayList<TextFieldEntity> insertRecords = new ArrayList<>();
        if (fields != null) {
            for (TextField item : fields) {
                insertRecords.add(new TextFieldEntity(item));
            }
        }
        // Returns whatever findByIds gives, and a null input means it is called with an empty
        // list.
        return dao.findByIds(insertRecords);
    }

    @Override
    public final void update(Database db, ArrayList fields) {
        ListDao uDao = db.textFieldDao();
        ArrayList<TextFieldEntity> updateRecords = new ArrayList<>();
        // Each element of the raw list is cast to TextField, so another type throws
        // ClassCastException before insertAll runs. Unlike the methods above, a null list is not
        // skipped and throws NullPointerException.
        for (java.lang.Object item : fields) updateRecords.add(new TextFieldEntity((TextField) item));
        uDao.insertAll(updateRecords);
    }
}
