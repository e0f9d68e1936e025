/*
 * Builds a gram-based AiMealType.Config on each provide() call, defaulting to 0 when credits are
 * enabled and 1 otherwise, with 3000 and 1 fixed.
 */
package app.store;

import app.callback.SourceProvider;

import app.dashboard.CreditsController;

import app.di2.Modules;

import app.model2.Unit;

public final class DefaultGramGoalFirst implements SourceProvider {

    @Override
    public final AiMealType.Config provide() {
        float defaultValue = Modules.get(CreditsController.class).isCreditsEnabled() ? 0f : 1f;
        return new AiMealType.Config(Unit.GRAM, defaultValue, 3000f, 1f);
    }
}
