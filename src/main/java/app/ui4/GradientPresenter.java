/*
 * Presenter for an AI description row whose state is a text plus an enabled flag, and states are
 * compared by value.
 */
package app.ui4;

import java.util.Objects;

import app.listeners.MultiCallbackListener;
import bindings.AiDescriptionBinding;

public final class GradientPresenter extends BasePresenter<AiDescriptionBinding, GradientPresenter.GradientState> {
    public MultiCallbackListener gradientColors;

    public static final class GradientState {
        /**
         * Because equals compares by value, any state with null text and enabled false equals
         * EMPTY, not only this instance.
         */
        public static final GradientState EMPTY = new GradientState(null, false);
        public final String text;
        public final boolean enabled;

        public GradientState(String str, boolean z) {
            this.text = str;
            this.enabled = z;
        }

        /**
         * Two states are equal when the flags match and the texts are equal, null matching null.
         * hashCode hashes the same two fields, so equal states always share a hash.
         */
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof GradientState) && this.enabled == ((GradientState) obj).enabled && Objects.equals(this.text, ((GradientState) obj).text);
            }
            return true;
        }

        public final int hashCode() {
            return Objects.hash(this.text, Boolean.valueOf(this.enabled));
        }
    }
}
