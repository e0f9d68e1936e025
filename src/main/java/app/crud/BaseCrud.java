/*
 * Base class for per-entity CRUD helpers over a Database. Subclasses override the operations they
 * support. The rest fall back to defaults that report a RuntimeException through ErrorReporter and
 * return an empty list, null or zero instead of throwing. save is the one method that combines
 * operations: it splits entities into new and already-stored ones, inserts the new ones and writes
 * the returned ids back onto them, then passes the stored ones to update.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.HasId;

import app.analytics.ErrorReporter;

public abstract class BaseCrud<TEntity extends HasId> {

    /**
     * An instance with no overrides, so every call on it only reports and returns the default
     * value.
     */
    public static final BaseCrud DEFAULT = new BaseCrud() {};

    public void replaceAll(Database db, List<TEntity> entities) {
        ErrorReporter.report(new RuntimeException(getClass().getSimpleName() + " - CRUD operation not implemented!"));
    }

    public void deleteAll(Database db) {
        ErrorReporter.report(new RuntimeException(getClass().getSimpleName() + " - CRUD operation not implemented!"));
    }

    public List<TEntity> getAll(Database db) {
        ErrorReporter.report(new RuntimeException(getClass().getSimpleName() + " - CRUD operation not implemented!"));
        return Collections.emptyList();
    }

    public TEntity getById(Database db, long id) {
        ErrorReporter.report(new RuntimeException(getClass().getSimpleName() + " - CRUD operation not implemented!"));
        return null;
    }

    public TEntity getByUniqueId(Database db, long uniqueId) {
        ErrorReporter.report(new RuntimeException(getClass().getSimpleName() + " - CRUD operation not implemented!"));
        return null;
    }

    public int count(Database db) {
        ErrorReporter.report(new RuntimeException(getClass().getSimpleName() + " - CRUD operation not implemented!"));
        return 0;
    }

    public List<Long> insertReturningIds(Database db, List<TEntity> entities) {
        ErrorReporter.report(new RuntimeException(getClass().getSimpleName() + " - CRUD operation not implemented!"));
        return Collections.emptyList();
    }

    /**
     * entities must be non-null, or the loop throws. Example: [A saved, B new, C new] sends B and
     * C to insertReturningIds; a result of [10, 11] gives B id 10 and C id 11, and A goes to
     * update.
     */
    public final void save(Database db, List<TEntity> entities) {
        List<TEntity> entitiesToInsert = new ArrayList<>();
        List<TEntity> entitiesToUpdate = new ArrayList<>();

        for (TEntity entity : entities) {
            if (entity.isSavedInDb())
                entitiesToUpdate.add(entity);
            else
                entitiesToInsert.add(entity);
        }

        if (!entitiesToInsert.isEmpty()) {
            List<Long> ids = insertReturningIds(db, entitiesToInsert);
            // Ids are matched by index and the loop stops at ids.size(), so an empty result, as
            // from the default insertReturningIds, leaves every new entity without an id.
            for (int i = 0; i < ids.size(); i++) {
                entitiesToInsert.get(i).setId(ids.get(i));
            }
        }

        // The raw cast holds because entitiesToUpdate was created as an ArrayList above.
        if (!entitiesToUpdate.isEmpty())
            update(db, (ArrayList) entitiesToUpdate);
    }

    public void update(Database db, ArrayList entities) {
        ErrorReporter.report(new RuntimeException(getClass().getSimpleName() + " - CRUD operation not implemented!"));
    }
}
