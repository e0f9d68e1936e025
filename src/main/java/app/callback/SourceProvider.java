package app.callback;

import app.store.AiMealType;

/**
 * The type parameter T is not used by provide, which always yields an AiMealType.Config.
 */
public interface SourceProvider<T> {
    AiMealType.Config provide();
}
