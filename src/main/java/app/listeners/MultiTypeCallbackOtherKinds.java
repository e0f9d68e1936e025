package app.listeners;

import app.callback.ResultListener;
import net.dordaren.data.entities.SwitchState;

/**
 * A kind of MultiTypeCallback that nothing in this version of the app creates: it names SwitchState, a switch result of another version, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class MultiTypeCallbackOtherKinds {
    public final Object delegate;

    MultiTypeCallbackOtherKinds(Object delegate) {
        this.delegate = delegate;
    }

    public final void onResult(int id, Object offerResult) {
        switch (id) {
            case 1: {
                ResultListener onResultStatusReceived = (ResultListener) delegate;
                SwitchState switchState = (SwitchState) offerResult;
                // The switch state is passed on as the text "On" or "Off". A null state throws
                // here.
                onResultStatusReceived.onResult(switchState.isOn ? "On" : "Off");
                return;
            }
        }
    }
}
