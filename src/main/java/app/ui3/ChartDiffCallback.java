/*
 * Tells DiffUtil how two chart lists line up so that only changed rows are rebound.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import app.stats2.RequestRecord;

public final class ChartDiffCallback extends DiffUtil.Callback
{
    /**
     * Both lists must be assigned before the callback is handed to DiffUtil, since the size
     * methods read them directly.
     */
    public ArrayList oldItems;
    public List<Object> newItems;

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
    {
        // Runs only for pairs already matched as the same item and uses each element's own equals.
        return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
    {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);

        // Two records count as the same row when their request types are equal and their ids
        // match, for example type A with id 5 on both sides; a changed result then only triggers a
        // rebind.
        if (oldItem instanceof RequestRecord && newItem instanceof RequestRecord)
        {
            RequestRecord oldStatsData = (RequestRecord) oldItem;
            RequestRecord newStatsData = (RequestRecord) newItem;
            return oldStatsData.request.type.equals(newStatsData.request.type) && oldStatsData.id == newStatsData.id;
        }

        // Any other pair matches on exact runtime class, so a record never matches a non-record
        // and two non-record items of one class always match.
        return oldItem.getClass().equals(newItem.getClass());
    }

    @Override
    public final int getNewListSize()
    {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize()
    {
        return this.oldItems.size();
    }
}
