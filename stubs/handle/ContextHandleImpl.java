// Stand-in for OpenCensus' ContextHandleImpl (package-private in the served opencensus-api): the
// handle that carries one gRPC context for the trace context manager.
package handle;

import io.grpc.Context;
import io.opencensus.trace.ContextHandle;

public final class ContextHandleImpl implements ContextHandle {
    public final Context context;

    public ContextHandleImpl(Context context) {
        this.context = context;
    }

    /** Makes this context the current one; the handle returned is the one it replaced. */
    @Override
    public ContextHandle attach() {
        return new ContextHandleImpl(context.attach());
    }

    /** Restores the context that attach replaced. */
    @Override
    public void detach(ContextHandle previous) {
        context.detach(((ContextHandleImpl) previous).context);
    }
}
