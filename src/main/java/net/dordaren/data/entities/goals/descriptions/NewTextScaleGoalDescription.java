/*
 * Describes a goal of objective SCALE built on a text scale, given as a custom
 * TextScaleWithValues, a predefined AiDish scale, or both, plus a NewCommonGoalDescription holding
 * user overrides. Most getters try the custom scale and the predefined one in a per-method order,
 * then fall back to a fixed default and log or report the miss. Frequency, name and icon come from
 * a GoalSuggestion resolved by getGoalSuggestion unless the common description overrides them. The
 * scale constraint comes from the common description or the predefined scale. The parcel companion
 * builds it with the no-arg constructor and then fills all three fields through the setters.
 */
package net.dordaren.data.entities.goals.descriptions;

import android.content.Context;

import app.goals.GoalObjective;

import app.store.AiDish;
import app.store.EntityItem;
import app.store.GoalSuggestion;

import app.di2.Pair2;

import app.util2.GoalHelper;
import app.util2.ThemeColors;

import com.google.gson.internal.ErrorLogger;

import app.analytics.ErrorReporter;

import goal.GoalDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.dordaren.R;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint;

import org.parceler.Parcel;

@Parcel
public class NewTextScaleGoalDescription implements GoalDescription {
    /**
     * Starts non-null and is dereferenced without checks in equals, hashCode and several getters,
     * so setCommonGoalDescription must not be given null.
     */
    private NewCommonGoalDescription m_commonGoalDescription;
    private AiDish m_predefinedTextScale;
    private TextScaleWithValues m_textScaleWithValues;

    public NewTextScaleGoalDescription() {
        this.m_commonGoalDescription = new NewCommonGoalDescription();
    }

    /**
     * The predefined scale's suggestion wins over the custom scale's; the custom scale counts only
     * when its predefined form entity is an AiDish. The result is never null because EAT_HEALTHY
     * is the last fallback.
     */
    private GoalSuggestion getGoalSuggestion() {
        GoalSuggestion goalSuggestion = null;
        if (this.m_predefinedTextScale != null) {
            goalSuggestion = this.m_predefinedTextScale.suggestion;
        } else if (this.m_textScaleWithValues != null) {
            EntityItem<TextScaleWithValues> predefinedFormEntity = this.m_textScaleWithValues.getPredefinedFormEntity();
            if (predefinedFormEntity instanceof AiDish) {
                goalSuggestion = ((AiDish) predefinedFormEntity).suggestion;
            }
        }
        if (goalSuggestion == null) {
            goalSuggestion = GoalSuggestion.EAT_HEALTHY;
            ErrorLogger.log("Missing suggestion. Should not happen!");
        }
        return goalSuggestion;
    }

    @Override
    public boolean equals(Object o) {
        // All three fields must match, the predefined scale by identity, which is enough for enum
        // constants; this matches the fields hashCode combines.
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewTextScaleGoalDescription)) {
            return false;
        }
        NewTextScaleGoalDescription newTextScaleGoalDescription = (NewTextScaleGoalDescription) o;
        if (!Objects.equals(this.m_textScaleWithValues, newTextScaleGoalDescription.m_textScaleWithValues)) {
            return false;
        }
        if (this.m_predefinedTextScale != newTextScaleGoalDescription.m_predefinedTextScale) {
            result = false;
        } else if (!this.m_commonGoalDescription.equals(newTextScaleGoalDescription.m_commonGoalDescription)) {
            result = false;
        }
        return result;
    }

    @Override
    public String getAssociatedEntityName(Context context) {
        // The custom scale's name wins even when a predefined scale is also set; with neither, an
        // empty string is returned.
        if (this.m_textScaleWithValues != null) {
            return this.m_textScaleWithValues.getName();
        }
        if (this.m_predefinedTextScale != null) {
            return context.getString(this.m_predefinedTextScale.nameResId);
        }
        ErrorLogger.log("Missing entity. Should not happen!");
        return "";
    }

    @Override
    public ThemeColors getColor() {
        // Null whenever there is no custom scale, even if a predefined scale is set.
        return this.m_textScaleWithValues != null ? this.m_textScaleWithValues.getColor() : null;
    }

    @Override
    public NewCommonGoalDescription getCommonDescription() {
        return this.m_commonGoalDescription;
    }

    public NewCommonGoalDescription getCommonGoalDescription() {
        return this.m_commonGoalDescription;
    }

    /**
     * Uses the custom scale as is, else builds one from the predefined scale, else from
     * AiDish.HEALTH. The returned values are filtered by getScaleConstraint().
     */
    public Pair2<TextScaleWithValues, List<TextScaleValue>> getDummyTextScaleAndValues(Context context, ThemeColors themeColors, int i) {
        TextScaleWithValues textScaleWithValues = null;
        if (this.m_textScaleWithValues != null) {
            textScaleWithValues = this.m_textScaleWithValues;
        } else if (this.m_predefinedTextScale != null) {
            textScaleWithValues = this.m_predefinedTextScale.createEntity(context, themeColors, i);
        }
        if (textScaleWithValues == null) {
            textScaleWithValues = AiDish.HEALTH.createEntity(context, themeColors, i);
            ErrorLogger.log("Predefined text scale was not found. Should not happen!");
        }
        // The first element is the whole scale; the second is its ordered values after the
        // constraint filter, so it may hold fewer values than the scale.
        return new Pair2<>(textScaleWithValues, GoalHelper.filterByScaleConstraint(textScaleWithValues.getOrderedValues(), getScaleConstraint()));
    }

    @Override
    public GoalFrequencyConstraint getFrequencyConstraint() {
        GoalFrequencyConstraint customFrequencyConstraint = this.m_commonGoalDescription.getCustomFrequencyConstraint();
        // A custom frequency on the common description overrides the suggestion's default.
        return customFrequencyConstraint != null ? customFrequencyConstraint : getGoalSuggestion().frequencyConstraint;
    }

    @Override
    public String getGoalName(Context context) {
        String customName = this.m_commonGoalDescription.getCustomName();
        return customName != null ? customName : getGoalSuggestion().named.getName(context);
    }

    @Override
    public GoalObjective getGoalObjective() {
        return GoalObjective.SCALE;
    }

    @Override
    public int getHeaderImageResId() {
        // If a custom scale exists but has no predefined form entity, the else-if skips the
        // predefined scale and the default health image is returned.
        if (this.m_textScaleWithValues != null) {
            EntityItem<TextScaleWithValues> predefinedFormEntity = this.m_textScaleWithValues.getPredefinedFormEntity();
            if (predefinedFormEntity != null) {
                return predefinedFormEntity.getImageRectangleResId();
            }
        } else if (this.m_predefinedTextScale != null) {
            return this.m_predefinedTextScale.imageResId;
        }
        return R.drawable.img_store_health_rectangle;
    }

    @Override
    public int getIconId() {
        return getGoalSuggestion().iconResId;
    }

    public AiDish getPredefinedTextScale() {
        return this.m_predefinedTextScale;
    }

    @Override
    public GoalScaleConstraint getScaleConstraint() {
        // Precedence is the custom constraint, then the predefined scale's, then a fixed
        // constraint; the last case is reported through ErrorReporter instead of just logged.
        GoalScaleConstraint goalScaleConstraint = this.m_commonGoalDescription.getCustomScaleConstraint();
        if (goalScaleConstraint == null && this.m_predefinedTextScale != null) {
            goalScaleConstraint = this.m_predefinedTextScale.scaleConstraint;
        }
        if (goalScaleConstraint == null) {
            ErrorReporter.report(new RuntimeException("Constraint is null. Should not happen!"));
            goalScaleConstraint = new GoalScaleConstraint(0, 0.6f);
        }
        return goalScaleConstraint;
    }

    public String getScaleValuesOfInterest(Context context) {
        // Stays the immutable empty list when neither scale is set; it is then only checked with
        // isEmpty and never added to.
        List arrayList = Collections.EMPTY_LIST;
        if (this.m_textScaleWithValues != null) {
            arrayList = new ArrayList();
            Collection<TextScaleValue> orderedValues = this.m_textScaleWithValues.getOrderedValues();
            if (orderedValues != null) {
                for (TextScaleValue value : orderedValues) {
                    String name = value.getName();
                    // Values without a name are skipped, so the list can be shorter than the
                    // scale.
                    if (name != null) {
                        arrayList.add(name);
                    }
                }
            }
        } else if (this.m_predefinedTextScale != null) {
            arrayList = new ArrayList();
            for (int resId : this.m_predefinedTextScale.valueResIds) {
                arrayList.add(context.getString(resId));
            }
        }
        StringBuilder stringBuilder;
        // An empty list yields an empty string and a log entry instead of a joined result.
        if (arrayList.isEmpty()) {
            stringBuilder = new StringBuilder();
            ErrorLogger.log("Text scale values are not found. Should not happen!");
        } else {
            stringBuilder = new StringBuilder();
            List filterByScaleConstraint = GoalHelper.filterByScaleConstraint(arrayList, getScaleConstraint());
            // The separator goes only between names: kept names "A" and "B" give "A, B", and a
            // single name gives just that name.
            for (int i = 0; i < filterByScaleConstraint.size(); i++) {
                stringBuilder.append((String) filterByScaleConstraint.get(i));
                if (i < filterByScaleConstraint.size() - 1) {
                    stringBuilder.append(", ");
                }
            }
            return stringBuilder.toString();
        }
        return stringBuilder.toString();
    }

    public List<String> getScaleValuesString(Context context) {
        // Unlike getScaleValuesOfInterest, no scale constraint is applied, and an empty mutable
        // list is returned when neither scale is set.
        List arrayList = new ArrayList();
        if (this.m_textScaleWithValues != null) {
            arrayList = new ArrayList();
            Collection<TextScaleValue> orderedValues = this.m_textScaleWithValues.getOrderedValues();
            if (orderedValues != null) {
                for (TextScaleValue value : orderedValues) {
                    String name = value.getName();
                    if (name != null) {
                        arrayList.add(name);
                    }
                }
            }
        } else if (this.m_predefinedTextScale != null) {
            arrayList = new ArrayList();
            for (int resId : this.m_predefinedTextScale.valueResIds) {
                arrayList.add(context.getString(resId));
            }
        }
        return arrayList;
    }

    public TextScaleWithValues getTextScaleWithValues() {
        return this.m_textScaleWithValues;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with factor 31, using 0 for a null scale.
        return ((((this.m_textScaleWithValues != null ? this.m_textScaleWithValues.hashCode() : 0) * 31) + (this.m_predefinedTextScale != null ? this.m_predefinedTextScale.hashCode() : 0)) * 31) + this.m_commonGoalDescription.hashCode();
    }

    @Override
    public boolean isAssociatedWithPremiumEntity() {
        // With a custom scale, only its predefined form entity is checked, even if that is null;
        // the predefined scale is used only when there is no custom scale.
        EntityItem predefinedFormEntity = this.m_textScaleWithValues != null ? this.m_textScaleWithValues.getPredefinedFormEntity() : this.m_predefinedTextScale;
        return predefinedFormEntity != null && predefinedFormEntity.isHidden();
    }

    @Override
    public boolean isDefaultFrequencyUsed() {
        // True when there is no custom frequency, or when it equals the suggestion's default, e.g.
        // a user who picked the default again.
        return this.m_commonGoalDescription.getCustomFrequencyConstraint() == null || getGoalSuggestion().frequencyConstraint.equals(this.m_commonGoalDescription.getCustomFrequencyConstraint());
    }

    @Override
    public boolean isSuggestionUsed() {
        // Goals of this type always resolve a suggestion through getGoalSuggestion, which has a
        // fixed fallback.
        return true;
    }

    @Override
    public boolean isTagGroupRelated() {
        return false;
    }

    @Override
    public boolean isTagRelated() {
        return false;
    }

    @Override
    public boolean isTextScaleRelated() {
        return true;
    }

    @Override
    public boolean isValid() {
        // A custom scale counts only when it links a predefined form entity; otherwise the
        // predefined scale must carry a suggestion.
        if (this.m_textScaleWithValues != null && this.m_textScaleWithValues.getPredefinedFormEntity() != null) {
            return true;
        }
        if (this.m_predefinedTextScale != null && this.m_predefinedTextScale.suggestion != null) {
            return true;
        }
        ErrorLogger.log("Text scale is not valid. Should not happen!");
        return false;
    }

    /**
     * Called by the parcel reader after construction, which replaces the instance the constructor
     * created.
     */
    public void setCommonGoalDescription(NewCommonGoalDescription newCommonGoalDescription) {
        this.m_commonGoalDescription = newCommonGoalDescription;
    }

    public void setPredefinedTextScale(AiDish aiDish) {
        this.m_predefinedTextScale = aiDish;
    }

    public void setTextScaleWithValues(TextScaleWithValues textScaleWithValues) {
        this.m_textScaleWithValues = textScaleWithValues;
    }
}
