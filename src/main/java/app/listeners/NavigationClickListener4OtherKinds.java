package app.listeners;

import app.ui4.GoalColorItem;
import app.ui4.PhotoSection;

/**
 * A kind of NavigationClickListener4 that nothing in this version of the app creates: it names a colour item whose selector knows a PhotoSection, of another version, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class NavigationClickListener4OtherKinds {
    public final Object target;

    NavigationClickListener4OtherKinds(Object target) {
        this.target = target;
    }

    public final void onClick(int kind) {
        switch (kind) {
            case 2:
                ((PhotoSection) ((GoalColorItem) target).selector.owner).editEntry();
                return;
        }
    }
}
