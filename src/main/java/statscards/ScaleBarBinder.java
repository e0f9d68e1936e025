/*
 * Fills a goal-success view with streak numbers, two badges, a celebration emoji and a colored
 * progress bar. It reads those views from payload, cast to GoalSuccessBinding. The same class also
 * works as a small tagged value: kind records which constructor ran, and toString uses it.
 */
package statscards;

import android.content.Context;
import android.view.View;

import app.html.EmojiText;
import app.model2.Emoji;
import app.stats2.SuccessfulWeekLevel;


import ui.binding.GoalSuccessBinding;

import net.dordaren.view.custom_views.ScaleBarLineView;

public final class ScaleBarBinder {
    
    public void bindValues(int weeksWithSuccess, int currentBestStreak, int bestStreakEver, int currentValue) {
        Context context = ((GoalSuccessBinding) payload).root.getContext();

        // Example: 3 weeks against a current best of 3 and a best ever of 5 gives cur_state 2 and
        // max_state 1, and the emoji stays hidden because 3 is not 5.
        boolean isBeatingCurrent = weeksWithSuccess >= currentBestStreak;
        int cur_state = isBeatingCurrent ? 2 : 0;
        int max_state = (weeksWithSuccess == bestStreakEver) ? 0 : 1;
        
        // A current best of 0 hides the first badge with INVISIBLE, so its space in the layout is
        // kept.
        if (currentBestStreak != 0) {
            ((GoalSuccessBinding) payload).firstBadge.setVisibility(View.VISIBLE);
            ((GoalSuccessBinding) payload).firstBadge.updateBadge(currentBestStreak, cur_state);
        } else {
            ((GoalSuccessBinding) payload).firstBadge.setVisibility(View.INVISIBLE);
        }
        
        ((GoalSuccessBinding) payload).secondBadge.updateBadge(bestStreakEver, max_state);
        ((GoalSuccessBinding) payload).weeksNumber.setText(String.valueOf(weeksWithSuccess));
        
        if ((weeksWithSuccess != bestStreakEver) || (weeksWithSuccess == 0)) {
            ((GoalSuccessBinding) payload).emoji.setVisibility(View.GONE);
        } else {
            ((GoalSuccessBinding) payload).emoji.setText(EmojiText.format(Emoji.CONFETTI.toString()));
            ((GoalSuccessBinding) payload).emoji.setVisibility(View.VISIBLE);
        }
        
        SuccessfulWeekLevel type = SuccessfulWeekLevel.LEVEL_0;
        // Picks the first level, in enum order, whose minWeeks is at least the week count; if none
        // matches, LEVEL_0 remains.
        for (SuccessfulWeekLevel suc : SuccessfulWeekLevel.values()) {
            if (weeksWithSuccess <= suc.minWeeks) {
                type = suc;
                break;
            }
        }
        
        
        ScaleBarLineView v = ((GoalSuccessBinding) payload).progress;
        int color_top = context.getColor(type.fillTop);
        int color_bottom = context.getColor(type.fillBottom);
        // The colors are written straight into the bar's fields before the scale size and current
        // value are set.
        v.startColor = color_top;
        v.endColor = color_bottom;
        
        ((GoalSuccessBinding) payload).progress.setScaleSize(101);
        ((GoalSuccessBinding) payload).progress.setCurrentValue(currentValue);
    }
    
    
    public final int kind;
    public Object payload;
    
    public ScaleBarBinder() {
        this.kind = 0;
    }
    public ScaleBarBinder(String value) {
        this.kind = 1;
        this.payload = value;
    }
    
    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return super.toString();
            case 1:
                // Kind 1 wraps the stored string in angle brackets, so a value of abc prints as
                // <abc>.
                return "<" + (String) this.payload + '>';
            default:
                return super.toString();
        }
    }

}
