/*
 * Lists completion counts per month. setCompletions copies a TreeMap of YearMonth to count into a
 * list of pairs, keeping the map's order, then redraws every row. Each row shows the month name,
 * the count, and a slash followed by that month's length in days.
 */
package app.ui3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.di2.Pair2;
import app.ui.binding.UtilsHelper;
import app.util2.DateFormats;
import common.MonthBinding;

import net.dordaren.R;

public final class MonthCompletionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public final LayoutInflater inflater;
    /**
     * Starts as the shared empty list, so the adapter shows no rows until setCompletions runs.
     */
    public List<Pair2<YearMonth,Integer>> months = Collections.EMPTY_LIST;
    
    public MonthCompletionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }
    
    @SuppressLint("NotifyDataSetChanged")
    public void setCompletions(TreeMap<YearMonth,Integer> completions) {
        // A TreeMap's entry set iterates in ascending key order, so rows run from the earliest
        // YearMonth to the latest.
        Collection<Map.Entry<YearMonth,Integer>> completionSet = completions.entrySet();
        
        var list = new ArrayList<Pair2<YearMonth,Integer>>();
        if (null != completionSet) {
            for (var completion : completionSet) {
                list.add(new Pair2<>(completion.getKey(), completion.getValue()));
            }
        }
        // The whole list is replaced rather than edited. With no per-item change information,
        // notifyDataSetChanged rebinds every row, which is why the lint warning is suppressed.
        months = list;
        notifyDataSetChanged();
    }
    
    public int getItemCount() {
        return months.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        var viewholder = (MonthViewHolder) holder;
        var month = months.get(position);
        var binding = viewholder.binding;
        
        ((TextView) binding.month).setText(DateFormats.formatMonthFull(month.first.getMonth()));
        ((TextView) binding.total).setText("/" + month.first.lengthOfMonth());
        ((TextView) binding.number).setText(String.valueOf(month.second));
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var view = inflater.inflate(R.layout.list_item_stats_completion_month, parent, false);
        // missingId tracks the lookup in progress, so the exception below names whichever of the
        // three views is missing.
        int missingId = R.id.month;
        TextView month = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.month);
        if (month != null) {
            missingId = R.id.number;
            TextView number = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.number);
            if (number != null) {
                missingId = R.id.total;
                TextView total = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.total);
                if (total != null) {
                    FrameLayout root = (FrameLayout) view;
                    var binding = new MonthBinding(root, month, number, total);
                    var viewHolder = new MonthViewHolder(root);
                    viewHolder.binding = binding;
                    
                    return viewHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }
    
    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        public MonthBinding binding;
        
        public MonthViewHolder(View inflate) {
            super(inflate);
        }
    }
    
}
