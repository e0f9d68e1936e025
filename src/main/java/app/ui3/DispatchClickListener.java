/*
 * Click handler for calendar day cells. In mode 0 it passes the tapped DayEntry2's date to the
 * holder's pinProtectedActivity, cast to CalendarAdapter.OnDateSelectedListener. Any other mode
 * does nothing.
 */
package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import calendar.entries.DayEntry2;


import app.listeners.PinProtectedActivity;


/**
 * mode 0 handles a calendar day tap (the store item mode is in DispatchClickListenerOtherKinds).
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
                PinProtectedActivity listener = holderPresenter.pinProtectedActivity;
                // A holder without a listener drops the tap silently. A listener that does not
                // implement OnDateSelectedListener makes the cast throw ClassCastException.
                if (listener != null)
                    ((CalendarAdapter.OnDateSelectedListener) listener).onDateSelected(itemRunnable.date);
                return;
        }
    }

}
