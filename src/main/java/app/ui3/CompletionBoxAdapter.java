/*
 * Renders a list of BoxItem values as bordered boxes with a title, a subtitle and an optional
 * note. onCreateViewHolder inflates the row, checks that four views exist, and stores them in a
 * FrameLabelsBinding on the holder with the theme colors and context. onBindViewHolder then reads
 * those holder fields and colours the text and border by each item's highlighted flag. Callers
 * swap the items list themselves, and the adapter never notifies itself.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.ui.binding.UtilsHelper;
import app.util2.ThemeColors;
import graphics.DrawableLoader;
import ui.binding.FrameLabelsBinding;

import net.dordaren.R;

public final class CompletionBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final ThemeColors colors;
    /**
     * Starts as the shared immutable empty list, so getItemCount returns 0 until a caller assigns
     * a list. Replacing it does not redraw anything until the caller notifies the adapter.
     */
    public List<BoxItem> items = Collections.EMPTY_LIST;
    
    public CompletionBoxAdapter(Context context, ThemeColors colors) {
        inflater = LayoutInflater.from(context);
        this.colors = colors;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        var viewHolder = (CompletionBoxViewHolder) holder;
        var item = items.get(position);
        
        // This local hides the adapter's field, but onCreateViewHolder gave the holder that same
        // colors object.
        var colors = viewHolder.colors;
        FrameLabelsBinding labels = viewHolder.binding;
        
        TextView title = labels.label1, subtitle = labels.label2, note = labels.label3;
        String titleText = item.title,
            noteText = item.note;
        
        title.setText(titleText);
        // A highlighted item gets a black title and accent-coloured subtitle and border. A plain
        // item gets a gray title, black subtitle and gray border.
        title.setTextColor(viewHolder.context.getColor(item.highlighted ? R.color.black : R.color.text_gray));
        subtitle.setText(item.subtitle);
        subtitle.setTextColor(viewHolder.context.getColor(item.highlighted ? colors.accentColorRes : R.color.black));
        // The else branch is needed because a recycled holder may still have the note VISIBLE from
        // an earlier item. GONE also frees the note's space when the note is null or empty.
        if (!TextUtils.isEmpty(noteText)) {
            note.setVisibility(View.VISIBLE);
            note.setText(noteText);
        } else {
            note.setVisibility(View.GONE);
        }

        // mutate() gives this view its own drawable state, so setStroke does not recolour other
        // views loaded from the same resource. The cast requires the resource to inflate to a
        // GradientDrawable.
        var drawable = (GradientDrawable) DrawableLoader.getDrawable(R.drawable.background_stroke_box, viewHolder.context).mutate();
        // The stroke width is the dimension resource converted to whole pixels, and only the
        // stroke colour depends on the highlight.
        drawable.setStroke(viewHolder.context.getResources().getDimensionPixelSize(R.dimen.stroke_width), viewHolder.context.getColor(item.highlighted ? colors.accentColorRes : R.color.gray));
        labels.layoutLabels.setBackground(drawable);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached to the parent, because RecyclerView adds item views itself. The
        // parent still supplies layout params.
        var view = inflater.inflate(R.layout.list_item_completion_box, parent, false);
        // missingId is updated before each lookup to the id about to be searched. If a lookup
        // returns null, the exception after the nested checks names the view that was absent.
        int missingId = R.id.box;
        LinearLayout box = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.box);
        if (box != null) {
            missingId = R.id.month;
            TextView month = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.month);
            if (month != null) {
                missingId = R.id.number;
                TextView number = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.number);
                if (number != null) {
                    missingId = R.id.unit;
                    TextView unit = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.unit);
                    if (unit != null) {
                        // The cast requires the layout root to be a FrameLayout.
                        FrameLayout root = (FrameLayout) view;
                        var labels = new FrameLabelsBinding(root, box, month, number, unit);
                        var viewHolder = new CompletionBoxViewHolder(root);
                        viewHolder.binding = labels;
                        viewHolder.colors = colors;
                        viewHolder.context = root.getContext();
                        
                        return viewHolder;
                    }
                }
            }
        }
        // This is reached only when one of the four lookups returned null. The message uses the
        // resource's full name rather than its numeric id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
    
    /**
     * Its fields are filled by onCreateViewHolder right after construction, and onBindViewHolder
     * reads them. A holder built any other way would leave them null.
     */
    public static final class CompletionBoxViewHolder extends RecyclerView.ViewHolder {
        public FrameLabelsBinding binding;
        public ThemeColors colors;
        public Context context;
    
        public CompletionBoxViewHolder(View inflate) {
            super(inflate);
        }
    }
    
    /**
     * An immutable row value. A null or empty note hides the third label, and highlighted switches
     * the accent colours on.
     */
    public static final class BoxItem {
        public final String title;
        public final String subtitle;
        public final String note;
        public final boolean highlighted;
    
        public BoxItem(String title, String subtitle, String note, boolean highlighted) {
            this.title = title;
            this.subtitle = subtitle;
            this.note = note;
            this.highlighted = highlighted;
        }
    }
    
}
