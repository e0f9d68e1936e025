/*
 * Reports a RuntimeException carrying the message, then removes the iterator's current element;
 * next() must already have been called, or remove() throws.
 */
package app.util2;

import java.util.Iterator;

import app.analytics.ErrorReporter;
import goal.GoalDescription;

public final class RemovalErrorReporter {

    public static void reportAndRemove(Iterator<GoalDescription> instanceIterator, String errorMessage) {
        ErrorReporter.report(new RuntimeException(errorMessage));
        instanceIterator.remove();
    }

}
