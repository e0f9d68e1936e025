/*
 * Posted task that brings an icon picker item into view. It looks up the adapter index of the
 * stored position and scrolls the layout manager there when needed.
 */
package app.listeners;

public final class PickerScrollRunnable implements Runnable {
    public final BaseIconPickerActivity host;
    public final int position;

    public PickerScrollRunnable(BaseIconPickerActivity host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void run() {
        BaseIconPickerActivity host = this.host;
        // An index of -1 leaves the list where it is.
        int adapterPosition = host.adapter.indexOfItem(position);
        // Scroll only when the item lies beyond the last visible one.
        if (-1 != adapterPosition && host.layoutManager.findLastVisibleItemPosition() < adapterPosition) {
            host.layoutManager.scrollToPosition(adapterPosition);
        }
    }
}
