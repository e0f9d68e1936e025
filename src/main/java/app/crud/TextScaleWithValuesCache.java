/*
 * Persists text scales together with their values: scale rows go through textScaleDao as
 * TextScaleEntity, and the values are delegated to the TextScaleValueCache in valueCache. Reads
 * return TextScaleBuilder objects, which are built into TextScaleWithValues. insertReturningIds
 * and update write the scales first, then stamp each value with its scale's id and pass the values
 * on. The value step therefore needs the scale ids from the first step.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;

import app.analytics.ErrorReporter;

import app.data.store.TextScaleBuilder;
import app.data.store.ListDao;
import app.data.store.TextScaleEntity;

public final class TextScaleWithValuesCache extends BaseCrud<TextScaleWithValues> {
    /**
     * Must be set before insertReturningIds or update runs, because both dereference it and
     * nothing in this class assigns it.
     */
    public TextScaleValueCache valueCache;

    @Override
    public final void replaceAll(Database db, List<TextScaleWithValues> textScalesWithValues) {
        ListDao dao = db.textScaleDao();
        ArrayList<TextScaleEntity> insertRecords = new ArrayList<>();
        if (textScalesWithValues != null) {
            for (TextScaleWithValues item : textScalesWithValues) insertRecords.add(new TextScaleEntity(item.getTextScale()));
        }
        // Only the scale part of each item is converted, and the values inside the items do not
        // reach the DAO here.
        dao.deleteByIds(insertRecords);
    }

    @Override
    public final void deleteAll(Database db) {
        // Clears both the scales and their values.
        db.textScaleDao().clear();
        db.textScaleValueDao().clear();
    }

    @Override
    public final List<TextScaleWithValues> getAll(Database db) {
        Collection<TextScaleBuilder> all = db.textScaleDao().getAllGroups();
        ArrayList<TextScaleWithValues> result = new ArrayList<>();
        if (all != null) {
            for (TextScaleBuilder entity : all) result.add(entity.build());
        }
        return result;
    }

    @Override
    public final TextScaleWithValues getById(Database db, long id) {
        TextScaleBuilder entity = db.textScaleDao().getTagGroup(id);
        // A missing row gives null.
        if (entity != null) return entity.build();
        else return null;
    }

    @Override
    public final TextScaleWithValues getByUniqueId(Database db, long uniqueId) {
        // The returned list is used directly with size(), so the DAO must not return null.
        List<TextScaleBuilder> builders = db.textScaleDao().getGroupsForTag(uniqueId);
        // With several matches, the last builder is used. The id is logged and a RuntimeException
        // is reported without being thrown. For example, three builders return the one at index 2.
        if (builders.size() > 1) {
            TextScaleWithValues textScaleWithValues = builders.get(builders.size() - 1).build();
            ErrorReporter.log("predefinedId: " + uniqueId);
            ErrorReporter.report(new RuntimeException("More than one entity found. Should not happen!"));
            return textScaleWithValues;
        } else if (builders.size() == 1) return builders.get(0).build();
        else return null;
    }

    @Override
    public final List<Long> insertReturningIds(Database db, List<TextScaleWithValues> textScalesWithValues) {
        ListDao listDao = db.textScaleDao();

        // Insert text scales
        ArrayList<TextScaleEntity> scaleRecords = new ArrayList<>();
        if (textScalesWithValues != null) {
            for (TextScaleWithValues i : textScalesWithValues) scaleRecords.add(new TextScaleEntity(i.getTextScale()));
        }
        // Scale ids are matched to the input by position, so scaleIds.get(i) belongs to
        // textScalesWithValues.get(i).
        List<Long> scaleIds = listDao.findByIds(scaleRecords);

        // Insert values
        ArrayList<TextScaleValue> valuesToInsert = new ArrayList<>();
        // The loop runs over scaleIds and indexes the input with the same i. For example, scales A
        // and B with ids 4 and 5 stamp 4 on every value of A and 5 on every value of B.
        for (int i = 0; i < scaleIds.size(); i++) {
            long scaleId = scaleIds.get(i);
            for (TextScaleValue tv : textScalesWithValues.get(i).getOrderedValues()) {
                // This changes the caller's TextScaleValue objects in place.
                tv.setTextScaleId(scaleId);
                valuesToInsert.add(tv);
            }
        }
        List<Long> valueIds = valueCache.insertReturningIds(db, valuesToInsert);

        // Returned ids are written onto the same value objects in collection order. Any values
        // beyond the returned ids keep their old id.
        for (int i = 0; i < valueIds.size(); i++) {
            valuesToInsert.get(i).setId(valueIds.get(i));
        }

        // Only scale ids are returned, and value ids are visible only through the changed objects.
        return scaleIds;
    }

    @Override
    public final void update(Database db, ArrayList textScalesWithValues) {
        ListDao dao = db.textScaleDao();

        // Update text scales
        ArrayList<TextScaleEntity> insertRecords = new ArrayList<>();
        // The cast is unchecked, so a wrong element type throws ClassCastException before
        // insertAll, and a null list throws NullPointerException.
        for (TextScaleWithValues item : (ArrayList<TextScaleWithValues>) textScalesWithValues) {
            insertRecords.add(new TextScaleEntity(item.getTextScale()));
        }
        dao.insertAll(insertRecords);

        // Update values
        ArrayList<Long> scaleIds = new ArrayList<>();
        // Ids are taken from the scales themselves, so each scale must already have its id.
        for (TextScaleWithValues item : (ArrayList<TextScaleWithValues>) textScalesWithValues) scaleIds.add(item.getTextScale().getId());

        ArrayList<TextScaleValue> valuesToStore = new ArrayList<>();
        for (int i = 0; i < scaleIds.size(); i++) {
            long scaleId = scaleIds.get(i);

            for (TextScaleValue tv : ((TextScaleWithValues) textScalesWithValues.get(i)).getOrderedValues()) {
                tv.setTextScaleId(scaleId);
                valuesToStore.add(tv);
            }
        }
        // Values are handed to valueCache.save with their scale id already set.
        valueCache.save(db, valuesToStore);
    }
}
