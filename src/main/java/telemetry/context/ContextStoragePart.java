package telemetry.context;

import io.grpc.Context;
import io.grpc.Context.Key;
import io.grpc.PersistentHashArrayMappedTrie.Node;
import io.grpc.PersistentHashArrayMappedTrie.Leaf;
import handle.ContextHandleImpl;
import app.html.Checks;
import io.opencensus.trace.BlankSpan;
import io.opencensus.trace.Span;

/**
 * The context manager's steps as the release build had them, with the gRPC context's
 * persistent key map and storage inlined. ContextManagerDefault now hands on to the served
 * io.grpc.Context; this copy reads its trie nodes and LazyStorage, which the served
 * grpc-context keeps package-private or private, so this file stays out of the build.
 */
final class ContextStoragePart {

	@Override
	public ContextHandleImpl attachValue(ContextHandleImpl contextWrapper, Span value) {
		Context current = (Context) contextWrapper.context;
		Key<Span> key = ContextKeys.CONTEXT_KEY;
		Checks.checkNotNull(current, "context");
		Node entries = current.entries;
		// A context without entries gets a single leaf node; otherwise the value goes in under the
		// key's hash.
		Node newEntries = entries == null ? new Leaf<>(key, value) : entries.put(key.hashCode(), 0, key, value);
		Context newContext = new Context(current, newEntries);

		// Returns a new wrapper; the wrapper passed in is not modified.
		return new ContextHandleImpl(newContext);
	}

	@Override
	public Span getValue(ContextHandleImpl contextWrapper) {
		Context current = (Context) contextWrapper.context;
		Key<Span> key = ContextKeys.CONTEXT_KEY;
		Checks.checkNotNull(current, "context");
		Node entries = current.entries;
		Span contextValue = (Span) (entries == null ? null : entries.get(key.hashCode(), 0, key));

		// Never returns null: an unset value yields BlankContextValue.INSTANCE.
		if (contextValue != null) return contextValue;
		else return BlankSpan.INSTANCE;
	}

	@Override
	public ContextHandleImpl getRootContext() {
		// Uses Context.ROOT when storage has no current context.
		Context current = Context.LazyStorage.storage.current();
		Context context = current == null ? Context.ROOT : current;
		return new ContextHandleImpl(context);
	}
}
