package app.ui3;

import java.util.List;

import net.dordaren.view.activities.MainActivity;
import app.stats2.StatsItem;

public final class MainListAdapter extends c8.b_2 {
    public List<StatsItem> items;

    public MainListAdapter(MainActivity activity) { super(activity); }

    /**
     * items must be assigned before the list asks for its size, otherwise this throws
     * NullPointerException.
     */
    @Override
    public final int getItemCount() { return items.size(); }
}
