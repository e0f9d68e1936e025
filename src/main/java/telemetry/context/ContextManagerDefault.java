package telemetry.context;

import handle.ContextHandleImpl;

import io.grpc.Context;
import io.opencensus.trace.BlankSpan;
import io.opencensus.trace.ContextHandle;
import io.opencensus.trace.ContextManager;
import io.opencensus.trace.Span;

import java.util.Objects;

/**
 * Fallback manager that keeps the context value under the one shared CONTEXT_KEY.
 */
public final class ContextManagerDefault implements ContextManager {

	@Override
	public ContextHandle withValue(ContextHandle contextWrapper, Span value) {
		Context current = ((ContextHandleImpl) contextWrapper).context;
		Context.Key<Span> key = ContextKeys.CONTEXT_KEY;
		Objects.requireNonNull(current, "context");
		// The new context holds the value under the key, on top of everything current holds.
		Context newContext = current.withValue(key, value);

		// Returns a new wrapper; the wrapper passed in is not modified.
		return new ContextHandleImpl(newContext);
	}

	@Override
	public Span getValue(ContextHandle contextWrapper) {
		Context current = ((ContextHandleImpl) contextWrapper).context;
		Context.Key<Span> key = ContextKeys.CONTEXT_KEY;
		Objects.requireNonNull(current, "context");
		Span contextValue = key.get(current);

		// Never returns null: an unset value yields BlankSpan.INSTANCE.
		if (contextValue != null) return contextValue;
		else return BlankSpan.INSTANCE;
	}

	@Override
	public ContextHandle currentContext() {
		// Context.current() is Context.ROOT when no context is attached.
		Context context = Context.current();
		return new ContextHandleImpl(context);
	}
}
