package clicks;

import android.content.Intent;
import android.view.View;

import app.ui4.TopBarPresenter;
import net.dordaren.view.activities.GoalSuggestionsActivity;
import net.dordaren.view.activities.MainActivity;

/**
 * The top bar's create-goal button on the goals tab. The suggestions screen is started through
 * MainActivity's pickFileLauncher, whose callback handles goal results.
 */
public final class TitleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TitleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = ((TopBarPresenter) this.target).activity;
        activity.pickFileLauncher.launch(new Intent(activity, GoalSuggestionsActivity.class));
    }
}
