/*
 * Once an entry count result arrives, starts an EntryCountTask on the AsyncTask thread pool, using
 * the callback held at the top of the request's chain.
 */
package app.core2;

import android.os.AsyncTask;

import java.util.Map;

import app.callback.ResultListener;
import app.usecases.EntryCountQuery;
import app.util2.BackgroundTasks;

public final class EntryCountCallback implements ResultListener {
    public final Map       map;
    public final EntryCountRequest request;


    public EntryCountCallback(EntryCountRequest request, Map map) {
        this.request = request;

        this.map = map;
    }

    @Override
    public final void onResult(Object obj) {
        EntryCountQuery.Result result = (EntryCountQuery.Result) obj;
        // This walk needs a particular chain shape. The source must be a ChainLink, the delegate
        // of its fourth parent must be a ChainHead, and the callback is read from that head's
        // third parent. Any other shape fails with a cast or null-pointer error.
        BackgroundTasks.executeAsyncOn(new EntryCountTask(this), ((ChainHead) ((ChainLink) this.request.chain.source).parent.parent.parent.parent.delegate).parent.parent.parent.callback, AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
