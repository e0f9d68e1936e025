/*
 * Supplies a default item of some GoalDescription subtype through one method.
 */
package app.store;

import goal.GoalDescription;

public interface ItemSource<T extends GoalDescription> {
	T getDefaultItem();
}
