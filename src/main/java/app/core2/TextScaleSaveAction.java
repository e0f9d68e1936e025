/*
 * On refresh, reports the text scale's id to the callback as a success when the id is positive.
 */
package app.core2;

import app.callback.Refreshable;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleSaveAction implements Refreshable {

    public final TextScaleWithValues textScale;
    public final GoalCreationCallback callback;


    public TextScaleSaveAction(TextScaleWithValues textScale, GoalCreationCallback callback) {
        this.textScale = textScale;
        this.callback = callback;
    }

    @Override
    public final void refresh() {
        // Any id of zero or below goes to onFailure. For example, id 0 fails and id 5 calls
        // onSuccess(5).
        if (textScale.getId() > 0) {
            callback.onSuccess(textScale.getId());
        } else {
            callback.onFailure("Text scale id is not found.");
        }
    }
}
