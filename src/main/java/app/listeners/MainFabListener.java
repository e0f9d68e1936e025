/*
 * Adjusts the main screen's quick menu layout for the extended or normal state. The flag picks the
 * dimension resources for the floating button's bottom margin and for the list's bottom padding.
 * The button's other margins are zero, and the list keeps the normal margin on its left, top and
 * right sides.
 */
package app.listeners;

import android.content.Context;
import android.widget.RelativeLayout;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;

import ui.binding.ListWithFabBinding;
import app.ui4.QuickMenuPresenter;
import app.util2.DrawableUtils;

public final class MainFabListener {
    public final Object owner;

    public MainFabListener(Object obj) {
        this.owner = obj;
    }

    public void updateFabMargins(boolean z) {
        QuickMenuPresenter quickMenuPresenter = ((MainActivity) this.owner).fabController;
        ListWithFabBinding binding = quickMenuPresenter.binding;
        // The cast requires the button to be a direct child of a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.fab.getLayoutParams();
        Context context = quickMenuPresenter.context;
        layoutParams.setMargins(0, 0, 0, DrawableUtils.getDimensionPixels(z ? R.dimen.quick_sheet_fab_margin_extended : R.dimen.quick_sheet_fab_margin_normal, context));
        // Resolved once and reused for three sides of the padding.
        int a4 = DrawableUtils.getDimensionPixels(R.dimen.normal_margin, context);
        binding.recyclerView.setPadding(a4, a4, a4, DrawableUtils.getDimensionPixels(z ? R.dimen.quick_sheet_recycler_view_padding_extended : R.dimen.quick_sheet_recycler_view_padding_normal, context));
    }
}
