package app.stats2;

import androidx.fragment.app.Fragment;

import app.journal.JournalFragment;
import app.journal.MoreFragment;
import app.journal.StatsOverviewFragment;

import net.dordaren.R;
import net.dordaren.view.fragments.FastingFragment;
import net.dordaren.view.fragments.GoalsFragment;

import topbar.TopBarMode;

/**
 * The pages of the main screen's pager and bottom tab bar. Each tab names the fragment that
 * fills its page, its label and icon, and what the top bar shows while it is selected.
 */
public enum MainTab {
    JOURNAL(JournalFragment.class, R.string.entries, R.drawable.ic_menu_journal, TopBarMode.DATE, false),
    STATS(StatsOverviewFragment.class, R.string.stats, R.drawable.ic_menu_chart, TopBarMode.TEXT, true),
    GOALS(GoalsFragment.class, R.string.goals, R.drawable.ic_tab_bar_goal, TopBarMode.TEXT, false),
    MORE(MoreFragment.class, R.string.settings, R.drawable.ic_menu_settings, TopBarMode.TEXT, false),
    OTHER(FastingFragment.class, R.string.fasting, R.drawable.ic_menu_clock, TopBarMode.TEXT, false);

    /** The page's fragment; the pager creates it and the activity finds the tab by it. */
    public final Class<? extends Fragment> fragmentClass;
    public final int titleRes;
    public final int iconRes;
    /** DATE tabs show the visible day with arrows, TEXT tabs show the title. */
    public final TopBarMode contentType;
    /** Only the tab that carries the stats red dot. */
    public final boolean hasRedDot;

    MainTab(Class<? extends Fragment> fragmentClass, int titleRes, int iconRes, TopBarMode contentType, boolean hasRedDot) {
        this.fragmentClass = fragmentClass;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.contentType = contentType;
        this.hasRedDot = hasRedDot;
    }
}
