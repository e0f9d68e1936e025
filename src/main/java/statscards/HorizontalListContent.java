/*
 * Builds a card body with a horizontally scrolling list of month completions. createContent
 * inflates a chip layout and gives its RecyclerView a horizontal layout manager and the
 * MonthCompletionAdapter from adapter. It then passes that adapter the state's counts per month.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.ChipBinding2;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.WeightTrendLoader;
import app.ui3.MonthCompletionAdapter;

import net.dordaren.view.custom_views.StatsCardView;

public final class HorizontalListContent extends StatsDetailCardRenderer {
    public MonthCompletionAdapter adapter;

    @Override
    public final View createContent(ViewGroup viewGroup, StatsRequest statsRequest, StatsValue statsValue) {
        WeightTrendLoader.WeightTrendKey weightTrendKey = (WeightTrendLoader.WeightTrendKey) statsRequest;
        WeightTrendLoader.WeightTrendState weightTrendState = (WeightTrendLoader.WeightTrendState) statsValue;
        ChipBinding2 inflate = ChipBinding2.inflate(this.inflater, viewGroup);
        RecyclerView recyclerView = (RecyclerView) inflate.content;
        // 0 is LinearLayoutManager.HORIZONTAL; false means items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        MonthCompletionAdapter monthCompletionAdapter = this.adapter;
        recyclerView.setAdapter(monthCompletionAdapter);
        // Completions are set after the adapter is attached; if the adapter field was never
        // assigned, this call throws.
        monthCompletionAdapter.setCompletions(weightTrendState.countsByMonth);
        // The chip layout's root, a LinearLayout, is what the card shows.
        return (LinearLayout) inflate.rootView;
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    public HorizontalListContent(StatsCardView statsCardView) {
        super(statsCardView);
    }
}
