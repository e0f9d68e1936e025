package ui.binding;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/**
 * google-http-client's streaming content (content written to a stream through an encoding such as
 * GZip), which the release build had merged into CalendarDayCellBinding. That library is not
 * served and nothing in the app writes such content, so this file stays out of the build.
 */
final class CalendarDayCellBindingStreamingPart implements ee.v_2 {
    public final Object rootView;

    /**
     * With the streaming constructor this holds the encoding object; requireNonNull rejects null
     * at construction rather than at write time.
     */
    public final Object cell;

    public CalendarDayCellBindingStreamingPart(@NonNull ee.v_2 rootView, @NonNull zd.f_2 cell) {
        this.rootView = rootView;
        Objects.requireNonNull(cell);
        this.cell = cell;
    }
    @Override
    public void b(OutputStream stream) throws IOException {
        ((zd.j) cell).a((ee.v_2) rootView, stream);
    }
}
