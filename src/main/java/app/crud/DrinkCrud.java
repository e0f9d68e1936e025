/*
 * Converts Drink objects to DrinkRecord rows and back through the Database's drinkDao. It extends
 * BaseCrud as a raw type, so every override works with untyped lists and HasId results. replaceAll
 * also acts on drinkEntryDao, once per drink id. count and getByUniqueId keep BaseCrud's reporting
 * defaults.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.HasId;

import app.data.store.DrinkRecord;
import app.data.store.ListDao;

public final class DrinkCrud extends BaseCrud {
    /**
     * After the batched deleteByIds on drink rows, drinkEntryDao.deleteById is called once for
     * each drink's id.
     */
    @Override
    public final void replaceAll(Database db, List list) {
        ListDao dao = db.drinkDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (Object obj : list) {
                arrayList.add(new DrinkRecord((Drink) obj));
            }
        }
        dao.deleteByIds(arrayList);
        Iterator<Drink> it = list.iterator();
        while (it.hasNext()) {
            db.drinkEntryDao().deleteById(it.next().getId());
        }
    }

    @Override
    public final void deleteAll(Database db) {
        db.drinkDao().deleteAll();
    }

    /**
     * Records whose toDrink returns null are left out, so the result can be shorter than the DAO's
     * list.
     */
    @Override
    public final List getAll(Database db) {
        Collection<DrinkRecord> rows = db.drinkDao().getAllDrinks();
        ArrayList arrayList = new ArrayList();
        if (rows != null) {
            for (DrinkRecord drinkRecord : rows) {
                Drink drink = drinkRecord.toDrink();
                if (drink != null) {
                    arrayList.add(drink);
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns null both when no record exists for the id and when toDrink returns null.
     */
    @Override
    public final HasId getById(Database db, long id) {
        DrinkRecord record = db.drinkDao().getDrinkById(id);
        if (record != null) {
            return record.toDrink();
        }
        return null;
    }

    /**
     * Returns findByIds' result as-is; BaseCrud.save maps it onto the new drinks by position.
     */
    @Override
    public final List insertReturningIds(Database db, List list) {
        ListDao dao = db.drinkDao();
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(new DrinkRecord((Drink) it.next()));
            }
        }
        return dao.findByIds(arrayList);
    }

    /**
     * The list must be non-null; BaseCrud.save only calls this with a non-empty list.
     */
    @Override
    public final void update(Database db, ArrayList arrayList) {
        ListDao dao = db.drinkDao();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            arrayList2.add(new DrinkRecord((Drink) obj));
        }
        dao.insertAll(arrayList2);
    }
}
