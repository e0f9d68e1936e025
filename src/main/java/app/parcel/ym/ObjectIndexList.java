/*
 * Keeps objects in a list and identifies each by its position, comparing by identity; the
 * constructor fills slot 0 with null, so the first add returns 1 and indexOf(null) returns 0.
 */
package app.parcel.ym;

import java.util.ArrayList;

public final class ObjectIndexList {

    public final static Object placeholder = new Object();

    public final ArrayList<Object> items = new ArrayList<>();

    public ObjectIndexList() {
        add(null);
    }

    public final boolean hasIndex(int index) {
        return index < items.size();
    }

    public final int indexOf(Object o) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == o) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isPlaceholder(int index) {
        return items.get(index) == placeholder;
    }


    // Adds an item to the end and returns its index
    public final int add(Object o) {
        items.add(o);
        return items.size()-1;
    }

    /**
     * Replaces the slot when index is below size, appends when it equals size, and throws
     * IndexOutOfBoundsException when larger.
     */
    public final void setAt(int index, Object o) {
        if (items.size() > index) {
            items.remove(index);
        }
        items.add(index, o);
    }

}
