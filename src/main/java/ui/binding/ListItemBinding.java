/*
 * One binding class serves two list-row layouts, told apart by type. bindCheckable builds type 0
 * over a RelativeLayout with a RadioButton and a PlusTag. bindStats builds type 1 over a
 * LinearLayout with an arrow ImageView and a diff TextView. Both map their views onto the shared
 * fields markerView, primaryText, secondaryText and extraView, and getRoot casts the root back by
 * type. Callers must check type before casting markerView or extraView to a concrete class.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;
import net.dordaren.view.custom_views.PlusTag;

public final class ListItemBinding implements ViewBinding {
    /**
     * Set only by the constructors, to 0 or 1, so getRoot's casts always match the root each
     * constructor received.
     */
    public final int type;
    public final ViewGroup root;
    public final View markerView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final View extraView;

    public ListItemBinding(RelativeLayout rootView, RadioButton checkable, TextView description, PlusTag plusTag, TextView title) {
        this.type = 0;
        this.root = rootView;
        this.markerView = checkable;
        // Here primaryText receives the description and secondaryText the title; in the type 1 row
        // they receive name and number instead.
        this.primaryText = description;
        this.extraView = plusTag;
        this.secondaryText = title;
    }

    public ListItemBinding(LinearLayout rootView, ImageView iconArrow, TextView name, TextView number, TextView textDiff) {
        this.type = 1;
        this.root = rootView;
        this.markerView = iconArrow;
        this.primaryText = name;
        this.secondaryText = number;
        this.extraView = textDiff;
    }

    public static ListItemBinding bindCheckable(View view) {
        // Lookups run in the order checkable, description, overlay, plus_tag, texts, title.
        // overlay and texts must be present for the bind to succeed, even though they are not
        // passed on. id holds the last id tried, so a missing plus_tag leaves id at R.id.plus_tag
        // and the message names it.
        int id = R.id.checkable;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, id);
            if (description != null) {
                id = R.id.overlay;
                FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (overlay != null) {
                    id = R.id.plus_tag;
                    PlusTag plusTag = (PlusTag) ViewBindings.findChildViewById(view, id);
                    if (plusTag != null) {
                        id = R.id.texts;
                        LinearLayout texts = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (texts != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                return new ListItemBinding((RelativeLayout) view, radioButton, description, plusTag, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListItemBinding bindStats(View view) {
        // Same pattern for the stats row: icon_arrow, name, number, text_diff in that order. The
        // view is then cast to LinearLayout for the type 1 constructor.
        int id = R.id.icon_arrow;
        ImageView iconArrow = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconArrow != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.number;
                TextView number = (TextView) ViewBindings.findChildViewById(view, id);
                if (number != null) {
                    id = R.id.text_diff;
                    TextView textDiff = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textDiff != null) {
                        return new ListItemBinding((LinearLayout) view, iconArrow, name, number, textDiff);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        switch (this.type) {
            case 0:
                return (RelativeLayout) this.root;
            // Any type other than 0 is treated as the LinearLayout row.
            default:
                return (LinearLayout) this.root;
        }
    }
}
