/*
 * Binds the success weeks item layout. bind finds each required child under a RelativeLayout root
 * and wraps the two success sections in their own nested bindings. It then builds a binding from
 * the root and six of those parts, or throws with the first missing id. getRoot returns the root
 * passed in.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

public final class ItemSuccessWeeksBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout containerLines;
    public final CircleButton iconTick;
    public final GoalSuccessBinding layoutSuccessWeeks;
    public final GoalBadgeBinding layoutSuccessWeeksSmall;
    public final TextView textDescription;
    public final TextView textNumber;

    public ItemSuccessWeeksBinding(
        RelativeLayout root,
        LinearLayout containerLines,
        CircleButton iconTick,
        GoalSuccessBinding layoutSuccessWeeks,
        GoalBadgeBinding layoutSuccessWeeksSmall,
        TextView textDescription,
        TextView textNumber
    ) {
        this.root = root;
        this.containerLines = containerLines;
        this.iconTick = iconTick;
        this.layoutSuccessWeeks = layoutSuccessWeeks;
        this.layoutSuccessWeeksSmall = layoutSuccessWeeksSmall;
        this.textDescription = textDescription;
        this.textNumber = textNumber;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Nine ids are checked in a fixed order, and the first absent one ends the search. For
     * example, if container_lines and divider exist but icon_tick does not, id holds
     * R.id.icon_tick when the block is left, and that name appears in the exception.
     */
    public static ItemSuccessWeeksBinding bind(View view) {
        int id;
        missingId: {
        id = R.id.container_lines;
        LinearLayout containerLines = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (containerLines == null) {
            // No view found
            break missingId;
        }

        // divider, layout_status and text_name must each be present for bind to succeed, but none
        // of them is kept in a field.
        id = R.id.divider;
        View viewDivider = ViewBindings.findChildViewById(view, id);
        if (viewDivider == null) {
            // No view found
            break missingId;
        }

        id = R.id.icon_tick;
        CircleButton iconTick = (CircleButton) ViewBindings.findChildViewById(view, id);
        if (iconTick == null) {
            // No view found
            break missingId;
        }

        id = R.id.layout_status;
        RelativeLayout layoutStatus = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (layoutStatus == null) {
            // No view found
            break missingId;
        }

        id = R.id.layout_success_weeks;
        View layoutSuccessWeeks = ViewBindings.findChildViewById(view, id);
        if (layoutSuccessWeeks == null) {
            // No view found
            break missingId;
        }
        // The nested bind runs right after its root is found, so if it throws for one of its own
        // children, the later lookups here never run.
        GoalSuccessBinding binding1 =
                GoalSuccessBinding.bind(layoutSuccessWeeks);

        id = R.id.layout_success_weeks_small;
        View layoutSuccessWeeksSmall = ViewBindings.findChildViewById(view, id);
        if (layoutSuccessWeeksSmall == null) {
            // No view found
            break missingId;
        }
        GoalBadgeBinding binding2 =
                GoalBadgeBinding.bind(layoutSuccessWeeksSmall);

        id = R.id.text_description;
        TextView textDescription = (TextView) ViewBindings.findChildViewById(view, id);
        if (textDescription == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_name;
        TextView textName = (TextView) ViewBindings.findChildViewById(view, id);
        if (textName == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_number;
        TextView textNumber = (TextView) ViewBindings.findChildViewById(view, id);
        if (textNumber == null) {
            // No view found
            break missingId;
        }

        // The root is cast to RelativeLayout only after all nine lookups succeed, so a root of
        // another class fails here with ClassCastException.
        return new ItemSuccessWeeksBinding(
            (RelativeLayout) view,
            containerLines,
            iconTick,
            binding1,
            binding2,
            textDescription,
            textNumber
        );
        }
        // id still holds the value from the failed lookup, so the message ends with that view's
        // full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
