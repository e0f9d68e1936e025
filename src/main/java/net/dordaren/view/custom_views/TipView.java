/*
 * Displays a tip bubble with text, an optional close icon and a pointer triangle above or below
 * it. The constructor checks that thirteen children exist, binds most of them and starts with both
 * pointers hidden and the cross icon gone. setPointingDown and setPointingUp each show one
 * pointer, hide the other and position it horizontally by giving its left and right spacers
 * weights that add up to 100. A click listener set on the tip is also installed on the cross icon.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.binding.UtilsHelper;

import ui.binding.TipBinding;

import net.dordaren.R;

import app.util2.DrawableUtils;

public class TipView extends RelativeLayout {

    public final TipBinding binding;

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_tip, this);

        // Each id is stored in missingId before its lookup, so the exception names the first view
        // that returned null.
        int missingId = R.id.background;
        // background, layout_triangle_down and triangle_up are only checked for presence and are
        // not passed into the binding.
        if (UtilsHelper.findViewByIdRecursive(this, R.id.background) != null) {
            missingId = R.id.icon_cross;
            ImageView iconCross = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon_cross);
            if (iconCross != null) {
                missingId = R.id.layout_triangle_down;
                if ((LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_triangle_down) != null) {
                    missingId = R.id.layout_triangle_up;
                    LinearLayout layoutTriangleUp = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_triangle_up);
                    if (layoutTriangleUp != null) {
                        missingId = R.id.text;
                        TextView text = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text);
                        if (text != null) {
                            missingId = R.id.triangle_down;
                            View triangleDown = UtilsHelper.findViewByIdRecursive(this, R.id.triangle_down);
                            if (triangleDown != null) {
                                missingId = R.id.triangle_down_left_expander;
                                View downLeftExpander = UtilsHelper.findViewByIdRecursive(this, R.id.triangle_down_left_expander);
                                if (downLeftExpander != null) {
                                    missingId = R.id.triangle_down_right_expander;
                                    View downRightExpander = UtilsHelper.findViewByIdRecursive(this, R.id.triangle_down_right_expander);
                                    if (downRightExpander != null) {
                                        missingId = R.id.triangle_up;
                                        if (UtilsHelper.findViewByIdRecursive(this, R.id.triangle_up) != null) {
                                            missingId = R.id.triangle_up_left_expander;
                                            View upLeftExpander = UtilsHelper.findViewByIdRecursive(this, R.id.triangle_up_left_expander);
                                            if (upLeftExpander != null) {
                                                missingId = R.id.triangle_up_right_expander;
                                                View upRightExpander = UtilsHelper.findViewByIdRecursive(this, R.id.triangle_up_right_expander);
                                                if (upRightExpander != null) {
                                                    // Reached only when every lookup succeeded; this is
                                                    // the only path that assigns the final binding
                                                    // field.
                                                    binding = new TipBinding(this, iconCross, layoutTriangleUp, text,
                                                            triangleDown, downLeftExpander, downRightExpander,
                                                            upLeftExpander, upRightExpander);

                                                    // Both pointers start hidden, so a tip shows no
                                                    // triangle until one of the pointing methods is
                                                    // called.
                                                    binding.triangleDown.setVisibility(View.INVISIBLE);
                                                    binding.container.setVisibility(View.INVISIBLE);

                                                    // The cross icon starts GONE and takes no space
                                                    // until setCrossIconVisible(true) is called.
                                                    binding.icon.setVisibility(View.GONE);

                                                    // The white-tinted cross drawable is set once here,
                                                    // so later visibility changes do not need to load it
                                                    // again.
                                                    binding.icon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_cross, R.color.white, context));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setCrossIconVisible(boolean visible) {
        binding.icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPointingDown(int offset) {
        // Exactly one pointer is shown: the down triangle becomes visible and the container is
        // hidden, the reverse of setPointingUp.
        binding.triangleDown.setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.INVISIBLE);

        // Zero width with a weight lets the spacers share the row in proportion. With offset 30
        // the left spacer gets 30 parts and the right 70, so the triangle sits about 30% of the
        // way across. The weights are meant for offsets from 0 to 100.
        LinearLayout.LayoutParams w1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        w1.weight = offset;
        binding.triangleDownLeftExpander.setLayoutParams(w1);
        LinearLayout.LayoutParams w2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        w2.weight = 100 - offset;
        binding.triangleDownRightExpander.setLayoutParams(w2);
    }

    public void setPointingUp(int offset) {
        binding.triangleDown.setVisibility(View.INVISIBLE);
        // Shows the container and hides the down triangle, the reverse of setPointingDown.
        binding.container.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams w1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same split as the downward case: the left spacer gets weight offset and the right gets
        // 100 - offset, so offset 0 puts the pointer at the far left.
        w1.weight = offset;
        binding.triangleUpLeftExpander.setLayoutParams(w1);
        LinearLayout.LayoutParams w2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        w2.weight = 100 - offset;
        binding.triangleUpRightExpander.setLayoutParams(w2);
    }

    public void setText(CharSequence text) {
        binding.text.setText(text);
    }

    public void setMaxWidth(int maxWidth) {
        // Limits only the text view; the tip's own width follows from its content.
        binding.text.setMaxWidth(maxWidth);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);

        // The same listener also handles taps on the cross icon, so tapping it and tapping the tip
        // both reach one handler.
        binding.icon.setOnClickListener(l);
    }
}
