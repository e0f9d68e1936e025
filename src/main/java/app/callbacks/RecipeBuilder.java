/*
 * Last step of a nested scale-selection chain. It receives a scale value, then builds a
 * MealAnalysis from the dish name and ingredients stored in the StoreCardViewHolder, the positions
 * and scale indexes of the enclosing NumberScaleCallback, ProteinScaleListener and
 * FatsScaleListener, and its own position. The result goes to the NameCallback taken from that
 * holder.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback.PairConsumer;
import ai.MealAnalysis;

import net.dordaren.data.entities.Ingredient;
import net.dordaren.data.entities.NumberScaleValue;

public final class RecipeBuilder implements PairConsumer {

    public RecipeBuilder(FatsScaleListener owner, int recipeId) {
        this.owner = owner;
        this.position = recipeId;
    }

    public final FatsScaleListener owner;
    public final int position;

    @Override
    public final void accept(Object object, Object rating) {
        NumberScaleValue value = (NumberScaleValue) object;
        Integer ratingValue = (Integer) rating;
        FatsScaleListener fatsListener = this.owner;
        ProteinScaleListener proteinListener = fatsListener.parent;
        int scaleValue;
        // A missing value counts as 0. Otherwise it is rounded, so 3.6 becomes 4.
        if (value == null) {
            scaleValue = 0;
        } else {
            scaleValue = Math.round(value.getValue().floatValue());
        }

        // Ingredients are added in the stored order, one analysis per ingredient.
        ArrayList allIngredients = new ArrayList();
        NumberScaleCallback numberScaleCallback = proteinListener.parent;
        // Ingredients, name and callback all come from the StoreCardViewHolder above. Its second
        // element must be a TextFieldCallback or this cast throws.
        TextFieldCallback textField = (TextFieldCallback) numberScaleCallback.holder.second;
        List<Ingredient> ingredients = (List<Ingredient>) textField.second;
        Iterator<Ingredient> iterator = ingredients.iterator();
        while (iterator.hasNext()) {
            Ingredient ingredient = iterator.next();

            // Weight is multiplied by 1000 and truncated to int, so 0.25 becomes 250 and 0.1234
            // becomes 123.
            allIngredients.add(new MealAnalysis.IngredientAnalysis(
                    ingredient.getName(),
                    (int) (ingredient.getWeight() * 1000.0F),
                    ingredient.getHealthScore(),
                    ingredient.getCalories(),
                    ingredient.getCarbs(),
                    ingredient.getProteins(),
                    ingredient.getFats()));
        }

        StoreCardViewHolder store = numberScaleCallback.holder;
        NameCallback nameCallback = ((TextFieldCallback) store.second).third;
        String name = (String) store.first;
        MealAnalysis analysisBuilder = new MealAnalysis(name,
                numberScaleCallback.position,
                proteinListener.scaleIndex,
                fatsListener.scaleIndex,
                this.position,
                scaleValue,
                allIngredients);
        // The finished analysis is the only output, delivered to the NameCallback.
        nameCallback.onResult(analysisBuilder);
    }
}
