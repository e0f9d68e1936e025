/*
 * Pairs a priority with a condition check and a target listener for TaskQueue.
 */
package app.model2;

import app.ui4.FeatureAccessListener;

public final class QueuedTask {
	public final int priority;
	public final Condition condition;
	public final Target target;

	public QueuedTask(int priority, Condition condition, FeatureAccessListener featureAccessListener) {
		this.priority = priority;
		this.condition = condition;
		// The target is always a FeatureAccessListener from this constructor, and TaskQueue.clear
		// relies on that when it casts it back.
		this.target = featureAccessListener;
	}

	public interface Condition {
		public boolean check();
	}

	public interface Target {
	}
}
