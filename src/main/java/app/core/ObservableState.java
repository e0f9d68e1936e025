/*
 * Holds a value in a Compose MutableState so reads and writes go through the snapshot system;
 * getData and setValue use that one state, while bindTo and reset do nothing.
 */
package app.core;

import anim.InitialValue;
import fasting.FastingState;
import snapshot.StateFactory;
import androidx.compose.runtime.MutableState;

public final class ObservableState<S> extends FastingState {

    public final MutableState state;

    public ObservableState(InitialValue initial) {
        this.state = StateFactory.mutableValueOf(initial);
        // a second state is created from the same value and discarded
        StateFactory.mutableValueOf(initial);
    }

    @Override
    public final S getData() {
        // Unchecked cast; the stored value is taken to be of type S.
        return (S) this.state.getValue();
    }

    @Override
    public final void setValue(S value) {
        this.state.setValue(value);
    }

    @Override
    public final void bindTo(WeightGoalOpener<S> weightGoalOpener) {
        
    }

    @Override
    public final void reset() {

    }
}
