package app.stats;

import app.callback.ResultListener;
import net.dordaren.data.entities.WeightEntry;

public final class WeightEntryCallback implements ResultListener {
    public WeightEntryCallback(EntryRoutingCallback entryCallback) {
        this.parent = entryCallback;
    }

    public final EntryRoutingCallback parent;
    @Override
    public void onResult(Object obj) {
        // A missing weight entry is forwarded as null rather than 0. The parent's target takes the
        // weight.
        WeightEntry weightEntry = (WeightEntry) obj;

        ((ResultListener) parent.target)
                .onResult(weightEntry == null ? null : Float.valueOf(weightEntry.getWeight()));
    }
}
