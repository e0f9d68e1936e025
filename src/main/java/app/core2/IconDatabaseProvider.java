package app.core2;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import java.util.Set;

import app.callback.Loader;
import app.ui.binding.UtilsHelper;
import app.ui3.ResultMapper;

import net.dordaren.data.databases.IconDatabase;

public final class IconDatabaseProvider implements Loader {

    public final q7.a_2 factory;
    public final IconSearchRepositoryImpl owner;
    public final Set names;

    public IconDatabaseProvider(IconSearchRepositoryImpl owner, q7.a_2 factory, Set names) {
        this.owner = owner;
        this.factory = factory;
        this.names = names;
    }

    @Override
    public final Object load() {
        IconSearchRepositoryImpl owner = this.owner;
        // The database is built on the first call and cached on the owner. Later calls reuse it
        // and only run the lookup.
        if (owner.iconDatabase == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(
                    owner.context,
                    IconDatabase.class,
                    "icon_database_db");
            builder.s = "icon_tags.db";
            builder.p_3 = false;
            builder.q = true;
            // The migration is registered before build(), so it is part of the database that is
            // opened.
            FtsRebuildMigration migration = new FtsRebuildMigration();
            builder.d.add(migration);
            owner.iconDatabase = (IconDatabase) builder.build();
        }
        return UtilsHelper.mapNotNull(owner.iconDatabase.iconTagDao().findAll(factory), new ResultMapper(2, this, names));
    }
}
