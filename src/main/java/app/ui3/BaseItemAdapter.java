/*
 * Keeps a flat list of mixed item objects and lets subclasses choose each item's view type and how
 * it is bound. getItemViewType and onBindViewHolder both look the item up by position and pass it
 * to the abstract hooks, so getViewType and bindItem see the same object for a position.
 * ChartViewHolder wraps a StatefulLayout chart card: it binds a record's request and result, then
 * picks the card's overlay from the record's attempts value.
 */
package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats2.RequestRecord;
import app.views.StatefulLayout;

import net.dordaren.R;

public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Nothing in this class calls the notify methods, so code that changes this list must notify
     * the adapter itself.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        Object item = this.items.get(position);
        return getViewType(item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Object item = this.items.get(position);
        bindItem(holder, item);
    }

    public abstract int getViewType(Object item);

    public abstract void bindItem(RecyclerView.ViewHolder holder, Object item);

    public static abstract class ChartViewHolder<TRequest extends StatsRequest, TResult extends StatsValue, TCustomCardView extends StatefulLayout> extends RecyclerView.ViewHolder
    {
        public final TCustomCardView chartView;

        public ChartViewHolder(TCustomCardView chartView, StatefulLayout.PremiumClickListener listener)
        {
            super(chartView);
            this.chartView = chartView;
            // The premium listener is attached once, for the life of the holder.
            this.chartView.setPremiumClickListener(listener);
        }

        public String getEmptyMessage()
        {
            return this.chartView.getContext().getString(R.string.empty_chart_data);
        }

        public abstract void bindData(TRequest request, TResult value);

        public final void bindState(RequestRecord<TRequest, TResult> record)
        {
            // Data is bound first in every case; an attempts value other than 0, 1 or 2 binds the
            // data but leaves the card's current overlay as it was.
            bindData(record.request, record.result);

            // 0 = data shown, 1 = no data, 2 = premium required
            int i2 = record.attempts;
            TCustomCardView chartView = this.chartView;
            if (i2 == 0)
            {
                chartView.hideAllStates();
                return;
            }

            if (1 == i2)
            {
                chartView.showNoData(getEmptyMessage(), null);
                return;
            }

            if (2 == i2)
            {
                chartView.showPremium();
            }
        }
    }
}
