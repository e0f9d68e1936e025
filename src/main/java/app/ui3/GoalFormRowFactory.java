/*
 * Creates goal rows for a ViewHolderPool. Each call inflates the goal row layout against the
 * section's container and checks that four required views are present. It wires those views into a
 * GoalRowBinding held by a new FormAdapter.GoalRow. Each row shares the factory's callbacks and
 * gets its own trophy presenter, which starts hidden.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.UtilsHelper;
import app.ui4.TrophyCardPresenter;
import bindings.GoalRowBinding;
import ui.binding.IconBinding;
import bindings.GoalsSectionBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.PlusTag;

public final class GoalFormRowFactory implements ViewHolderPool.Factory {
    public final GoalsSectionBinding binding;
    public final FormAdapter.Listener callbacks;
    
    public GoalFormRowFactory(GoalsSectionBinding binding, FormAdapter.Listener callbacks) {
        this.binding = binding;
        this.callbacks = callbacks;
    }
    
    @Override
    public RecycledItem create(LayoutInflater inflater) {
        // The container supplies layout params, but the view is not attached. Placing the row is
        // left to the code that takes it from the pool.
        var view = inflater.inflate(R.layout.list_item_form_goal_row, binding.container, false);
        // missingId follows the lookup in progress, so the thrown exception names whichever
        // required view was absent.
        int missingId = R.id.icon_arrow;
        ImageView iconArrow = (ImageView) UtilsHelper.findViewByIdRecursive(view, R.id.icon_arrow);
        if (iconArrow != null) {
            missingId = R.id.layout_trophy;
            View layoutTrophy = UtilsHelper.findViewByIdRecursive(view, R.id.layout_trophy);
            if (layoutTrophy != null) {
                // This one trophy binding is shared by the row binding and the presenter. Changes
                // made through the presenter therefore appear in the row.
                var trophyBinding = IconBinding.bind(layoutTrophy);
                missingId = R.id.plus_tag;
                PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(view, R.id.plus_tag);
                if (plusTag != null) {
                    missingId = R.id.text;
                    TextView text = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text);
                    if (text != null) {
                        LinearLayout root = (LinearLayout) view;
                        var streakBinding = new GoalRowBinding(root, iconArrow, trophyBinding, plusTag, text);
                        var goalRow = new FormAdapter.GoalRow();
                        goalRow.binding = streakBinding;
                        goalRow.callbacks = callbacks;
                        var presenter = new TrophyCardPresenter();
                        goalRow.presenter = presenter;
                        // The binding is assigned before hide() so the presenter has views to act
                        // on. Every new row starts with its trophy hidden.
                        presenter.binding = trophyBinding;
                        presenter.hide();
                        goalRow.context = root.getContext();
                        return goalRow;
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
}
