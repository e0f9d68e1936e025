/*
 * Mutable holder whose registration and scale item StatsResultHandler reads when a goal result
 * arrives.
 */
package statscards;

import app.listeners.ListenerRegistration;

import app.core2.AsyncRequestPresenter;

import app.ui4.DrinksScaleItem;

public final class PendingGoalLoadListener {
   public ListenerRegistration registration;
   public AsyncRequestPresenter presenter;
   public DrinksScaleItem scaleItem;
}
