/*
 * Maps a DrinkEntry to its getTimeNonNull value; any other input type throws ClassCastException.
 */
package app.callbacks;

import java.util.function.Function;

import net.dordaren.data.entities.DrinkEntry;

public final class DrinkTimeMapper implements Function {

	@Override
	public final Object apply(Object object) {
		return ((DrinkEntry) object).getTimeNonNull();
	}
}
