package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import z7.a_2;

/**
 * Holds a RecyclerView inside a RelativeLayout root. getRoot returns the root, not the list.
 */
public final class ListRecyclerBinding implements a_2 {
    public final RelativeLayout root;
    public final RecyclerView recycler;

    public ListRecyclerBinding(
        RelativeLayout root,
        RecyclerView recycler
    ) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
