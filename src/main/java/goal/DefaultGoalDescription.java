/*
 * Mutable goal description whose callers fill the public fields directly. It reports the default
 * frequency, no suggestion, no objective or scale constraint, no premium entity, no header image
 * and a valid state. Both name methods read from entity, while equality and hashing use only name.
 */
package goal;

import android.content.Context;

import app.goals.GoalObjective;

import java.util.Objects;

import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint;
import net.dordaren.data.entities.goals.descriptions.NewCommonGoalDescription;

import app.util2.ThemeColors;

import app.callback.Nameable;

public final class DefaultGoalDescription implements GoalDescription {
  public String name;
  public GoalFrequencyConstraint frequencyConstraint;
  /**
   * Must be set before getGoalName or getAssociatedEntityName, which call it without a null check.
   */
  public Nameable entity;
  public ThemeColors color;
  public int iconId;

  /**
   * Returns a new, empty NewCommonGoalDescription on each call, so changes to one result do not
   * carry over to the next.
   */
  @Override
  public final NewCommonGoalDescription getCommonDescription() {
    return new NewCommonGoalDescription();
  }

  @Override
  public final boolean isDefaultFrequencyUsed() {
    return true;
  }

  @Override
  public final GoalFrequencyConstraint getFrequencyConstraint() {
    return frequencyConstraint;
  }

  @Override
  public final boolean isSuggestionUsed() {
    return false;
  }

  @Override
  public final GoalObjective getGoalObjective() {
    return null;
  }

  @Override
  public final GoalScaleConstraint getScaleConstraint() {
    return null;
  }

  @Override
  public final String getGoalName(Context context) {
    return entity.getName(context);
  }

  @Override
  public final int getIconId() {
    return iconId;
  }

  @Override
  public final ThemeColors getColor() {
    return color;
  }

  @Override
  public final boolean isAssociatedWithPremiumEntity() {
    return false;
  }

  @Override
  public final String getAssociatedEntityName(Context context) {
    return entity.getName(context);
  }

  @Override
  public final int getHeaderImageResId() {
    return 0;
  }

  @Override
  public final boolean isValid() {
    return true;
  }

  /**
   * Only name is compared. Two descriptions with the same name but a different entity, color or
   * icon are equal, and two null names are equal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DefaultGoalDescription)) return false;
    DefaultGoalDescription that = (DefaultGoalDescription) o;
    return Objects.equals(name, that.name);
  }

  /**
   * Matches equals: a null name hashes to 0.
   */
  @Override
  public final int hashCode() {
    return name != null ? name.hashCode() : 0;
  }
}
