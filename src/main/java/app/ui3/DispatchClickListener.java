package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import calendar.entries.DayEntry2;

import handlers.StoreItemHandler;

import app.listeners.PinProtectedActivity;

import net.dordaren.data.entities.StoreItemWithFlag;

/**
 * mode 0 handles a calendar day tap. Any other mode saves a store item through the holder.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Object data;

    public DispatchClickListener(RecyclerView.ViewHolder holder, Object data, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CalendarAdapter.DayViewHolder holderPresenter = (CalendarAdapter.DayViewHolder) holder;
                DayEntry2 itemRunnable = ((DayEntry2) data);
                // A null listener ignores the tap. A non-null listener must also implement
                // OnDateSelectedListener, or the cast throws.
                PinProtectedActivity listener = holderPresenter.pinProtectedActivity;
                if (listener != null)
                    ((CalendarAdapter.OnDateSelectedListener) listener).onDateSelected(itemRunnable.date);
                return;
            default:
                // In this mode the holder must be a StoreItemHandler and data a StoreItemWithFlag.
                StoreItemHandler handler = (StoreItemHandler) holder;
                StoreItemWithFlag item = (StoreItemWithFlag) data;
                handler.store.save(item);
                return;
        }
    }

}
