/*
 * Click handler for one icon cell. It passes the icon value it was built with to the holder's
 * clickListener, so each click reports the icon bound to that cell.
 */
package app.ui3;

import android.view.View;

public final class IconClickListener implements View.OnClickListener {
    public final IconListAdapter.IconViewHolder viewHolder;
    public final int icon;

    public IconClickListener(IconListAdapter.IconViewHolder iconViewHolder, int i) {
        this.viewHolder = iconViewHolder;
        this.icon = i;
    }

    @Override
    public final void onClick(View view) {
        this.viewHolder.clickListener.onIconClicked(this.icon);
    }
}
