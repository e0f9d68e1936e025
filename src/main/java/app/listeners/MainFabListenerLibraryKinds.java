package app.listeners;

import java.util.Map;
import factory.RequestFactory;
import factory.RequestSource;
import record.RecordListener;
import record.RecordProcessor;
import request.Request;
import request.RequestWrapper;

/**
 * Library callbacks that the release build had merged into MainFabListener: an analytics upload
 * record listener and a request factory wrapper. The served libraries hold their own, with these
 * types only by their release names; nothing in the app creates these, and they name
 * RequestFactory, RecordListener, Request and others, which exist nowhere in the tree, so this
 * file stays out of the build.
 */
final class MainFabListenerLibraryKinds implements RequestFactory, RecordListener {
    public final Object owner;

    MainFabListenerLibraryKinds(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onRecord(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((RecordProcessor) this.owner).processRecord(str, i, th, bArr, map);
    }

    @Override
    public Object createRequest() {
        Object request = ((RequestSource) this.owner).createRequest();
        return new RequestWrapper((Request) request);
    }

}
