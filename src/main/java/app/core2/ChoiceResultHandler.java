/*
 * Takes a Boolean result and starts a goals load on the data service. It passes itself and that
 * Boolean to a new GoalsLoadCallback.
 */
package app.core2;

import java.util.Set;

import app.callback.ResultListener;

public final class ChoiceResultHandler implements ResultListener {

    public final SetResultCallback owner;
    public final Set selectedIds;

    public ChoiceResultHandler(SetResultCallback owner, Set selectedIds) {
        this.owner = owner;
        this.selectedIds = selectedIds;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object result) {
        // The cast throws ClassCastException for a non-Boolean result, while null passes through.
        Boolean available = (Boolean) result;
        Navigator.getDataService().loadGoals(false, new GoalsLoadCallback(this, available));
    }
}
