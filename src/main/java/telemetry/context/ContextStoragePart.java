package telemetry.context;

import context.Context;
import context.Context.ContextKey;
import context.ContextNode;
import context.LeafNode;
import handle.ContextWrapper;
import app.html.Checks;
import trace.BlankContextValue;
import trace.ContextValue;

/**
 * The context manager's steps as the release build had them, with the gRPC context's
 * persistent key map and storage inlined. ContextManagerDefault now hands on to the served
 * io.grpc.Context; this copy reads the library's internals by their release names, so this
 * file stays out of the build.
 */
final class ContextStoragePart {

	@Override
	public ContextWrapper attachValue(ContextWrapper contextWrapper, ContextValue value) {
		Context current = (Context) contextWrapper.context;
		ContextKey<ContextValue> key = ContextKeys.CONTEXT_KEY;
		Checks.checkNotNull(current, "context");
		ContextNode entries = current.entries;
		// A context without entries gets a single leaf node; otherwise the value goes in under the
		// key's hash.
		ContextNode newEntries = entries == null ? new LeafNode<>(key, value) : entries.put(key.hashCode(), 0, key, value);
		Context newContext = new Context(current, newEntries);

		// Returns a new wrapper; the wrapper passed in is not modified.
		return new ContextWrapper(newContext);
	}

	@Override
	public ContextValue getValue(ContextWrapper contextWrapper) {
		Context current = (Context) contextWrapper.context;
		ContextKey<ContextValue> key = ContextKeys.CONTEXT_KEY;
		Checks.checkNotNull(current, "context");
		ContextNode entries = current.entries;
		ContextValue contextValue = (ContextValue) (entries == null ? null : entries.get(key.hashCode(), 0, key));

		// Never returns null: an unset value yields BlankContextValue.INSTANCE.
		if (contextValue != null) return contextValue;
		else return BlankContextValue.INSTANCE;
	}

	@Override
	public ContextWrapper getRootContext() {
		// Uses Context.ROOT when storage has no current context.
		Context current = Context.StorageHolder.storage.current();
		Context context = current == null ? Context.ROOT : current;
		return new ContextWrapper(context);
	}
}
