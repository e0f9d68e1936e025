package camera.control;

import app.callback.ResultListener;
import core.BaseModule;
import core.DataModule;
import app.query.Fetcher;

/**
 * A role of ClearOptionsCallback that nothing in this version of the app creates: a fetcher over
 * a data module of another version (core.BaseModule, core.DataModule, and a fetch() its
 * repository does not have). Moved here line for line so that ClearOptionsCallback compiles; this
 * file stays out of the build.
 */
final class ClearOptionsCallbackOtherKinds implements Fetcher {
    public final Object target;

    ClearOptionsCallbackOtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public final void fetch(ResultListener resultListener) {
        BaseModule module = (DataModule) this.target;
        int priority = DataModule.PRIORITY;
        module.getDefaultRequests().fetch(resultListener);
    }
}
