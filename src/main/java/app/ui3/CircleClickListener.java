package app.ui3;

import android.content.Intent;
import android.view.View;

import app.listeners.SnapshotRunnable;
import app.ui4.DiaryDayController;
import app.ui4.QuickMenuPresenter;
import form.FormGroup;
import net.dordaren.view.activities.FastingActivity;
import ui.ScreenCallbacks;

/**
 * A tap on one circle of the quick menu's circle row (kind 1, the only kind). The menu closes
 * 200 ms later, as for the group rows, and the circle's id picks what opens for the menu's date:
 * 100 the weight entry, 400 the drinks sheet, 600 the fasting screen, and any other id the entry
 * form of the FormGroup with that id.
 */
public final class CircleClickListener implements View.OnClickListener {
    public final int kind;
    public final QuickSheetAdapter.CirclesHolder holder;
    public final QuickSheetAdapter.CircleItem circle;

    public CircleClickListener(int kind, QuickSheetAdapter.CirclesHolder holder, QuickSheetAdapter.CircleItem circle) {
        this.kind = kind;
        this.holder = holder;
        this.circle = circle;
    }

    @Override
    public final void onClick(View view) {
        QuickMenuPresenter presenter = this.holder.presenter;
        presenter.handler.postDelayed(new SnapshotRunnable(2, presenter), 200L);
        DiaryDayController controller = (DiaryDayController) presenter.fabListener;
        switch (this.circle.circleId) {
            case 100:
                new ScreenCallbacks(presenter).execute();
                break;
            case 400:
                controller.presenter.drinkEntryController.openDrinkForm(presenter.date, "quick_menu");
                break;
            case 600:
                controller.activity.startActivity(new Intent(controller.activity, FastingActivity.class));
                break;
            default:
                controller.showDayDetails(presenter.date, FormGroup.fromId(this.circle.circleId));
                break;
        }
    }
}
