package screens;

import android.view.View;

import app.util2.LinkOpener;
import net.dordaren.view.activities.WaterNewGoalActivity;

/**
 * The "learn more" text of the new water goal screen: opens the FAQ on tracking water (link 8).
 * kind is the one this listener was built with (3); it picks nothing else.
 */
public final class LearnMoreClickListener implements View.OnClickListener {
    public final WaterNewGoalActivity activity;
    public final int kind;

    public LearnMoreClickListener(WaterNewGoalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LinkOpener.openLink(8, activity);
    }
}
