/*
 * Chooses one ContextManager while the class initializes and publishes it as a static field. It
 * loads the OpenTelemetry shim by reflection through ContextManager's class loader. If that class
 * is absent, it logs at FINE and falls back to ContextManagerDefault. If the class is present but
 * cannot be constructed, it throws ServiceConfigurationError.
 */
package telemetry.context;

import java.util.logging.Level;
import java.util.logging.Logger;

import io.opencensus.trace.ContextManager;

import java.util.ServiceConfigurationError;

public final class ContextManagerHolder {
	public static final Logger logger = Logger.getLogger(ContextManagerHolder.class.getName());

	/**
	 * Must stay below logger, because static fields initialize in text order and getContextManager
	 * may log.
	 */
	public static final ContextManager contextManager = getContextManager();

	private static ContextManager getContextManager() {
		ClassLoader classLoader = ContextManager.class.getClassLoader();
		ContextManager contextManager;
		try {
			contextManager = Class.forName("io.opentelemetry.opencensusshim.OpenTelemetryContextManager", true, classLoader)
					.asSubclass(ContextManager.class).getConstructor().newInstance();
		} catch (ClassNotFoundException cnf) {
			logger.log(Level.FINE, "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.", cnf);
			contextManager = new ContextManagerDefault();
		} catch (ReflectiveOperationException | ClassCastException e) {
			// The shim is there but cannot be made: that is a broken setup, not a fallback case.
			throw new ServiceConfigurationError("Provider io.opentelemetry.opencensusshim.OpenTelemetryContextManager could not be instantiated.", e);
		}

		return contextManager;
	}
}
