package androidx.fragment.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

/**
 * Binding of the completions section on the goal detail screens: the month list (recyclerView)
 * and its header (textHeader).
 */
public final class ChartCompletionsBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textHeader;

    public ChartCompletionsBinding(@NonNull View root, @NonNull RecyclerView list, @NonNull TextView header) {
        this.root = root;
        this.recyclerView = list;
        this.textHeader = header;
    }

    /** Binds an inflated completions section; a missing child is reported by its resource name. */
    @NonNull
    public static ChartCompletionsBinding bind(@NonNull View view) {
        int missingId = R.id.recycler_view;
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (list != null) {
            missingId = R.id.text_header;
            TextView header = ViewBindings.findChildViewById(view, R.id.text_header);
            if (header != null) {
                return new ChartCompletionsBinding(view, list, header);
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
