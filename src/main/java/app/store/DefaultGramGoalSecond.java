/*
 * Creates a fresh gram-unit AiMealType.Config per provide() call; the default is 0 with credits
 * enabled, else 1, and 3000 and 1 never change.
 */
package app.store;

import app.callback.SourceProvider;

import app.dashboard.CreditsController;

import app.di2.Modules;

import app.model2.Unit;

public final class DefaultGramGoalSecond implements SourceProvider {

    @Override
    public final AiMealType.Config provide() {
        float defaultValue = Modules.get(CreditsController.class).isCreditsEnabled() ? 0f : 1f;
        return new AiMealType.Config(Unit.GRAM, defaultValue, 3000f, 1f);
    }
}
