/*
 * Holds a priority queue of QueuedTask entries and an optional Handler. clear resets the feature
 * state that each pending target refers to, then drops all tasks and pending handler messages.
 */
package app.model2;

import android.os.Handler;

import java.util.Iterator;
import java.util.PriorityQueue;

import app.ui4.FeatureAccessListener;
import app.ui4.WeightGoalController;

public final class TaskQueue {
	public static final PriorityComparator BY_PRIORITY = new PriorityComparator();
	public PriorityQueue<QueuedTask> tasks;
	public Handler handler;

	public final void enqueue(QueuedTask queuedTask) {
		this.tasks.add(queuedTask);
	}

	/**
	 * Each task with a target has its owner's feature repository reset and refreshed into its
	 * adapter before the queue is emptied. Iterator order is not priority order.
	 */
	public final void clear() {
		PriorityQueue<QueuedTask> priorityQueue = this.tasks;
		Iterator it = priorityQueue.iterator();
		while (it.hasNext()) {
			QueuedTask.Target target = ((QueuedTask) it.next()).target;
			if (target != null) {
				FeatureAccessListener featureAccessListener = (FeatureAccessListener) target;
				WeightGoalController weightGoalController = featureAccessListener.owner.owner;
				weightGoalController.featureRepository.reset();
				weightGoalController.featureRepository.refresh(weightGoalController.adapter);
			}
		}
		priorityQueue.clear();
		Handler handler = this.handler;
		if (handler != null) {
			// A null token removes every pending callback and message. The handler is then
			// dropped, so a later clear skips this step.
			handler.removeCallbacksAndMessages(null);
			this.handler = null;
		}
	}
}
