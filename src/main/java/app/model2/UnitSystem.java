/*
 * Maps stored unit-system ids 1 to 3 to constants.
 */
package app.model2;

import app.analytics.ErrorReporter;

import com.google.gson.internal.TextJoiner;

@Deprecated
public enum UnitSystem {
	US_CUSTOMARY(1),
	UK_IMPERIAL(2),
	METRIC(3);

	public final int id;

	public static UnitSystem fromId(int id) {
		UnitSystem unitSystem = null;
		for (UnitSystem currentUnitSystem : UnitSystem.values()) {
			if (id == currentUnitSystem.id) {
				unitSystem = currentUnitSystem;
				break;
			}
		}

		if (unitSystem == null) {
			// An unknown id, such as 0, is reported as a RuntimeException naming the id and
			// resolves to METRIC, so callers never get null.
			ErrorReporter.report(new RuntimeException("Non-existing unit system id - " + id));

			unitSystem = METRIC;
		}

		return unitSystem;
	}

	private UnitSystem(int id) {
		this.id = id;
	}
}
