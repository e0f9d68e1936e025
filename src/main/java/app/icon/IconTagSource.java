/*
 * Read-only source of icon tags produced by an arbitrary SQLite query.
 */
package app.icon;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface IconTagSource {

    List<IconTag> loadIconTags(SupportSQLiteQuery query);

}
