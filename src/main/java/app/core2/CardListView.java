package app.core2;

import java.util.ArrayList;

import anonymization.ObserverRegistry;
import app.callback.EventListener;
import model.achievement.Achievement;

/**
 * Combines observer and listener roles with accessors for each card list; every list is returned
 * as a raw ArrayList.
 */
public interface CardListView extends ObserverRegistry, EventListener, LifecycleListener, CardListObserver {
    public ArrayList getFavoriteCards();

    public ArrayList getDefaultCards();

    public ArrayList getHiddenCards();

    public ArrayList getSelectedCards();

    public Achievement getSortOptions();

    public ArrayList getPinnedCards();
}
