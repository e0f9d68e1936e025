/*
 * Loads one entity by id: load takes the adapter that the database access holds for the stored
 * type, then reads the entity with entityId from the access's database field.
 */
package app.core2;

import app.callback.Loader;

public final class QueryCallable implements Loader
{
    public final AppDatabaseAccess database;
    public final Class type;
    public final long entityId;

    public QueryCallable(AppDatabaseAccess database, Class type, long entityId)
    {
        this.database = database;
        this.type = type;
        this.entityId = entityId;
    }

    @Override
    public final Object load()
    {
        AppDatabaseAccess database = this.database;
        return database.getAdapter(this.type).getById(database.database, this.entityId);
    }
}
