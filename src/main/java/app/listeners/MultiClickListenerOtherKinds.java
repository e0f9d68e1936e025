package app.listeners;

import app.rows.ActionRow;

/**
 * A kind of MultiClickListener that nothing in this version of the app creates: it names ActionRow, a row of another version, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class MultiClickListenerOtherKinds {
    public final Object target;

    MultiClickListenerOtherKinds(Object target) {
        this.target = target;
    }

    public final void onClick(int kind) {
        Object obj = this.target;
        switch (kind) {
			case 3:
				((ActionRow) obj).callback.onActionClicked();
				return;
        }
    }
}
