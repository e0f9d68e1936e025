/*
 * Stores the views of one screen: a RelativeLayout root with a badge, three RectangleButtons, a
 * close CircleButton, two ImageViews, a scale line view, a nested PlusBinding and eight TextViews.
 * There is no bind or inflate method here, so a caller looks up the views and hands them in.
 * getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import widgets.PlusBinding;

import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.ScaleBarPartialLineView;

/**
 * The weight goal accomplished screen: twenty views passed positionally to the constructor;
 * chartHistory is the nested history chart card. The TextViews and the three RectangleButtons share
 * types, so swapped arguments compile and only show up at runtime as wrong text or clicks.
 */
public final class HomeScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final BadgeView badge;
    public final RectangleButton buttonChangeGoal;
    public final RectangleButton buttonKeepGoal;
    public final RectangleButton buttonShare;
    /**
     * Nested binding from the widgets package; its views are reached through it rather than
     * through fields here.
     */
    public final PlusBinding chartHistory;
    public final HeaderView header;
    public final CircleButton iconClose;
    public final ImageView iconFinish;
    public final ImageView laurel;
    public final LinearLayout layoutWhatsNext;
    public final ScaleBarPartialLineView scale;
    /**
     * textDateEnd precedes textDateStart in both the fields and the constructor, following
     * alphabetical order.
     */
    public final TextView textDateEnd;
    public final TextView textDateStart;
    public final TextView textGoalObjective;
    /**
     * The three header values are declared and taken in alphabetical order (Center, Left, Right),
     * not left to right. A caller filling them by screen position must reorder them.
     */
    public final TextView textHeaderValueCenter;
    public final TextView textHeaderValueLeft;
    public final TextView textHeaderValueRight;
    public final TextView textSentence;
    public final TextView textWhatsNext;

    /**
     * Each parameter is copied to the field of the same name with no null check. A view missing
     * from the caller's lookup leaves a null field that fails only when used.
     */
    public HomeScreenBinding(RelativeLayout rootView, BadgeView badge,
            RectangleButton buttonChangeGoal, RectangleButton buttonKeepGoal,
            RectangleButton buttonShare, PlusBinding chartHistory, HeaderView header,
            CircleButton iconClose, ImageView iconFinish, ImageView laurel,
            LinearLayout layoutWhatsNext, ScaleBarPartialLineView scale, TextView textDateEnd,
            TextView textDateStart, TextView textGoalObjective, TextView textHeaderValueCenter,
            TextView textHeaderValueLeft, TextView textHeaderValueRight, TextView textSentence,
            TextView textWhatsNext) {
        this.root = rootView;
        this.badge = badge;
        this.buttonChangeGoal = buttonChangeGoal;
        this.buttonKeepGoal = buttonKeepGoal;
        this.buttonShare = buttonShare;
        this.chartHistory = chartHistory;
        this.header = header;
        this.iconClose = iconClose;
        this.iconFinish = iconFinish;
        this.laurel = laurel;
        this.layoutWhatsNext = layoutWhatsNext;
        this.scale = scale;
        this.textDateEnd = textDateEnd;
        this.textDateStart = textDateStart;
        this.textGoalObjective = textGoalObjective;
        this.textHeaderValueCenter = textHeaderValueCenter;
        this.textHeaderValueLeft = textHeaderValueLeft;
        this.textHeaderValueRight = textHeaderValueRight;
        this.textSentence = textSentence;
        this.textWhatsNext = textWhatsNext;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
