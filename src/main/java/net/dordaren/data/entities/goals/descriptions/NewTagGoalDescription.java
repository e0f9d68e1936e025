/*
 * Describes a goal about a tag. The tag comes from a user Tag, a predefined TagObject or a
 * TagSuggestion, and is paired with either a user TagGroupWithTags or a PredefinedTagGroup. Each
 * GoalDescription query takes the first populated source in a fixed precedence, falls back to
 * defaults or empty values, and logs through ErrorLogger when no source matches. Shared settings
 * such as the custom name and custom frequency live in a NewCommonGoalDescription, which
 * getGoalName and getFrequencyConstraint consult first. The parcel reader rebuilds instances
 * through the no-argument constructor and the public setters.
 */
package net.dordaren.data.entities.goals.descriptions;

import android.content.Context;

import app.goals.GoalObjective;

import app.store.EntityItem;
import app.store.PredefinedTagGroup;
import app.store.TagObject;
import app.store.TagSuggestion;

import app.util2.ThemeColors;

import com.google.gson.internal.ErrorLogger;

import goal.GoalDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint;

import org.parceler.Parcel;

@Parcel
public class NewTagGoalDescription implements GoalDescription {
    private Tag m_tag;
    private TagObject m_predefinedTag;
    private PredefinedTagGroup m_predefinedTagGroup;
    private TagSuggestion m_tagSuggestion;
    private TagGroupWithTags m_tagGroupWithTags;
    /**
     * Created in the constructor and never reassigned, so it is non-null; equals, hashCode and the
     * custom checks dereference it freely.
     */
    private NewCommonGoalDescription m_commonGoalDescription;

    public NewTagGoalDescription(){
        m_commonGoalDescription = new NewCommonGoalDescription();
    }

    @Override public boolean isDefaultFrequencyUsed() {
        // Without a custom frequency, the default one is in effect.
        if(m_commonGoalDescription.getCustomFrequencyConstraint() == null){
            return true;
        }

        // A suggestion's own constraint counts as the default before any group preset is
        // considered.
        if (m_tagSuggestion != null) {
            return m_tagSuggestion.frequencyConstraint.equals(m_commonGoalDescription.getCustomFrequencyConstraint());
        }


        PredefinedTagGroup predefinedTagGroup = m_predefinedTagGroup;
        // A user group is mapped back through its predefined id so that it can share that group's
        // preset.
        if (predefinedTagGroup == null && m_tagGroupWithTags != null) {
            predefinedTagGroup = PredefinedTagGroup.fromId(m_tagGroupWithTags.getPredefinedId());
        }
        if (predefinedTagGroup != null) {
            if (predefinedTagGroup.preset != null) {
                return predefinedTagGroup.preset.defaultFrequencyConstraint.equals(m_commonGoalDescription.getCustomFrequencyConstraint());
            }
        }

        // Reached when no preset default exists to compare the custom constraint against.
        return false;
    }

    @Override public boolean isSuggestionUsed() {
        return m_tagSuggestion != null;
    }

    @Override public boolean isValid() {
        // Accepted pairs are a user tag, suggestion or predefined tag with a user group, or a
        // predefined tag with a predefined group; a suggestion paired only with a predefined group
        // falls through to false.
        if (m_tag != null && m_tagGroupWithTags != null) {
            return true;
        }

        if (m_tagSuggestion != null && m_tagGroupWithTags != null) {
            return true;
        }

        if (m_predefinedTag != null && m_tagGroupWithTags != null) {
            return true;
        }

        if (m_predefinedTag != null && m_predefinedTagGroup != null) {
            return true;
        }

        ErrorLogger.log("Tag is not valid. Should not happen!");
        return false;
    }

    /**
     * Fixed flags mark this description as tag-based rather than scale-based or group-based.
     */
    @Override public boolean isTagRelated() {
        return true;
    }

    @Override public boolean isTextScaleRelated() {
        return false;
    }

    @Override public boolean isTagGroupRelated() {
        return false;
    }

    @Override public NewCommonGoalDescription getCommonDescription() {
        return m_commonGoalDescription;
    }

    @Override public GoalObjective getGoalObjective() {
        return GoalObjective.TAG;
    }

    @Override public int getIconId() {
        int iconId = 0;
        // Icon precedence is suggestion, then predefined tag, then user tag, and a suggestion's
        // icon comes from its own tag object.
        if (m_tagSuggestion != null) {
            iconId = m_tagSuggestion.tagObject.tagId;
        } else if (m_predefinedTag != null) {
            iconId = m_predefinedTag.tagId;
        } else if (m_tag != null) {
            iconId = m_tag.getIconId();
        }

        // Zero means either every source is null or the chosen source carries 0.
        if (iconId == 0) {
            ErrorLogger.log("Missing icon id. Should not happen!");
            // fallback icon
            iconId = 2;
        }

        return iconId;
    }

    @Override public int getHeaderImageResId() {
        int headerImageResId = 0;
        // A user group wins over a predefined group; a 0 from either, or no group at all, falls
        // back to the food rectangle drawable.
        if (m_tagGroupWithTags != null) {
            headerImageResId = m_tagGroupWithTags.getTagGroup().getRectangleResId();
        } else if (m_predefinedTagGroup != null) {
            headerImageResId = m_predefinedTagGroup.rectangleImageRes;
        }

        return headerImageResId == 0 ? R.drawable.img_store_food_rectangle : headerImageResId;
    }

    @Override public ThemeColors getColor() {
        if (m_tagGroupWithTags != null) {
            return m_tagGroupWithTags.getColor();
        }

        // Only user groups supply a colour, so callers must accept null.
        return null;
    }

    @Override public String getGoalName(Context context) {
        // Precedence is the custom name, then the suggestion label, then the predefined tag's
        // string resource, then the user tag name.
        if (m_commonGoalDescription.getCustomName() != null) {
            return m_commonGoalDescription.getCustomName();
        }
        if (m_tagSuggestion != null) {
            return m_tagSuggestion.label.getName(context);
        } else if (m_predefinedTag != null) {
            return context.getString(m_predefinedTag.nameResId);
        }
        return m_tag.getName();
    }

    @Override public GoalScaleConstraint getScaleConstraint() {
        // No scale applies, consistent with isTextScaleRelated returning false.
        return null;
    }

    @Override public GoalFrequencyConstraint getFrequencyConstraint() {
        // Precedence is the custom constraint, then the suggestion's constraint, then the preset
        // of the predefined group (given directly or reached through the user group's id), then a
        // fallback chosen by group type.
        if (m_commonGoalDescription.getCustomFrequencyConstraint() != null) {
            return m_commonGoalDescription.getCustomFrequencyConstraint();
        }

        if (m_tagSuggestion != null) {
            return m_tagSuggestion.frequencyConstraint;
        }

        PredefinedTagGroup predefinedTagGroup = m_predefinedTagGroup;

        if (predefinedTagGroup == null && m_tagGroupWithTags != null) {
            predefinedTagGroup = PredefinedTagGroup.fromId(m_tagGroupWithTags.getPredefinedId());
        }

        if (predefinedTagGroup != null) {
            if (predefinedTagGroup.preset != null) {
                return predefinedTagGroup.preset.defaultFrequencyConstraint;
            }
            // With no preset, DRINKS groups get (1, 1, 3) and every other type gets (1, 0, 5);
            // calling equals on the constant keeps a null type in the else branch.
            if (TagGroupType.DRINKS.equals(predefinedTagGroup.type)) {
                return new GoalFrequencyConstraint(1, 1, 3);
            } else {
                return new GoalFrequencyConstraint(1, 0, 5);
            }
        }

        ErrorLogger.log("Missing constraint. Should not happen!");
        // Uses the same values as the non-drinks fallback, so a constraint object is still
        // returned when no source exists.
        return new GoalFrequencyConstraint(1, 0, 5);
    }

    @Override public String getAssociatedEntityName(Context context) {
        // Unlike getGoalName, this checks the user tag first and ignores the custom name; with
        // both a tag and a suggestion set, this returns the tag's name while getGoalName returns
        // the suggestion label.
        if (m_tag != null) {
            return m_tag.getName();
        }

        if (m_predefinedTag != null) {
            return context.getString(m_predefinedTag.nameResId);
        }

        if (m_tagSuggestion != null) {
            return m_tagSuggestion.label.getName(context);
        }

        ErrorLogger.log("Missing entity. Should not happen!");
        return "";
    }

    public String getAssociatedTagGroupName(Context context) {
        // The user group is preferred over the predefined one, and an empty string comes back
        // without logging when neither is set.
        if (m_tagGroupWithTags != null) {
            return m_tagGroupWithTags.getName();
        }

        if (m_predefinedTagGroup != null) {
            return context.getString(m_predefinedTagGroup.nameResId);
        }
        return "";
    }

    public List<Tag> getAssociatedTagGroupTags(Context context, ThemeColors selectedUserColor) {
        List<Tag> tags = new ArrayList<>();
        // A user group's ordered tags are returned directly, and the new empty list is returned
        // only when no group is set.
        if (m_tagGroupWithTags != null) {
            return m_tagGroupWithTags.getOrderedTags();
        }

        if (m_predefinedTagGroup != null) {
            // A predefined group is expanded into a new entity on each call using the given
            // colour, and that entity's ordered tags are returned.
            return m_predefinedTagGroup.createEntity(context, selectedUserColor, 0).getOrderedTags();
        }
        return tags;
    }

    public TagObject getPredefinedTag() {
        return m_predefinedTag;
    }

    public void setPredefinedTag(TagObject predefinedTag) {
        m_predefinedTag = predefinedTag;
    }

    public Tag getTag() {
        return m_tag;
    }

    public void setTag(Tag tag) {
        m_tag = tag;
    }

    public TagGroupWithTags getTagGroupWithTags() {
        return m_tagGroupWithTags;
    }

    public void setTagGroupWithTags(TagGroupWithTags tagGroup) {
        m_tagGroupWithTags = tagGroup;
    }

    public TagSuggestion getTagSuggestion() {
        return m_tagSuggestion;
    }

    public void setTagSuggestion(TagSuggestion tagSuggestion) {
        m_tagSuggestion = tagSuggestion;
    }

    public PredefinedTagGroup getPredefinedTagGroup() {
        return m_predefinedTagGroup;
    }

    public void setPredefinedTagGroup(PredefinedTagGroup predefinedTagGroup) {
        m_predefinedTagGroup = predefinedTagGroup;
    }

    @Override public boolean isAssociatedWithPremiumEntity() {
        // A user group is checked through the predefined entity it was formed from, otherwise the
        // predefined group itself; the result is that entity's isHidden flag, and false when there
        // is none.
        EntityItem entityItem = m_tagGroupWithTags != null
                ? m_tagGroupWithTags.getPredefinedFormEntity()
                : m_predefinedTagGroup;
        return entityItem != null && entityItem.isHidden();
    }

    @Override
    public boolean equals(Object o) {
        // Enum fields are compared by identity, while object fields and the common description are
        // compared with equals.
        if (this == o) return true;
        if (!(o instanceof NewTagGoalDescription)) return false;
        NewTagGoalDescription that = (NewTagGoalDescription) o;
        if (!Objects.equals(this.m_tag, that.m_tag)) return false;
        if (this.m_predefinedTag != that.m_predefinedTag) return false;
        if (this.m_predefinedTagGroup != that.m_predefinedTagGroup) return false;
        if (this.m_tagSuggestion != that.m_tagSuggestion) return false;
        if (!Objects.equals(this.m_tagGroupWithTags, that.m_tagGroupWithTags)) return false;
        return m_commonGoalDescription.equals(that.m_commonGoalDescription);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with the factor 31, treating null fields as 0;
        // the common description is never null here.
        int result = m_tag != null ? m_tag.hashCode() : 0;
        result = 31 * result + (m_predefinedTag != null ? m_predefinedTag.hashCode() : 0);
        result = 31 * result + (m_predefinedTagGroup != null ? m_predefinedTagGroup.hashCode() : 0);
        result = 31 * result + (m_tagSuggestion != null ? m_tagSuggestion.hashCode() : 0);
        result = 31 * result + (m_tagGroupWithTags != null ? m_tagGroupWithTags.hashCode() : 0);
        result = 31 * result + m_commonGoalDescription.hashCode();
        return result;
    }
}
