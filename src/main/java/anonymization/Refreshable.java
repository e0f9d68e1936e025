/*
 * Observer told to reload itself when notified, with no event id passed.
 */
package anonymization;

import observation.Observer;

public interface Refreshable extends Observer {
    void onRefresh();
}
