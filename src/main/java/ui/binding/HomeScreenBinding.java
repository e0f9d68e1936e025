package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import db.PlusBinding;

import net.dordaren.view.custom_views.BadgeView;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.ScaleBarPartialLineView;

/**
 * Holds twenty views passed positionally to the constructor. plus is a nested PlusBinding. text1
 * through text8 are all TextViews and firstButton through thirdButton are all RectangleButtons, so
 * swapped arguments compile and only show up at runtime as wrong text or clicks.
 */
public final class HomeScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final BadgeView badge;
    public final RectangleButton firstButton;
    public final RectangleButton secondButton;
    public final RectangleButton thirdButton;
    public final PlusBinding plus;
    public final HeaderView header;
    public final CircleButton circleButton;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final LinearLayout layout;
    public final ScaleBarPartialLineView scaleView;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;

    /**
     * Argument order must match the parameter list exactly. No lookups or null checks happen here.
     */
    public HomeScreenBinding(RelativeLayout rootView, BadgeView badge, RectangleButton firstButton, RectangleButton secondButton, RectangleButton thirdButton, PlusBinding plus, HeaderView header, CircleButton circleButton, ImageView imageLeft, ImageView imageRight, LinearLayout layout, ScaleBarPartialLineView scaleView, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7, TextView text8) {
        this.root = rootView;
        this.badge = badge;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.plus = plus;
        this.header = header;
        this.circleButton = circleButton;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layout = layout;
        this.scaleView = scaleView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
