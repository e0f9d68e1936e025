package comparator;

import java.util.Comparator;

import net.dordaren.data.entities.TagIdWithQuantity;

/**
 * Orders tag selections by tag id, smallest first, so that two selections with the same content
 * compare equal whatever order they were made in. The kind names the ordering; 1 is the only one.
 */
public final class TagIdComparator implements Comparator<TagIdWithQuantity> {
    public final int kind;

    public TagIdComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(TagIdWithQuantity first, TagIdWithQuantity second) {
        return Long.compare(first.getTagId(), second.getTagId());
    }
}
