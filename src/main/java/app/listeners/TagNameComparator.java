/*
 * Orders Tag objects by name using the Collator from CollatorProvider, so names follow the
 * collator's rules rather than String.compareTo. The casts throw ClassCastException for non-Tag
 * arguments.
 */
package app.listeners;

import java.util.Comparator;

import app.util2.CollatorProvider;
import net.dordaren.data.entities.Tag;

public final class TagNameComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        Tag tag = (Tag) obj;
        Tag tag2 = (Tag) obj2;
        return CollatorProvider.getCollator().compare(tag.getName(), tag2.getName());
    }
}
