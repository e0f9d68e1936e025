/*
 * Orders Goal objects by id, largest first, because obj's id is subtracted from obj2's.
 */
package app.util2;

import java.util.Comparator;

import net.dordaren.data.entities.goals.Goal;

public final class IdComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.signum(((Goal) obj2).getId() - ((Goal) obj).getId());
    }
}
