/*
 * Pairs a RelativeLayout root with a RecyclerView, both set once by the constructor. getRoot
 * returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListRecyclerBinding implements ViewBinding {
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
