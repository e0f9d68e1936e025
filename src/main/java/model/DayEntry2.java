package model;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import app.model2.ReminderInterval;

import app.store.EntityItem;

import goal.GoalDescription;

/**
 * Mutable holder. Every reference field starts null and factor starts at 0 until assigned, so
 * readers must allow for unset values.
 */
public final class DayEntry2 {
  public LocalTime time;
  public ReminderInterval interval;
  public LinkedHashSet<EntityItem> entityItems;
  public LinkedHashSet<EntityItem> extraEntityItems;
  public ArrayList items;
  public ArrayList extraItems;
  public LinkedHashSet<GoalDescription> goals;
  public HashMap values;
  public HashMap extraValues;
  public Bounds bounds;
  public float factor;
}
