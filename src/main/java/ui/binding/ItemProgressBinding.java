/*
 * Holds a row's title, value and subtitle texts, a nested PictureBinding as header and a
 * CalendarScroller as chart, all under a LinearLayout root that getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.CalendarScroller;
import androidx.viewbinding.ViewBinding;

public final class ItemProgressBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * header is a nested binding, so its views are reached through its own fields and are not held
     * directly by this object.
     */
    public final PictureBinding header;
    public final CalendarScroller chart;
    public final TextView textTitle;
    public final TextView textValue;
    public final TextView textSubtitle;

    public ItemProgressBinding(
        LinearLayout root,
        PictureBinding header,
        CalendarScroller chart,
        TextView textTitle,
        TextView textValue,
        TextView textSubtitle
    ) {
        this.root = root;
        this.header = header;
        this.chart = chart;
        this.textTitle = textTitle;
        this.textValue = textValue;
        this.textSubtitle = textSubtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
