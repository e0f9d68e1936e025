/*
 * Pulls three entity lists through the typed adapters of an AppDatabaseAccess, all against the
 * same database, and returns them merged in one untyped set.
 */
package app.tasks;

import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.crud.BaseCrud;

import net.dordaren.data.Database;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads every scale and tag group of the database (source is the AppDatabaseAccess).
 */
public final class DataLoaderCallback implements Loader {
   /**
    * Held as Object and cast only in load, so a source of another type fails there with
    * ClassCastException.
    */
   public final Object source;

   public DataLoaderCallback(Object source) {
      this.source = source;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   @Override
   public Object load() {
      // Despite its name, the set holds entity objects; as a HashSet it drops equal entries and
      // keeps no order across the three kinds.
      Set idList = new HashSet();
      AppDatabaseAccess access = (AppDatabaseAccess) this.source;

      BaseCrud<TextScaleWithValues> adapter = access.getAdapter(TextScaleWithValues.class);

      Database database = access.database;
      List<TextScaleWithValues> textScales = adapter.getAll(database);
      List<TagGroupWithTags> tagGroups = access.getAdapter(TagGroupWithTags.class).getAll(database);
      List<NumberScale> numberScales = access.getAdapter(NumberScale.class).getAll(database);
      idList.addAll(textScales);
      idList.addAll(tagGroups);
      idList.addAll(numberScales);

      return idList;
   }
}
