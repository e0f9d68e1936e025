/*
 * Click listener that selects its captured item in the owning CheckableGroup on each click, with
 * the same body as ItemClickListener2.
 */
package app.ui4;

import android.view.View;

public final class SecondaryItemClickListener implements View.OnClickListener {
    public final CheckableGroup owner;
    public final CheckableGroup.CheckableItem item;

    public SecondaryItemClickListener(CheckableGroup owner, CheckableGroup.CheckableItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        owner.select(item);
    }
}
