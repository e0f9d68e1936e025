/*
 * Describes a goal tied to a tag group, backed by a user's TagGroupWithTags, a PredefinedTagGroup
 * constant, or both, plus shared settings in a NewCommonGoalDescription. Most getters resolve a
 * value by fixed precedence: a custom value from the common description first, then the tag group
 * or the predefined group's preset and suggestion, then a fallback. Which source is set decides
 * names, images, tags and colour, and isValid reports whether at least one usable source is
 * present.
 */
package net.dordaren.data.entities.goals.descriptions;

import android.content.Context;

import app.goals.GoalObjective;

import app.store.EntityItem;
import app.store.PredefinedTagGroup;

import app.util2.ThemeColors;

import com.google.gson.internal.ErrorLogger;

import goal.GoalDescription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint;

import org.parceler.Parcel;

@Parcel
public class NewTagGroupGoalDescription implements GoalDescription {

    /**
     * Only this field and m_tagGroupWithTags are written by
     * NewTagGroupGoalDescription$$Parcelable; after a read m_commonGoalDescription holds the fresh
     * instance from its initializer.
     */
    private PredefinedTagGroup m_predefinedTagGroup;
    private TagGroupWithTags m_tagGroupWithTags;
    private NewCommonGoalDescription m_commonGoalDescription = new NewCommonGoalDescription();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewTagGroupGoalDescription)) {
            return false;
        }
        NewTagGroupGoalDescription otherDescription = (NewTagGroupGoalDescription) other;
        // Objects.equals treats two null tag groups as equal; enum constants can be compared by
        // identity.
        if (!Objects.equals(m_tagGroupWithTags, otherDescription.m_tagGroupWithTags)) {
            return false;
        }
        if (m_predefinedTagGroup != otherDescription.m_predefinedTagGroup) {
            return false;
        }
        return m_commonGoalDescription.equals(otherDescription.m_commonGoalDescription);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal descriptions get equal hashes; a
        // null tag group or enum contributes 0.
        int result = m_tagGroupWithTags != null ? m_tagGroupWithTags.hashCode() : 0;
        result = 31 * result + (m_predefinedTagGroup != null ? m_predefinedTagGroup.hashCode() : 0);
        result = 31 * result + m_commonGoalDescription.hashCode();
        return result;
    }

    @Override
    public boolean isValid() {
        if (m_tagGroupWithTags != null) {
            return true;
        }
        // A predefined group counts only when it carries a preset, while a set tag group is enough
        // on its own.
        if (m_predefinedTagGroup != null && m_predefinedTagGroup.preset != null) {
            return true;
        }
        ErrorLogger.log("Tag group is not valid. Should not happen!");
        return false;
    }

    @Override
    public boolean isTagGroupRelated() {
        return true;
    }

    @Override
    public boolean isTextScaleRelated() {
        return false;
    }

    @Override
    public boolean isTagRelated() {
        return false;
    }

    @Override
    public boolean isAssociatedWithPremiumEntity() {
        EntityItem associatedEntity;
        if (m_tagGroupWithTags != null) {
            // When a tag group is set, its predefined form entity decides even if
            // m_predefinedTagGroup is also set; a null entity yields false.
            associatedEntity = m_tagGroupWithTags.getPredefinedFormEntity();
        } else {
            associatedEntity = m_predefinedTagGroup;
        }
        return associatedEntity != null && associatedEntity.isHidden();
    }

    @Override
    public GoalObjective getGoalObjective() {
        return GoalObjective.TAG_GROUP;
    }

    @Override
    public String getGoalName(Context context) {
        // Precedence: custom name, then the preset suggestion entity's name, then the preset's
        // named entry, then the enum's string resource, and only without a predefined group the
        // tag group's own name.
        String customName = m_commonGoalDescription.getCustomName();
        if (customName != null) {
            return customName;
        }
        if (m_predefinedTagGroup != null) {
            if (m_predefinedTagGroup.preset != null) {
                if (m_predefinedTagGroup.preset.suggestion != null) {
                    return m_predefinedTagGroup.preset.suggestion.entity.getName(context);
                } else {
                    return m_predefinedTagGroup.preset.named.getName(context);
                }
            } else {
                return context.getString(m_predefinedTagGroup.nameResId);
            }
        } else {
            return m_tagGroupWithTags.getName();
        }
    }

    @Override
    public int getIconId() {
        if (m_predefinedTagGroup != null
                && m_predefinedTagGroup.preset != null
                && m_predefinedTagGroup.preset.suggestion != null) {
            // A predefined group with a preset suggestion supplies the suggestion's icon.
            return m_predefinedTagGroup.preset.suggestion.iconId;
        }

        HashMap iconMap = IconCatalog.iconResources;
        return 2;
    }

    @Override
    public int getHeaderImageResId() {
        // 0 means no image, so a source without a rectangle image, or no source at all, falls back
        // to the food rectangle drawable.
        int headerImageResId = 0;
        if (m_tagGroupWithTags != null) {
            headerImageResId = m_tagGroupWithTags.getTagGroup().getRectangleResId();
        } else if (m_predefinedTagGroup != null) {
            headerImageResId = m_predefinedTagGroup.rectangleImageRes;
        }
        if (headerImageResId == 0) {
            headerImageResId = R.drawable.img_store_food_rectangle;
        }
        return headerImageResId;
    }

    @Override
    public boolean isDefaultFrequencyUsed() {
        // Without a custom constraint the default one is used
        if (m_commonGoalDescription.getCustomFrequencyConstraint() == null) {
            return true;
        }

        // A custom constraint still counts as default when it equals the preset's own: the
        // suggestion's constraint if present, else the preset default. With only a tag group and a
        // custom constraint the result is false.
        if (m_predefinedTagGroup != null && m_predefinedTagGroup.preset != null) {
            if (m_predefinedTagGroup.preset.suggestion != null) {
                return m_predefinedTagGroup.preset.suggestion.frequencyConstraint.equals(m_commonGoalDescription.getCustomFrequencyConstraint());
            } else {
                return m_predefinedTagGroup.preset.defaultFrequencyConstraint.equals(m_commonGoalDescription.getCustomFrequencyConstraint());
            }
        }

        // Seems that other values are used
        return false;
    }

    @Override
    public boolean isSuggestionUsed() {
        // Prefers the predefined entity the tag group came from, falling back to
        // m_predefinedTagGroup; a suggestion is in use when that group has a preset.
        PredefinedTagGroup usedPredefinedTagGroup = m_tagGroupWithTags != null
                ? (PredefinedTagGroup) m_tagGroupWithTags.getPredefinedFormEntity() : null;
        if (usedPredefinedTagGroup == null) {
            usedPredefinedTagGroup = m_predefinedTagGroup;
        }
        return usedPredefinedTagGroup != null && usedPredefinedTagGroup.preset != null;
    }

    @Override
    public GoalFrequencyConstraint getFrequencyConstraint() {
        // Return custom constraint if provided
        GoalFrequencyConstraint customFrequencyConstraint = m_commonGoalDescription.getCustomFrequencyConstraint();
        if (customFrequencyConstraint != null) {
            return customFrequencyConstraint;
        }

        // Try to return preset default constraint
        GoalFrequencyConstraint suggestedFrequencyConstraint = null;
        // Same preset lookup as isDefaultFrequencyUsed, so a custom constraint equal to this value
        // is reported as default.
        if (m_predefinedTagGroup != null && m_predefinedTagGroup.preset != null) {
            if (m_predefinedTagGroup.preset.suggestion != null) {
                suggestedFrequencyConstraint = m_predefinedTagGroup.preset.suggestion.frequencyConstraint;
            } else {
                suggestedFrequencyConstraint = m_predefinedTagGroup.preset.defaultFrequencyConstraint;
            }
        }
        // With neither a custom nor a preset constraint, a new fallback constraint is built on
        // each call.
        if (suggestedFrequencyConstraint != null) {
            return suggestedFrequencyConstraint;
        }

        // Return default constraint
        return new GoalFrequencyConstraint(1, 0, 5);
    }

    @Override
    public GoalScaleConstraint getScaleConstraint() {
        // Tag group goals carry no scale constraint, matching isTextScaleRelated returning false.
        return null;
    }

    @Override
    public NewCommonGoalDescription getCommonDescription() {
        return m_commonGoalDescription;
    }

    @Override
    public String getAssociatedEntityName(Context context) {
        // The tag group wins over the predefined group; with neither set, the empty string is
        // returned after logging.
        if (m_tagGroupWithTags != null) {
            return m_tagGroupWithTags.getName();
        } else if (m_predefinedTagGroup != null) {
            return context.getString(m_predefinedTagGroup.nameResId);
        } else {
            ErrorLogger.log("Missing entity. Should not happen!");
            return "";
        }
    }

    public List<Tag> getAssociatedTagGroupTags(Context context, ThemeColors themeColors) {
        List<Tag> tags = new ArrayList<>();
        if (m_tagGroupWithTags != null) {
            tags = m_tagGroupWithTags.getActiveTags();
        } else if (m_predefinedTagGroup != null) {
            // A predefined group builds a new entity just to read its active tags; with neither
            // source set the empty list created above is returned.
            tags = m_predefinedTagGroup.createEntity(context, themeColors, 0).getActiveTags();
        }
        return tags;
    }

    @Override
    public ThemeColors getColor() {
        if (m_tagGroupWithTags != null) {
            // A predefined group alone gives no colour, so callers get null.
            return m_tagGroupWithTags.getColor();
        } else {
            return null;
        }
    }

    public void setTagGroupWithTags(TagGroupWithTags tagGroupWithTags) {
        m_tagGroupWithTags = tagGroupWithTags;
    }

    public void setPredefinedTagGroup(PredefinedTagGroup predefinedTagGroup) {
        m_predefinedTagGroup = predefinedTagGroup;
    }

    public TagGroupWithTags getTagGroupWithTags() {
        return m_tagGroupWithTags;
    }

    public PredefinedTagGroup getPredefinedTagGroup() {
        return m_predefinedTagGroup;
    }
}
