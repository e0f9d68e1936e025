package androidx.fragment.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

/**
 * Binding of the completions section on the goal detail screens: the month list (A) and its
 * header (B).
 */
public final class k0_2 implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final RecyclerView A;

    @NonNull
    public final TextView B;

    public k0_2(@NonNull View root, @NonNull RecyclerView list, @NonNull TextView header) {
        this.root = root;
        this.A = list;
        this.B = header;
    }

    /** Binds an inflated completions section; a missing child is reported by its resource name. */
    @NonNull
    public static k0_2 e(@NonNull View view) {
        int missingId = R.id.recycler_view;
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (list != null) {
            missingId = R.id.text_header;
            TextView header = ViewBindings.findChildViewById(view, R.id.text_header);
            if (header != null) {
                return new k0_2(view, list, header);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
