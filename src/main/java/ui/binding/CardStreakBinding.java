/*
 * Wraps the streak card's parts in untyped fields whose meaning depends on type. inflate builds a
 * type 0 binding from card_content_goal_details_streak, binds its two streak children as
 * ContactItemBinding, and throws if any required child is absent. The five-argument view
 * constructor builds a type 1 binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.PlusTag;

// Shared by two layouts; type tells which layout the fields belong to.
public final class CardStreakBinding implements ViewBinding {
    public final int type;
    /**
     * Declared as Object so that one field can hold either a view or a nested binding; getRoot
     * casts it back to LinearLayout.
     */
    public final Object root;
    public final Object streakLeft;
    public final Object streakRight;
    public final Object textDescription;

    public CardStreakBinding(
        LinearLayout root,
        ImageView icon,
        IconBinding plusItem,
        PlusTag tag,
        TextView text
    ) {
        // Views passed here are stored under the streak names: icon becomes streakLeft and tag
        // becomes streakRight.
        this.type = 1;
        this.root = root;
        this.streakLeft = icon;
        this.streakRight = tag;
        this.textDescription = text;
    }

    public CardStreakBinding(
        Object root,
        Object streakLeft,
        Object streakRight,
        Object textDescription,
        int type
    ) {
        this.type = type;
        this.root = root;
        this.streakLeft = streakLeft;
        this.streakRight = streakRight;
        this.textDescription = textDescription;
    }

    @Override
    public View getRoot() {
        switch (type) {
            case 0:
                // Every type value reaches the same cast, so a root that is not a LinearLayout
                // throws ClassCastException here.
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    public static CardStreakBinding inflate(LayoutInflater inflater,
        ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_content_goal_details_streak, parent, false);
        int id;
        // Each lookup sets id before searching, so a break out of this block leaves id naming the
        // first missing view, which the code after the block reports.
        missingId: {
        id = R.id.streak_left;
        View streakLeft = ViewBindings.findChildViewById(view, id);
        if (streakLeft == null) {
            // No view found
            break missingId;
        }
        // Both streak slots are bound as ContactItemBinding, so in a type 0 instance streakLeft
        // and streakRight hold bindings, not views.
        ContactItemBinding binding1 = ContactItemBinding.bind(streakLeft);

        id = R.id.streak_right;
        View streakRight = ViewBindings.findChildViewById(view, id);
        if (streakRight == null) {
            // No view found
            break missingId;
        }
        ContactItemBinding binding2 = ContactItemBinding.bind(streakRight);

        id = R.id.text_description;
        TextView textDescription = (TextView) ViewBindings.findChildViewById(view, id);
        if (textDescription == null) {
            // No view found
            break missingId;
        }

        return new CardStreakBinding((LinearLayout) view,
          binding1, binding2, textDescription, 0);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
