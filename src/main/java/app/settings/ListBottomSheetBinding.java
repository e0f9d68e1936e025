/*
 * Binds the bottom sheet list layout by inflating it without a parent and finding its container
 * and header views by ID. The fields are typed Object, so getRoot casts the root back to
 * LinearLayout, which the layout's root must be.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;
import net.dordaren.R;
import ui.binding.TitleButtonBinding;

public final class ListBottomSheetBinding implements ViewBinding {
    public final Object layoutHeader;
    public final Object container;
    public final Object rootView;

    public ListBottomSheetBinding(final Object rootView, final Object container, final Object layoutHeader) {
        this.rootView = rootView;
        this.container = container;
        this.layoutHeader = layoutHeader;
    }

    public static ListBottomSheetBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.bottom_sheet_list, null, false);
        // missingId is updated before each lookup, so the exception names the first required view
        // that was not found.
        int missingId = net.dordaren.R.id.container;
        final LinearLayout linearLayout = (LinearLayout) UtilsHelper.findViewByIdRecursive(inflate, net.dordaren.R.id.container);
        if (linearLayout != null) {
            missingId = R.id.layout_header;
            final View layoutHeader = UtilsHelper.findViewByIdRecursive(inflate, R.id.layout_header);
            if (layoutHeader != null) {
                // The header view is wrapped through TitleButtonBinding.bind rather than stored as
                // a raw view.
                return new ListBottomSheetBinding((LinearLayout)inflate, linearLayout, TitleButtonBinding.bind(layoutHeader));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return (LinearLayout)this.rootView;
    }
}
