/*
 * Pairs a square layout root with its calendar day cell view; both are stored as Object, and
 * getRoot casts the root back to SquareLinearLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CalendarDayCellView;
import net.dordaren.view.custom_views.SquareLinearLayout;

// The calendar day cell view binding.
public final class CalendarDayCellBinding implements ViewBinding {
    @NonNull
    public final Object rootView;

    public final Object cell;

    public CalendarDayCellBinding(@NonNull SquareLinearLayout rootView,
            @NonNull CalendarDayCellView cell) {
        this.rootView = rootView;
        this.cell = cell;
    }

    @Override
    @NonNull
    public View getRoot() {
        return (SquareLinearLayout) rootView;
    }
}
