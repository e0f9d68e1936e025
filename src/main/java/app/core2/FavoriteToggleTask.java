package app.core2;

import app.callback.Action;

/**
 * Marks the entry with the given id as a favorite, or clears the mark.
 */
public final class FavoriteToggleTask implements Action {
    public final AppDatabaseAccess owner;
    public final long entryId;
    public final boolean isFavorite;

    public FavoriteToggleTask(AppDatabaseAccess appDatabaseAccess, long entryId, boolean isFavorite) {
        this.owner = appDatabaseAccess;
        this.entryId = entryId;
        this.isFavorite = isFavorite;
    }

    @Override
    public final void execute() {
        this.owner.database.dayEntryDao().setEntryFlag(this.isFavorite, this.entryId);
    }
}
