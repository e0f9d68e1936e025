package app.core2;

import java.io.Serializable;
import java.util.ArrayList;


import app.callback.ResultListener;

import app.query.Fetcher;

/**
 * Loads, for fetch, every entity of a class. The fields hold an AppComponent and the class.
 */
public final class CameraCaptureAction implements Fetcher
{
    public final Object source;
    public final Serializable data;

    public CameraCaptureAction(AppComponent target, Class sourceClass)
    {
        this.source = target;
        this.data = sourceClass;
    }

    @Override
    public void fetch(ResultListener callback)
    {
        AppComponent provider = (AppComponent) this.source;
        Class entityType = (Class) this.data;
        provider.getDefaultRequests().getAllEntities(entityType, callback);
    }

}
