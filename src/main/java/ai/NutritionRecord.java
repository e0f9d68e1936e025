/*
 * Immutable nutrition record with a name, integer calorie and macronutrient totals, an ingredient
 * list and a health score boxed as Integer, so it can be null apart from zero.
 */
package ai;

import java.util.Collections;
import java.util.List;

import net.dordaren.data.entities.Ingredient;

public final class NutritionRecord {
	public final Integer healthScore;
	public final List<Ingredient> ingredients;
	public final String name;
	public final int calories;
	public final int carbs;
	public final int proteins;
	public final int fats;

	static {
		// Builds one default record when the class is loaded and throws the result away.
		new NutritionRecord();
	}

	public NutritionRecord() {
		// Defaults are a null name and null score, zero for every total, and the shared immutable
		// empty list.
		this(null, 0, 0, 0, 0, Collections.EMPTY_LIST, null);
	}

	public NutritionRecord(String name, int calories, int carbs, int proteins, int fats, List<Ingredient> ingredients, Integer healthScore) {
		this.name = name;
		this.calories = calories;
		this.carbs = carbs;
		this.proteins = proteins;
		this.fats = fats;
		this.ingredients = ingredients;
		this.healthScore = healthScore;
	}
}
