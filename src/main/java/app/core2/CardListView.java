package app.core2;

import java.util.ArrayList;

import anonymization.ObserverRegistry;
import app.callback.EventListener;
import app.callback.Refreshable;
import model.achievement.Achievement;

/**
 * Combines observer and listener roles with accessors for each card list; every list is returned
 * as a raw ArrayList.
 */
public interface CardListView extends ObserverRegistry, EventListener, LifecycleListener, Refreshable {
    /** The unlocked achievements. */
    public ArrayList getFavoriteCards();

    /** No achievement is listed here; the list is always empty. */
    public ArrayList getDefaultCards();

    /** A copy of all achievements, as the achievements screen lists them. */
    public ArrayList getHiddenCards();

    /** A copy of all achievements, as a backup stores them. */
    public ArrayList getSelectedCards();

    /**
     * Marks every unlocked achievement not yet seen as seen and returns the last of them, or null.
     */
    public Achievement getSortOptions();

    /** The live list of all achievements. */
    public ArrayList getPinnedCards();
}
