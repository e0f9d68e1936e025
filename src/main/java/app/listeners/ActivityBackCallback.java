package app.listeners;

import java.util.concurrent.CountDownLatch;

import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * type is read only by onBackClick; the other methods cast target to their own types no matter the
 * type.
 */
public final class ActivityBackCallback implements HeaderView.OnBackClickListener, f.b_2, dc.b_2, p4.b_2.c_2 {
    public final int type;
    public final Object target;

    public ActivityBackCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object b(dc.h_2 task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public final void onBackClick() {
        // Type 0 is the tag editor; any other type is the goal settings screen.
        switch (this.type) {
            case 0:
                EditTagActivity editTagActivity = (EditTagActivity) this.target;
                editTagActivity.onBackPressed();
                return;
            default:
                GoalSettingsActivity goalSettingsActivity = (GoalSettingsActivity) this.target;
                goalSettingsActivity.onBackPressed();
                return;
        }
    }

    @Override
    public final void h(Object obj) {
        WeightPickerActivity weightPickerActivity = (WeightPickerActivity) this.target;
        f.a_2 result = (f.a_2) obj;
        int defaultFlags = WeightPickerActivity.DEFAULT_FLAGS;
        // Only the value 101 closes the picker, sending result 107 with no data; any other value
        // leaves it open.
        if (101 == result.q) {
            weightPickerActivity.setResult(107, null);
            weightPickerActivity.finish();
        }
    }

    @Override
    public final Object n(p4.b_2.a_2 completer) {
        y.j.a_2 listener = (y.j.a_2) this.target;
        listener.b = completer;
        return "RequestCompleteListener[" + listener + "]";
    }
}
