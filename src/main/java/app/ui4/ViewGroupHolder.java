package app.ui4;

import android.view.ViewGroup;

import app.model2.DismissibleCard;

/**
 * The context menu of a fast's goal editor: the editor it acts on, the container the menu is
 * shown in and the menu while it is shown.
 */
public final class ViewGroupHolder {
    public GoalEditorSection loader;
    public ViewGroup container;
    /** The menu on screen, or the last one shown. */
    public DismissibleCard contextMenu;
}
