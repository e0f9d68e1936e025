/*
 * Groups five section references of different types as public mutable fields, with no behaviour of
 * its own.
 */
package app.ui4;

import app.goals2.GoalBadge;
import app.stats.GoalStatusLoader;
import statscards.ScaleBarBinder;

public final class SectionHolder2 {

    public ScaleBarBinder textSection;
    public GoalStatusLoader.GoalStatusData photoSection;
    public GoalBadge dayEntrySection;
    public NumberSection portionSection;
    public GoalHintItem weightSection;

}
