/*
 * Contract for sending an AiServerRequest, with the outcome delivered to an AiCallback.
 */
package app.ai;

import ai.AiServerRequest;

public interface AiRequestSender {

    void submit(AiServerRequest aiServerRequest, AiCallback aiCallback);

}
