/*
 * Room database with a single accessor for icon tag queries.
 */
package net.dordaren.data.databases;

import androidx.room.RoomDatabase;

import app.icon.IconTagSource;

public abstract class IconDatabase extends RoomDatabase {
    public abstract IconTagSource iconTagDao();
}
