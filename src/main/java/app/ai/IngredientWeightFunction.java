/*
 * Key extractor returning an Ingredient's weight, the primary key of DefaultAiAnalyzer's
 * ingredient order.
 */
package app.ai;

import java.util.function.Function;

import net.dordaren.data.entities.Ingredient;

public final class IngredientWeightFunction implements Function {
    @Override
    public final Object apply(Object item) {
        return ((Ingredient) item).getWeight();
    }
}
