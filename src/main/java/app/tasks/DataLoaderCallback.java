package app.tasks;

import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.crud.BaseCrud;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import net.dordaren.data.Database;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;

import app.analytics.i_2;


import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One class with two roles: load casts source to AppDatabaseAccess, a casts it to i_2. Using the
 * wrong role throws ClassCastException.
 */
public final class DataLoaderCallback implements OnCompleteListener, Loader {
   public final Object source;

   public DataLoaderCallback(Object source) {
      this.source = source;
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   @Override
   public Object load() {
      // Equal entries across the three lists collapse to one, and order is not kept.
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

   @SuppressWarnings({"unchecked", "rawtypes"})
   @Override
   public void onComplete(Task result) {
      i_2 continuation = (i_2) this.source;
      // Failure is checked before cancellation; a cancelled task resumes with r(null), a
      // successful one passes its result to g.
      Exception exception = result.getException();
      if (exception == null) {
         if (result.isCanceled()) {
            continuation.r(null);
         } else {
            continuation.g(result.getResult());
         }
      } else {
         continuation.g(ResultKt.createFailure(exception));
      }
   }
}
