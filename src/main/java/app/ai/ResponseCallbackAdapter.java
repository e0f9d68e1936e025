/*
 * Bridges OkHttp's callbacks, which run on OkHttp's worker threads, to the main thread. A response
 * is posted as a ResponseDispatchTask and a transport failure as an IoErrorDispatchTask, both on
 * AiService's main handler.
 */
package app.ai;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseCallbackAdapter implements Callback {

    public final ServiceRequestCallback owner;

    public ResponseCallbackAdapter(ServiceRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        owner.owner.service.mainHandler.post(new ResponseDispatchTask(this, response));
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        owner.owner.service.mainHandler.post(new IoErrorDispatchTask(this, exception));
    }
}
