/*
 * Merges the received month map into the shared monthSets of the binding's owner's parent, then
 * passes that same merged set to the parent's callback.
 */
package app.core2;

import app.callback.ResultListener;

import java.util.Map;

public final class MapResultCallback2 implements ResultListener {
    public final FlagCheckCallback binding;

    public MapResultCallback2(FlagCheckCallback homeScreenBinding) {
        this.binding = homeScreenBinding;
    }

    @Override
    public final void onResult(Object obj) {
        MonthMergeCallback.mergeMonthSets(this.binding.owner.parent.monthSets, (Map) obj);
        this.binding.owner.parent.callback.onResult(this.binding.owner.parent.monthSets);
    }
}
