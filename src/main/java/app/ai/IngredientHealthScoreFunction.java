/*
 * Key extractor returning an Ingredient's health score, the tie-breaker in DefaultAiAnalyzer's
 * ingredient order.
 */
package app.ai;

import java.util.function.Function;

import net.dordaren.data.entities.Ingredient;

public final class IngredientHealthScoreFunction implements Function {
    @Override
    public final Object apply(Object item) {
        return ((Ingredient) item).getHealthScore();
    }
}
