/*
 * Styles a vertical list of MenuItemView children. colorMenuItems cycles five icon gradients
 * across them, and addBottomDividers gives a bottom divider to each item that touches the next
 * one; views of other types are skipped by both.
 */
package app.util2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.dordaren.R;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuItemStyler {
    public static void colorMenuItems(LinearLayout linearLayout) {
        // Counts MenuItemViews only, so other children do not shift the cycle: children [item,
        // spacer, item] get pink then orange, and a sixth item starts again at pink.
        int i = 0;
        for (int i2 = 0; i2 < linearLayout.getChildCount(); i2++) {
            View childAt = linearLayout.getChildAt(i2);
            if (childAt instanceof MenuItemView) {
                MenuItemView menuItemView = (MenuItemView) childAt;
                int i3 = i % 5;
                if (i3 == 0) {
                    menuItemView.setIconGradient(R.color.predefined_pink_gradient_top, R.color.predefined_pink_gradient_bottom);
                } else if (i3 == 1) {
                    menuItemView.setIconGradient(R.color.predefined_orange_gradient_top, R.color.predefined_orange_gradient_bottom);
                } else if (i3 == 2) {
                    menuItemView.setIconGradient(R.color.predefined_purple_gradient_top, R.color.predefined_purple_gradient_bottom);
                } else if (i3 == 3) {
                    menuItemView.setIconGradient(R.color.predefined_blue_gradient_top, R.color.predefined_blue_gradient_bottom);
                } else if (i3 == 4) {
                    menuItemView.setIconGradient(R.color.predefined_mint_gradient_top, R.color.predefined_mint_gradient_bottom);
                }
                i++;
            }
        }
    }

    public static void addBottomDividers(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            // Only the earlier item of a touching pair is marked, so the last item never gets a
            // divider, and dividers already set are never cleared.
            if (i > 0) {
                View childAt = viewGroup.getChildAt(i - 1);
                View childAt2 = viewGroup.getChildAt(i);
                if ((childAt instanceof MenuItemView) && (childAt2 instanceof MenuItemView)) {
                    // Both layout params must be MarginLayoutParams or the cast throws. The gap
                    // uses laid-out positions; before layout every top and bottom is 0, so the gap
                    // test passes.
                    if (((ViewGroup.MarginLayoutParams) childAt.getLayoutParams()).bottomMargin == 0 && ((ViewGroup.MarginLayoutParams) childAt2.getLayoutParams()).topMargin == 0 && Math.abs(childAt2.getTop() - childAt.getBottom()) < 10) {
                        ((MenuItemView) childAt).setHasBottomDivider(true);
                    }
                }
            }
        }
    }
}
