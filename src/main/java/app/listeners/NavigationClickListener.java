/*
 * Handles clicks on the about, debug, goals list, tag card and fasting onboarding screens,
 * branching on the type fixed at construction. Each branch casts target to its own class. Types 0
 * to 5 have cases. Any other value runs the default, which expects a
 * FastingOnboardingNavigationFragment and calls goNext.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugPhotosActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.activities.plus.PlusConnectToTheInternetActivity;

import app.analytics.ErrorReporter;
import app.ui3.GoalsAdapter;
import app.ui4.TagCardAdapter;
import app.util2.LinkOpener;
import fasting.onboarding.FastingOnboardingScreen1;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) target;
                int i = AboutActivity.DEFAULT_CODE;
                // Passes link code 3 to LinkOpener, with the about screen as the context.
                LinkOpener.openLink(3, aboutActivity);
                break;

            case 1:
                DebugActivity debugActivity = (DebugActivity) target;
                int i_2 = DebugActivity.DEFAULT_CODE;
                debugActivity.getClass();
                // Starts DebugPhotosActivity with the debug activity as both context and launcher.
                debugActivity.startActivity(new Intent(debugActivity, DebugPhotosActivity.class));
                break;

            case 2:
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) target;
                int i_3 = DebugPlusRelatedActivity.defaultOfferIndex;
                debugPlusRelatedActivity.openActivity(PlusConnectToTheInternetActivity.class);
                break;

            case 3:
                // target is the view holder, and its textButtonFragment starts the screen with getContext()
                // as the context.
                Fragment GoalsHeaderFragment = ((GoalsAdapter.TextButtonViewHolder) target).textButtonFragment;
                GoalsHeaderFragment.getClass();
                GoalsHeaderFragment.startActivity(new Intent(GoalsHeaderFragment.getContext(), GoalArchivedActivity.class));
                // The event is logged after startActivity returns, so it is recorded only if
                // starting the screen did not throw.
                ErrorReporter.logEvent("goals_list_archived_clicked");
                break;

            // Hands the edit action to the tag card adapter's listener.
            case 4:
                ((TagCardAdapter) target).listener.onEdit();
                break;

            case 5:
                NavigationListener navigationListener = (NavigationListener) target;
                // onAction takes no argument, so the clicked view is not passed on.
                navigationListener.onAction();
                break;

            default:
                ((FastingOnboardingScreen1.FastingOnboardingNavigationFragment) target).goNext();
                break;
        }
    }
}
