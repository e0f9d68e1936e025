/*
 * Holds a reference to FormAiActivity behind the ViewMarker interface and adds no behavior of its
 * own.
 */
package net.dordaren.view.activities;

import app.callbacks.AppComponent.ViewMarker;

public final class FormAiListener implements ViewMarker {

    public final FormAiActivity activity;

    public FormAiListener(FormAiActivity activity) {
        this.activity = activity;
    }
}
