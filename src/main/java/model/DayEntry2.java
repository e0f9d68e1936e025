package model;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import app.model2.ReminderInterval;

import app.store.EntityItem;

import goal.GoalDescription;

/**
 * Mutable holder. Every reference field starts null and scale starts at 0 until assigned, so
 * readers must allow for unset values.
 */
public final class DayEntry2 {
  public LocalTime time;
  public ReminderInterval summary;
  public LinkedHashSet tagsRemoved;
  public LinkedHashSet tagsAdded;
  public List<GoalDescription> items;
  public List<GoalDescription> sections;
  public LinkedHashSet<GoalDescription> ratings;
  public HashMap valuesByKey;
  public HashMap valuesById;
  public Bounds bounds;
  public float scale;
}
