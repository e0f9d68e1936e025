/*
 * Runs an icon search query against the icon tag database and returns the matching icon ids that
 * also appear in the given set. The database is opened on the owning repository the first time and
 * kept there, so later providers sharing that owner reuse it. toIconId turns each row into an id
 * or null, and mapNotNull drops the nulls.
 */
package app.core2;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import java.util.Set;

import app.callback.Loader;
import app.ui.binding.UtilsHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.icon.IconTag;

import net.dordaren.data.databases.IconDatabase;

public final class IconDatabaseProvider implements Loader {

    public final SupportSQLiteQuery factory;
    public final IconSearchRepositoryImpl owner;
    public final Set names;

    public IconDatabaseProvider(IconSearchRepositoryImpl owner, SupportSQLiteQuery factory, Set names) {
        this.owner = owner;
        this.factory = factory;
        this.names = names;
    }

    @Override
    public final Object load() {
        IconSearchRepositoryImpl owner = this.owner;
        // Only the first load builds the database. It is created from the bundled asset, dropped
        // and recreated by Room when no migration path exists, and gets the FTS rebuild callback.
        if (owner.iconDatabase == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(
                    owner.context,
                    IconDatabase.class,
                    "icon_database_db");
            builder.createFromAsset("icon_tags.db");
            builder.fallbackToDestructiveMigration(true);
            FtsRebuildMigration migration = new FtsRebuildMigration();
            builder.addCallback(migration);
            owner.iconDatabase = (IconDatabase) builder.build();
        }
        // Each found row names its icon ("ic_<id>_<name>"); the ids outside the searched icon set
        // are dropped.
        return UtilsHelper.mapNotNull(owner.iconDatabase.iconTagDao().loadIconTags(factory), this::toIconId);
    }

    /** The icon id the row's name carries, or null when it has none or it is not searched. */
    public final Integer toIconId(IconTag iconTag) {
        if (iconTag.iconName == null) {
            return null;
        }
        // Takes the first run of digits in the name: for ic_12_apple the id is 12. A name without
        // digits gives null, and a run too long for an int throws NumberFormatException.
        Matcher matcher = Pattern.compile("\\d+").matcher(iconTag.iconName);
        if (!matcher.find()) {
            return null;
        }
        Integer iconId = Integer.valueOf(matcher.group());
        // Ids missing from names give null, so mapNotNull drops the row.
        return names.contains(iconId) ? iconId : null;
    }
}
