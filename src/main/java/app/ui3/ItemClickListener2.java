/*
 * Sends a tap on a big suggestion card to the holder's suggestion listener, passing the
 * suggestion's goal.
 */
package app.ui3;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener
{
    public final GoalsAdapter.BigSuggestionViewHolder holder;
    public final GoalsAdapter.GoalSuggestionItem option;

    public ItemClickListener2(GoalsAdapter.BigSuggestionViewHolder holder, GoalsAdapter.GoalSuggestionItem option)
    {
        this.holder = holder;
        this.option = option;
    }

    @Override
    public final void onClick(View view)
    {
        GoalsAdapter.ItemClickListener listener = (GoalsAdapter.ItemClickListener) this.holder.suggestion;
        // Taps are dropped while the holder has no listener.
        if (listener == null) return;

        listener.onItemClicked(this.option.goal);
    }
}
