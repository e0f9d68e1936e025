/*
 * Mutable holder pairing a name, a PhotoState and a MealAnalysis, filled field by field or through
 * the three-argument constructor.
 */
package ai;

import app.photo.PhotoState;

public final class AiAnalysisResult {
	public MealAnalysis analysis;
	public PhotoState ingredient;
	public String name;

	public AiAnalysisResult() {
	}

	public AiAnalysisResult(String name, PhotoState photoState, MealAnalysis mealAnalysis) {
		this.name = name;
		this.ingredient = photoState;
		this.analysis = mealAnalysis;
	}
}
