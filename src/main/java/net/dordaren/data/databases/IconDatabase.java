package net.dordaren.data.databases;

import g7.u_2;

import app.icon.IconTagSource;

/**
 * Declares only the icon tag accessor, which the subclass creates lazily.
 */
public abstract class IconDatabase extends u_2 {
    public abstract IconTagSource iconTagDao();
}
