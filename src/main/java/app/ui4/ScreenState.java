/*
 * Holds mutable state for a screen: a goal badge, three refresh callbacks for the click slots, a
 * dialog, and the visible and loading flags.
 */
package app.ui4;

import app.callback.Refreshable;
import dialogs.AppDialog;
import app.goals2.GoalBadge;

public final class ScreenState {
    public GoalBadge model;
    public Refreshable onFirstClick;
    public Refreshable onSecondClick;
    public Refreshable onThirdClick;
    public AppDialog dialog;
    public boolean isVisible;
    public boolean isLoading;
}
