package app.listeners;

import app.cards.CardViewHolder;

/**
 * A kind of ActivityClickListener that nothing in this version of the app creates: it names CardViewHolder, a card holder of another version, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class ActivityClickListenerOtherKinds {
    public final Object target;

    ActivityClickListenerOtherKinds(Object target) {
        this.target = target;
    }

    public final void onClick(int kind) {
        Object obj = this.target;
        switch (kind) {
            case 2:
                ((CardViewHolder) obj).listener.onCardClicked();
                break;
        }
    }
}
