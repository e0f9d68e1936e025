package app.listeners;

import app.ui3.FormCards;

/**
 * A kind of ActionClickListener that nothing in this version of the app creates: it names FormCards, a form adapter of another version, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class ActionClickListenerOtherKinds {
    public final Object target;

    ActionClickListenerOtherKinds(Object target) {
        this.target = target;
    }

    public final void onClick(int i) {
        Object obj = this.target;
        switch (i) {
            case 1:
                ((FormCards.FormCardsListener) obj).select(0);
                return;
        }
    }
}
