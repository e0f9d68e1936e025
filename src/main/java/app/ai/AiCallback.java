package app.ai;

import ai.MealAnalysis;
import ai.NutritionRecord;

import app.callbacks.AiAnalysisFinishedHandler;
import app.callbacks.AiErrorReporter;
import app.dashboard.MacrosSource;
import app.di2.Modules;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.Ingredient;
import net.dordaren.data.exceptions.AiException;

/**
 * Receives the server's answer to one analysis on the main thread. Either way the simulated
 * progress stops; an analysis is turned into a NutritionRecord and its macros applied to the form,
 * an error goes to the reporter.
 */
public final class AiCallback {

    public final AnalysisResultHandler owner;

    public AiCallback(AnalysisResultHandler owner) {
        this.owner = owner;
    }

    /**
     * Ingredients come in grams and are kept in kilograms, heaviest (then healthiest) first.
     */
    public final void onSuccess(MealAnalysis analysis) {
        // The handler belongs to this analysis alone, so this removes only its progress ticker.
        owner.handler.removeCallbacksAndMessages(null);
        List<Ingredient> ingredients = new ArrayList<>();
        List<MealAnalysis.IngredientAnalysis> allIngredients = analysis.getAllIngredients();
        if (allIngredients != null) {
            for (MealAnalysis.IngredientAnalysis item : allIngredients) {
                ingredients.add(new Ingredient(item.getName(), item.getWeight() / 1000.0F, item.getHealthScore(),
                        item.getCarbs(), item.getFats(), item.getProteins(), item.getCalories()));
            }
        }
        ingredients.sort(DefaultAiAnalyzer.ingredientOrder);
        NutritionRecord record = new NutritionRecord(analysis.getName(), analysis.getCalories(), analysis.getCarbs(),
                analysis.getProteins(), analysis.getFats(), ingredients, analysis.getHealthScore());
        AiErrorReporter reporter = owner.callback;
        Modules.get(MacrosSource.class).calculateMacros(record, reporter.request.scale,
                new AiAnalysisFinishedHandler(reporter, record));
    }

    public final void onError(AiException error) {
        owner.handler.removeCallbacksAndMessages(null);
        owner.callback.onError(error);
    }
}
