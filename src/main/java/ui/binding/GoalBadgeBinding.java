/*
 * Binds a LinearLayout root that contains one GoalSuccessWeekBadgeView. bind looks up the badge by
 * R.id.badge under the given view and wraps both. When the badge is absent, it throws a
 * NullPointerException naming that resource.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;
import net.dordaren.view.custom_views.GoalSuccessWeekBadgeView;

public final class GoalBadgeBinding implements ViewBinding {
    public final LinearLayout root;
    public final GoalSuccessWeekBadgeView badge;

    public GoalBadgeBinding(LinearLayout rootView, GoalSuccessWeekBadgeView badge) {
        this.root = rootView;
        this.badge = badge;
    }

    public static GoalBadgeBinding bind(View view) {
        GoalSuccessWeekBadgeView goalSuccessWeekBadgeView = (GoalSuccessWeekBadgeView) ViewBindings.findChildViewById(view, R.id.badge);
        if (goalSuccessWeekBadgeView != null) {
            // The root cast throws ClassCastException if the passed view is not a LinearLayout;
            // finding the badge does not guard against that.
            return new GoalBadgeBinding((LinearLayout) view, goalSuccessWeekBadgeView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.badge)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
