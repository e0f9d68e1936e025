/*
 * Contract for describing a goal: implementers supply the name, icon, color, constraints and
 * flags, while the default methods classify a description by its runtime class.
 */
package goal;

import android.content.Context;

import app.goals.GoalObjective;

import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint;
import net.dordaren.data.entities.goals.descriptions.NewCommonGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTagGroupGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;

import app.util2.ThemeColors;

public interface GoalDescription {

  /**
   * Uses instanceof, so a subclass of NewTagGoalDescription also counts.
   */
  default boolean isTagRelated() {
    return this instanceof NewTagGoalDescription;
  }

  default boolean isTagGroupRelated() {
    return this instanceof NewTagGroupGoalDescription;
  }

  default boolean isTextScaleRelated() {
    return this instanceof NewTextScaleGoalDescription;
  }

  /**
   * True when the description is a tag, tag group or text scale description. A class outside those
   * three gets false from all four checks.
   */
  default boolean isEntityRelated() {
    return isTagGroupRelated() || isTagRelated() || isTextScaleRelated();
  }

  NewCommonGoalDescription getCommonDescription();

  boolean isDefaultFrequencyUsed();

  GoalFrequencyConstraint getFrequencyConstraint();

  boolean isSuggestionUsed();

  GoalObjective getGoalObjective();

  GoalScaleConstraint getScaleConstraint();

  String getGoalName(Context context);

  int getIconId();

  ThemeColors getColor();

  boolean isAssociatedWithPremiumEntity();

  String getAssociatedEntityName(Context context);

  int getHeaderImageResId();

  boolean isValid();
}
