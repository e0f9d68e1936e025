package app.core2;

import app.callback.ResultListener;

import java.util.Map;

public final class MapResultCallback2 implements ResultListener {
    public final HomeScreenBinding binding;

    public MapResultCallback2(HomeScreenBinding homeScreenBinding) {
        this.binding = homeScreenBinding;
    }

    @Override
    public final void onResult(Object obj) {
        // Merges into the parent's accumulated target first, then sends that target on, not the
        // incoming map.
        MonthMergeCallback.mergeMonthSets(this.binding.source.parent.target, (Map) obj);
        this.binding.source.parent.callback.onResult(this.binding.source.parent.target);
    }
}
