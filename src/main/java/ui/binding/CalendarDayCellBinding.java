package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import net.dordaren.view.custom_views.CalendarDayCellView;
import net.dordaren.view.custom_views.SquareLinearLayout;

// Serves either as the calendar day cell view binding or as streaming content written through
// an encoding, depending on the constructor used.
public final class CalendarDayCellBinding implements ViewBinding, ee.v_2 {
    @NonNull
    public final Object rootView;

    /**
     * With the streaming constructor this holds the encoding object; requireNonNull rejects null
     * at construction rather than at write time.
     */
    public final Object cell;

    public CalendarDayCellBinding(@NonNull ee.v_2 rootView, @NonNull zd.f_2 cell) {
        this.rootView = rootView;
        Objects.requireNonNull(cell);
        this.cell = cell;
    }

    public CalendarDayCellBinding(@NonNull SquareLinearLayout rootView,
            @NonNull CalendarDayCellView cell) {
        this.rootView = rootView;
        this.cell = cell;
    }

    @Override
    public void b(OutputStream stream) throws IOException {
        ((zd.j) cell).a((ee.v_2) rootView, stream);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Valid only for instances built with the view constructor.
        return (SquareLinearLayout) rootView;
    }
}
