/*
 * Links a goal to one tag inside a tag group and answers badge queries. Counts, occurrence and the
 * name come from the tag, while form group, color, image and the premium flag come from the group.
 * Accomplishment compares the tag's occurrence count across the given multi-day entries with the
 * frequency constraint's count: at least that count for positive goals, at most for negative ones.
 * Calendar visibility for daily goals compares a single entry's count with that limit, and for
 * other goals shows any occurrence.
 */
package net.dordaren.data.entities.goals.data;

import android.content.Context;

import form.FormGroup;

import app.goals.GoalLinked;

import app.goals2.GoalBadge;

import java.util.Collections;
import java.util.List;

import app.store.EntityItem;
import app.store.PredefinedTagGroup;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DayEntryCountable;
import net.dordaren.data.entities.MultiDayEntry;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;

import app.util2.ThemeColors;

import app.data.store.DayEntryBuilder;

import org.parceler.Parcel;

@Parcel
public class TagGoalData implements GoalBadge {
  private Goal m_goal;
  private final TagGroupWithTags m_tagGroupWithTags;
  private final Tag m_tag;

  public TagGoalData(Goal goal, TagGroupWithTags tagGroupWithTags, Tag tag) {
    this.m_goal = goal;
    this.m_tagGroupWithTags = tagGroupWithTags;
    this.m_tag = tag;
  }

  @Override public DayEntryCountable getAssociatedCountEntity() {
    return m_tag;
  }

  @Override public String getAssociatedEntityName(Context context) {
    return m_tag.getName();
  }

  @Override public FormGroup getAssociatedFormGroup() {
    return m_tagGroupWithTags.getFormGroup();
  }

  @Override public GoalLinked getAssociatedGoalEntity() {
    return m_tag;
  }

  @Override public OccurrenceWithinEntry getAssociatedOccurrenceEntity() {
    return m_tag;
  }

  @Override public ThemeColors getColor() {
    return m_tagGroupWithTags.getColor();
  }

  @Override public int getCountWithinEntry(DayEntry dayEntry) {
    return m_tag.getCountWithinEntry(dayEntry);
  }

  @Override public Goal getGoal() {
    return m_goal;
  }

  /**
   * A predefined group other than CUSTOM supplies its own image. Otherwise, including when there
   * is no predefined entity, the image depends on the group type: the drinks image for DRINKS and
   * the food image for any other type.
   */
  @Override public int getImageRectangleResId() {
    EntityItem<TagGroupWithTags> tagPredefinedTagGroup = m_tagGroupWithTags.getPredefinedFormEntity();

    if (tagPredefinedTagGroup != null && !PredefinedTagGroup.CUSTOM.equals(tagPredefinedTagGroup)) {
      return tagPredefinedTagGroup.getImageRectangleResId();
    }

    if (TagGroupType.DRINKS.equals(m_tagGroupWithTags.getTagGroup().getTagGroupType())) {
      return R.drawable.img_store_drinks_rectangle;
    } else {
      return R.drawable.img_store_food_rectangle;
    }
  }

  public Tag getTag() {
    return m_tag;
  }

  public TagGroupWithTags getTagGroupWithTags() {
    return m_tagGroupWithTags;
  }

  /**
   * A group without a predefined entity is never premium. Otherwise the entity's hidden flag
   * decides.
   */
  @Override public boolean isAssociatedWithPremiumEntity() {
    EntityItem<TagGroupWithTags> tagPredefinedTagGroup = m_tagGroupWithTags.getPredefinedFormEntity();

    return tagPredefinedTagGroup != null && tagPredefinedTagGroup.isHidden();
  }

  /**
   * With a limit of 3 and a count of 3, both positive and negative goals are met, since the
   * comparisons are >= and <=. A count of 4 meets only a positive goal. A goal that is neither
   * positive nor negative returns false.
   */
  @Override public boolean isGoalAccomplished(List<MultiDayEntry> customMultiDayEntries) {
    int frequency = getCountWithinMultiDayEntries(customMultiDayEntries);

    GoalFrequencyConstraint frequencyConstraint = m_goal.getConfiguration().getFrequencyConstraint();

    if (m_goal.isPositive() && frequency >= frequencyConstraint.getCount()) {
      return true;
    } else //noinspection RedundantIfStatement
      if (m_goal.isNegative() && frequency <= frequencyConstraint.getCount()) {
      return true;
    }

    return false;
  }

  @Override public boolean isGoalVisibleInCalendar(MultiDayEntry multiDayEntry) {
    int countOnMultiEntry = getCountWithinMultiDayEntries(Collections.singletonList(multiDayEntry));

    GoalFrequencyConstraint frequencyConstraint = m_goal.getConfiguration().getFrequencyConstraint();

    // For daily goals a positive goal shows once its limit is reached, so a limit of 2 shows at a
    // count of 2. A negative goal shows only past the limit, at 3. Non-daily goals show on any
    // occurrence, and a goal that is neither positive nor negative never shows.
    if (m_goal.isDaily()) {
      if (m_goal.isPositive() && countOnMultiEntry >= frequencyConstraint.getCount()) {
        return true;
      } else if (m_goal.isNegative() && countOnMultiEntry > frequencyConstraint.getCount()) {
        return true;
      }
    } else {
      if (m_goal.isPositive() && countOnMultiEntry > 0) {
        return true;
      } else //noinspection RedundantIfStatement
        if (m_goal.isNegative() && countOnMultiEntry > 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * Both overloads delegate straight to the tag, and the builder is passed to it without being
   * converted to a DayEntry.
   */
  @Override public boolean isOccurredWithinEntry(DayEntry dayEntry) {
    return m_tag.isOccurredWithinEntry(dayEntry);
  }

  @Override public boolean isOccurredWithinEntry(DayEntryBuilder dayEntryBuilder) {
    return m_tag.isOccurredWithinEntry(dayEntryBuilder);
  }

  /**
   * Keeps the same group and tag and swaps only the goal, returning a new instance.
   */
  @Override public TagGoalData withGoal(Goal goal) {
    return new TagGoalData(goal, m_tagGroupWithTags, m_tag);
  }
}
