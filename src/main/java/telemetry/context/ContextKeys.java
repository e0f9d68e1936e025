package telemetry.context;

import context.Context.ContextKey;
import trace.ContextValue;

@Deprecated
public final class ContextKeys {

	/**
	 * The one key that both attachValue and getValue read and write.
	 */
	public static final ContextKey<ContextValue> CONTEXT_KEY = new ContextKey<>();
}
