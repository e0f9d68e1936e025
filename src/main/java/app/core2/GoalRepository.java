package app.core2;
public interface GoalRepository {}
