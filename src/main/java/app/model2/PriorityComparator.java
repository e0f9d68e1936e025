package app.model2;

import java.util.Comparator;

/**
 * Orders QueuedTask objects by descending priority. For example, priorities 5 and 2 give compare =
 * 2 - 5 = -3, so the task with priority 5 sorts first.
 */
public final class PriorityComparator implements Comparator {
	@Override // java.util.Comparator
	public final int compare(Object obj, Object obj2) {
		return ((QueuedTask) obj2).priority - ((QueuedTask) obj).priority;
	}
}
