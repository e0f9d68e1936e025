package app.core;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import collection.KeyedMap;
import launching.TaskLauncher;
import requests.Request;
import requests.RequestRegistry;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import state.EffectScope;
import workdb.dao.RelationDao;

/**
 * Library kinds that the release build had merged into MultiTaskFunction: a coroutine start
 * inside a Compose effect, a request registry's unregister step and a Room relation fetch.
 * The served libraries hold their own; nothing in the app creates these kinds, and they name
 * types that exist nowhere in the tree (EffectScope, RequestRegistry, RelationDao, KeyedMap), so
 * this file stays out of the build.
 */
final class MultiTaskFunctionLibraryKinds {

    @Override
    public final Object invoke(final Object o) {
        // The try around the switch, whose catch rethrows any throwable unchanged through
        // rethrowUnchecked, stands in MultiTaskFunction.invoke alone.
            switch (this.kind) {
                case 0: {
                    // Case 0 casts the argument to EffectScope only as a type check. Each call
                    // launches a new StartTask and returns a new StopHandle.
                    final CoroutineScope scope = (CoroutineScope)this.context;
                    final WeightGoalOpener weightGoalOpener = (WeightGoalOpener)this.target;
                    final EffectScope effectScope = (EffectScope)o;
                    final WeightGoalOpener.StartTask task = new WeightGoalOpener.StartTask(weightGoalOpener, null);
                    TaskLauncher.launch(scope, null, CoroutineStart.UNDISPATCHED, task, 1);
                    return new WeightGoalOpener.StopHandle();
                }
                case 1: {
                    final RequestRegistry registry = (RequestRegistry)this.context;
                    final Request.Handle handle = (Request.Handle)this.target;
                    // The throwable is cast but not used. Any failure, or null, unregisters the
                    // handle.
                    final Throwable error = (Throwable)o;
                    registry.unregister(handle);
                    return Unit.INSTANCE;
                }
                case 2: {
                    final RelationDao relationDao = (RelationDao)this.context;
                    final SQLiteConnection connection = (SQLiteConnection)this.target;
                    final KeyedMap map = (KeyedMap)o;
                    relationDao.fetchRelations(connection, map);
                    return Unit.INSTANCE;
                }
            }
    }
}
