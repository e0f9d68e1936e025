/*
 * After each drag in the list ends, passes a fresh copy of the adapter's item list to the owning
 * activity as the new order.
 */
package app.listeners;

import com.woxthebox.draglistview.DragListView;

public final class DragListEndListener extends DragListView.DragListListenerAdapter {
	public final EditFormEntityActivity owner;

	public DragListEndListener(EditFormEntityActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemDragEnded(int fromPosition, int toPosition) {
		this.owner.onItemsChanged(new java.util.ArrayList(this.owner.itemAdapter.getItemList()));
	}
}
