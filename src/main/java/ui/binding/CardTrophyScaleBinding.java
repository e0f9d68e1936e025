/*
 * Binds the trophy scale layout. bind walks a fixed list of child ids and casts each found view to
 * its expected type. It then either builds a binding from all of them or throws, naming the first
 * absent id. The root must be a RelativeLayout, every field is final and set once, and getRoot
 * returns the root passed in.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.ScaleBarPartialLineView;

public final class CardTrophyScaleBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView iconTrophy;
    public final ScaleBarPartialLineView scale;
    public final View scaleStopper;
    public final TextView textHeaderLabelCenter;
    public final TextView textHeaderLabelLeft;
    public final TextView textHeaderLabelRight;
    public final TextView textHeaderValueCenter;
    public final TextView textHeaderValueLeft;
    public final TextView textHeaderValueRight;
    public final TextView textReachGoal;

    public CardTrophyScaleBinding(
        RelativeLayout root,
        ImageView iconTrophy,
        ScaleBarPartialLineView scale,
        View scaleStopper,
        TextView textHeaderLabelCenter,
        TextView textHeaderLabelLeft,
        TextView textHeaderLabelRight,
        TextView textHeaderValueCenter,
        TextView textHeaderValueLeft,
        TextView textHeaderValueRight,
        TextView textReachGoal
    ) {
        this.root = root;
        this.iconTrophy = iconTrophy;
        this.scale = scale;
        this.scaleStopper = scaleStopper;
        this.textHeaderLabelCenter = textHeaderLabelCenter;
        this.textHeaderLabelLeft = textHeaderLabelLeft;
        this.textHeaderLabelRight = textHeaderLabelRight;
        this.textHeaderValueCenter = textHeaderValueCenter;
        this.textHeaderValueLeft = textHeaderValueLeft;
        this.textHeaderValueRight = textHeaderValueRight;
        this.textReachGoal = textReachGoal;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss. For example, if icon_trophy and
     * layout_scale are present but scale is not, id is left at R.id.scale and the block is left by
     * break, so the exception names that id. A child of the wrong class instead fails at its cast
     * with ClassCastException.
     */
    public static CardTrophyScaleBinding bind(View view) {
        int id;
        // ViewBindings.findChildViewById searches the children of view and their descendants, not
        // view itself, so an id set on the root is not found.
        missingId: {
        id = R.id.icon_trophy;
        ImageView iconTrophy = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconTrophy == null) {
            // No view found
            break missingId;
        }

        // layout_scale must be present for bind to succeed, though no field keeps it.
        id = R.id.layout_scale;
        RelativeLayout layoutScale = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (layoutScale == null) {
            // No view found
            break missingId;
        }

        id = R.id.scale;
        ScaleBarPartialLineView scale = (ScaleBarPartialLineView) ViewBindings.findChildViewById(view, id);
        if (scale == null) {
            // No view found
            break missingId;
        }

        // scaleStopper stays a plain View, so no cast is applied and any view class with this id
        // is accepted.
        id = R.id.scale_stopper;
        View scaleStopper = ViewBindings.findChildViewById(view, id);
        if (scaleStopper == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_header_label_center;
        TextView textHeaderLabelCenter = (TextView) ViewBindings.findChildViewById(view, id);
        if (textHeaderLabelCenter == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_header_label_left;
        TextView textHeaderLabelLeft = (TextView) ViewBindings.findChildViewById(view, id);
        if (textHeaderLabelLeft == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_header_label_right;
        TextView textHeaderLabelRight = (TextView) ViewBindings.findChildViewById(view, id);
        if (textHeaderLabelRight == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_header_value_center;
        TextView textHeaderValueCenter = (TextView) ViewBindings.findChildViewById(view, id);
        if (textHeaderValueCenter == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_header_value_left;
        TextView textHeaderValueLeft = (TextView) ViewBindings.findChildViewById(view, id);
        if (textHeaderValueLeft == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_header_value_right;
        TextView textHeaderValueRight = (TextView) ViewBindings.findChildViewById(view, id);
        if (textHeaderValueRight == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_reach_your_goal;
        TextView textReachGoal = (TextView) ViewBindings.findChildViewById(view, id);
        if (textReachGoal == null) {
            // No view found
            break missingId;
        }

        // The root is cast to RelativeLayout only after every child is found. A root of another
        // class with all children present therefore throws ClassCastException here rather than a
        // missing-view error.
        return new CardTrophyScaleBinding(
            (RelativeLayout) view,
            iconTrophy,
            scale,
            scaleStopper,
            textHeaderLabelCenter,
            textHeaderLabelLeft,
            textHeaderLabelRight,
            textHeaderValueCenter,
            textHeaderValueLeft,
            textHeaderValueRight,
            textReachGoal
        );
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry, so
        // the message reads like "Missing required view with ID: package:id/scale". An id with no
        // resource entry makes this call throw Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
