/*
 * Holds the shared gRPC Context key under which the current OpenCensus Span is stored.
 */
package telemetry.context;

import io.grpc.Context;
import io.opencensus.trace.Span;

@Deprecated
public final class ContextKeys {

	public static final Context.Key<Span> CONTEXT_KEY = Context.key("opencensus-trace-span-key");
}
