/*
 * Common contract for user-editable form entities of one entry type: id, state, name, color, group
 * and order, plus with* methods typed to return the concrete entity. The default methods build a
 * unique key from type and id, match an entity against a store item, and decide locking and goal
 * links from the predefined item.
 */
package net.dordaren.data.entities;

import android.content.Context;

import app.goals.GoalLinked;
import app.store.EntityItem;
import app.store.MoodItemType;
import app.util2.FormUtils;
import app.util2.ThemeColors;

import form.FormEntryType;
import form.FormGroup;

import anonymization.JsonConvertible;
import anonymization.Named;

import net.dordaren.data.entities.goals.Goal;

public interface FormEntity<TFormEntity extends FormEntity, TFormValue extends FormValue> extends HasId, Stateful<TFormEntity>, JsonConvertible, Named {
  public FormEntryType getEntityType();

  @Override
  public long getId();

  public String getName();

  public int getPredefinedId();

  public EntityItem<TFormEntity> getPredefinedFormEntity();

  public String getPredefinedName(Context context);

  public ThemeColors getColor();

  public FormGroup getFormGroup();

  public TFormValue getEmptyValue();

  public TFormValue cleanValue(TFormValue value);

  public int getFormOrder();

  public TFormEntity withColor(ThemeColors color);

  public TFormEntity withFormGroup(FormGroup formGroup);

  public TFormEntity withName(final String name);

  public TFormEntity withFormOrder(int formOrder);

  public TFormEntity withState(int state);

  default public String getUniqueId() {
    return FormUtils.entityKey(getEntityType(), getId());
  }

  /**
   * Matches only when both the entry type and the predefined id equal those of the store item's
   * entity provider.
   */
  default boolean isCreatedFromStoreItem(MoodItemType moodItemType) {
    return this.getEntityType().equals(moodItemType.entityProvider.getEntityType()) &&
        this.getPredefinedId() == moodItemType.entityProvider.getId();
  }

  /**
   * Locked only for a user who is not logged in, and only when a predefined store item exists and
   * is hidden; an entity with no predefined item is never locked by this default.
   */
  public default boolean isLockedForFree(boolean isLoggedIn) {
    EntityItem<TFormEntity> formEntity = getPredefinedFormEntity();
    return !isLoggedIn && formEntity != null && formEntity.isHidden();
  }

  /**
   * False for any entity not implementing GoalLinked; otherwise the GoalLinked check decides.
   */
  default boolean isRelatedToGoal(Goal goal) {
    return this instanceof GoalLinked && ((GoalLinked) this).isAssociatedWithGoal(goal);
  }

  default boolean isAIFeatureEntity() {
    return false;
  }
}
