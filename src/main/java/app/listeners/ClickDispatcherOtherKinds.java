package app.listeners;

import android.view.View;

import app.cards.CardViewHolder;
import app.holders.ClickableItem;

/**
 * Kind 5 of ClickDispatcher and kind 2 of ClickDispatcher2, moved here line for line: nothing in
 * the app creates them (the main screen's offer banners use listeners.ClickDispatcher), and their
 * target types (row holders of another version) are not in the tree, so this file stays out of
 * the build.
 */
final class ClickDispatcherOtherKinds implements View.OnClickListener {
    public final int type;
    public final Object target;

    ClickDispatcherOtherKinds(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (type == 5) {
                ((ClickableItem) target).listener.onItemClicked();
        } else {
                ((CardViewHolder) target).listener.onCardClick();
        }
    }
}
