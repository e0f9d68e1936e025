package billing;

import app.callback.ResultCallback;

/**
 * Attaches a callback to, or detaches it from, the requests a billing module has running, so a
 * screen that goes away gets no late answer.
 */
public interface ActionListener {
    void addListener(ResultCallback resultCallback);

    void removeListener(ResultCallback resultCallback);
}
