package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

/**
 * Binding of one card of the stats overview list: the layout is the card itself.
 */
public final class StatsCardBinding implements ViewBinding {
    public final StatsCardView root;

    public StatsCardBinding(StatsCardView root) {
        this.root = root;
    }

    /**
     * The parent only supplies layout parameters; the list attaches the card itself.
     */
    public static StatsCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_stats_overview_card, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new StatsCardBinding((StatsCardView) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
