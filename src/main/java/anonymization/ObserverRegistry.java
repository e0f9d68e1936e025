/*
 * Contract for adding observers to and removing them from a notification registry.
 */
package anonymization;

import observation.Observer;

public interface ObserverRegistry {
    <T extends Observer> void register(T observer);

    <T extends Observer> void unregister(T observer);
}
