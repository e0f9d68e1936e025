package app.ui3;

import form.FormGroup;
import net.dordaren.data.entities.FormEntity;

/**
 * Rows of the edit-form list (adapters.FormCardsAdapter) besides its plain String section titles
 * and the ready-made store items (StoreItemWithFlag).
 */
public final class FormListItems {
    private FormListItems() {
    }

    /**
     * Heads the cards of one group when every group is listed. Entities dragged below it join
     * that group; empty is true when the group has no active card.
     */
    public static final class GroupHeader {
        public final FormGroup group;
        public final boolean empty;

        public GroupHeader(FormGroup group, boolean empty) {
            this.group = group;
            this.empty = empty;
        }
    }

    /** One form entity; locked when a free user can't edit it. */
    public static final class FormItem {
        public final FormEntity entity;
        public final boolean locked;

        public FormItem(FormEntity entity, boolean locked) {
            this.entity = entity;
            this.locked = locked;
        }
    }

    /** The gap that closes a group section. */
    public static final class GroupDivider {
    }

    /** The untitled header above the cards when a single group is listed. */
    public static final class ItemsHeader {
    }

    /** The create-your-own row: a new tag group, note or scale. */
    public static final class CreateOwnItem {
    }
}
