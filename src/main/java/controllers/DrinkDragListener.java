package controllers;

import com.woxthebox.draglistview.DragListView;

import java.util.HashMap;

import app.ui4.ItemBinder;

/**
 * After a drag, numbers the drinks in their new order from 1 (the other rows are skipped) and
 * hands the drink id to order map to the row listener, which saves the drinks whose order changed.
 */
public final class DrinkDragListener extends DragListView.DragListListenerAdapter {
    public final DrinkListController controller;

    public DrinkDragListener(DrinkListController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemDragEnded(int fromPosition, int toPosition) {
        // A drink dropped where it was picked up changes no order.
        if (fromPosition == toPosition) {
            return;
        }
        HashMap<Long, Integer> orders = new HashMap<>();
        int order = 1;
        for (Object item : controller.adapter.getItemList()) {
            if (item instanceof ItemBinder.ItemData) {
                orders.put(((ItemBinder.ItemData) item).itemId, order);
                order++;
            }
        }
        controller.listener.onDrinksReordered(orders);
    }
}
