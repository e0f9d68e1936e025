/*
 * Orders FormEntity objects by name using the collator from CollatorProvider, so the order follows
 * that collator's rules rather than raw character codes. Both arguments must be FormEntity or the
 * cast throws.
 */
package app.listeners;

import java.util.Comparator;

import app.util2.CollatorProvider;

import net.dordaren.data.entities.FormEntity;

public final class GoalNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        FormEntity firstEntity = (FormEntity) first;
        FormEntity secondEntity = (FormEntity) second;
        return CollatorProvider.getCollator().compare(firstEntity.getName(), secondEntity.getName());
    }
}
