/*
 * Renders monthly totals as a horizontal row of boxes. createContent casts the result to
 * MonthlyCountResult and inflates a recycler view with a horizontal layout manager and a
 * CompletionBoxAdapter on the default theme. It turns each map entry into one box and hands the
 * whole list to the adapter. The firstYear field decides whether a month label also shows its
 * year.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.stats.MonthlyCountLoader;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.ui3.CompletionBoxAdapter;
import app.util2.DateFormats;
import app.util2.ThemeColors;

import ui.binding.FastingTimeStatsBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class HourlyCountsCard extends StatsDetailCardRenderer {
    

    /**
     * Threshold year for month labels: months of any earlier year get month and year, the rest get
     * only the month name. At its default of 0, no month of a positive year gets the year.
     */
    public int firstYear;
    @Override
    public final View createContent(ViewGroup parent, StatsRequest request, StatsValue result) {
        MonthlyCountLoader.MonthlyCountRequest request1 = (MonthlyCountLoader.MonthlyCountRequest) request;
        MonthlyCountLoader.MonthlyCountResult data = (MonthlyCountLoader.MonthlyCountResult) result;
        
        FastingTimeStatsBinding binding = FastingTimeStatsBinding.inflate(inflater, parent);
        // Orientation 0 is horizontal and reverseLayout is false, so boxes run left to right in
        // the map's iteration order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, 0, false);
        
        LinearLayout root = (LinearLayout) binding.rootView;
        
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView, recyclerView2 = recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        ThemeColors default1 = ThemeColors.getDefault();
        
        CompletionBoxAdapter ret = new CompletionBoxAdapter(this.context, default1);
        recyclerView2.setAdapter(ret);
        
        Map map = data.countsByMonth;
        int firstYear = this.firstYear;
        
        ArrayList boxItemList = new ArrayList();
        {
            Iterator iterator = map.entrySet().iterator();
            {
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    YearMonth yearMonth = (YearMonth) entry.getKey();
                    // The count is shown as its plain string form, and every box is built with
                    // completed set to false and the hour label as its unit.
                    String label = String.valueOf(entry.getValue());
                    boolean completed = false;
                    
                    // months of earlier years are shown together with their year
                    boolean keepYearInfo = yearMonth.getYear() < firstYear;
                    String monthFmt;
                    if (keepYearInfo) {
                        monthFmt = DateFormats.formatMonthYear(yearMonth);
                    } else {
                        monthFmt = DateFormats.formatMonthFull(yearMonth.getMonth());
                    }
                    CompletionBoxAdapter.BoxItem boxItem = new CompletionBoxAdapter.BoxItem(monthFmt, label, context.getString(R.string.label_hour), completed);
                    boxItemList.add(boxItem);
                }
            }
        }
        ArrayList<CompletionBoxAdapter.BoxItem> list2 = boxItemList;
        ret.items = list2;
        // The list is swapped in before notifyDataSetChanged so the recycler redraws with the new
        // boxes.
        ret.notifyDataSetChanged();
        
        return root;
    }
    
    @Override
    public final boolean shouldUseCache() {
        return false;
    }
    
    public HourlyCountsCard(StatsCardView statsCardView) {
        super(statsCardView);
    }
}
