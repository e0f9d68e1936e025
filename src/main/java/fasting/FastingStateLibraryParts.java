package fasting;

import app.core.WeightGoalOpener;

import state.StateFactory;

/**
 * Compose runtime state-object members that the release build had merged into FastingState: a
 * snapshot state created for the record and the observer binding. Only the Compose state holders
 * (app.core.ObservableState) use them, the served runtime holds its own, and they name StateFactory
 * and WeightGoalOpener, which exist nowhere in the tree, so this file stays out of the build.
 */
abstract class FastingStateLibraryParts {
	public Object data;

    public FastingStateLibraryParts() {
        data = StateFactory.create(false);
    }

	public void bindTo(WeightGoalOpener activity) {}
}
