package app.ai;

import java.io.IOException;

import km.a0_2;

/**
 * Both outcomes are reposted to the service's main-thread handler before any callback code runs.
 */
public final class ResponseCallbackAdapter implements km.e_2 {

    public final ServiceRequestCallback owner;

    public ResponseCallbackAdapter(ServiceRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(a0_2 response) {
        owner.owner.service.mainHandler.post(new ResponseDispatchTask(this, response));
    }

    @Override
    public final void b(IOException exception) {
        owner.owner.service.mainHandler.post(new IoErrorDispatchTask(this, exception));
    }
}
