/*
 * Lists the kinds of entries a form can hold, each pairing a display-name string resource with the
 * entity class that stores it.
 */
package form;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.HasId;

public enum FormEntryType {
    /**
     * TEXT_SCALE and NUMBER_SCALE share one name resource, so the name alone cannot tell them
     * apart.
     */
    TEXT_SCALE(R.string.scale, TextScaleWithValues.class),
    TAG_GROUP(R.string.group, TagGroupWithTags.class),
    TEXT_FIELD(R.string.note, TextField.class),
    NUMBER_SCALE(R.string.scale, NumberScale.class),
    /**
     * PHOTO has no entity class, so entityClass is null here and needs a check before use.
     */
    PHOTO(R.string.photo, null);

    public final int nameResId;
    public final Class<? extends HasId> entityClass;

    FormEntryType(int nameResId, Class<? extends HasId> entityClass) {
        this.nameResId = nameResId;
        this.entityClass = entityClass;
    }
}
