package telemetry.context;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.html.Reflection;
import trace.ContextManager;

/**
 * Holds the single ContextManager the process uses, chosen once when this class initializes.
 */
public final class ContextManagerHolder {
	public static final Logger logger = Logger.getLogger(ContextManagerHolder.class.getName());

	public static final ContextManager contextManager = getContextManager();

	private static ContextManager getContextManager() {
		ClassLoader classLoader = ContextManager.class.getClassLoader();
		ContextManager contextManager;
		// Loads the OpenTelemetry shim by name, running its static initializers, and falls back to
		// the default manager only when that class is absent.
		try {
			contextManager = (ContextManager) Reflection.cast(
					Class.forName("io.opentelemetry.opencensusshim.OpenTelemetryContextManager", true, classLoader),
					ContextManager.class);
		} catch (ClassNotFoundException cnf) {
			logger.log(Level.FINE, "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.", cnf);
			contextManager = new ContextManagerDefault();
		}

		return contextManager;
	}
}
