/*
 * Looks up one string value for a key through a ContentResolver, with a cache shared by the whole
 * process and kept in static fields of j, all guarded by locking on j.class. getGservicesValue
 * works only on an instance built by the two-argument constructor, because it casts name to the
 * source and value to the key. A reset token in j.j lets a lookup that started before a cache
 * reset skip storing its result.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import app.collection.SmallMap;

/**
 * Play services' Gservices lookup (and its cache holder), which the release build had merged into
 * GservicesValueReader. The served play-services libraries hold their own; nothing in the app
 * creates these, and they read library internals known only by their release names, so this file
 * stays out of the build.
 */
final class GservicesValueReaderLibraryKinds {
    /**
     * Holds the lookup source when the two-argument constructor is used, otherwise an empty
     * AtomicReference.
     */
    public final Object name;
    /**
     * Holds the lookup key as a String when the two-argument constructor is used, otherwise a
     * SmallMap.
     */
    public final Object value;

    public GservicesValueReaderLibraryKinds()
    {
        name = new AtomicReference();
        value = new SmallMap();
    }

    public GservicesValueReaderLibraryKinds(com.google.android.gms.internal.auth.s_2 q, String s)
    {
        name = q;
        value = s;
    }

    /**
     * Looks the key up in the shared cache first and otherwise queries the content provider,
     * caching the result unless the cache was reset in the meantime.
     */
    public Object getGservicesValue()
    {
        com.google.android.gms.internal.auth.s_2 source = (com.google.android.gms.internal.auth.s_2)name;
        String s = (String)value;

        // The same resolver is used to register the observer below and to run the query.
        ContentResolver contentResolver = source.a.getContentResolver();
        Uri uri = com.google.android.gms.internal.auth.j.a;

        Object obj;
        // Every read and write of the cache locks on j.class, so the map, the flag and the token
        // change together.
        synchronized(com.google.android.gms.internal.auth.j.class) {
            String s1 = null;
            // On first use the map is created (16 slots, load factor 1.0), a fresh token is made,
            // and an observer is registered on the URI with descendants included.
            if(com.google.android.gms.internal.auth.j.e == null)
            {
                com.google.android.gms.internal.auth.j.d.set(false);
                com.google.android.gms.internal.auth.j.e = new HashMap(16, 1.0F);
                com.google.android.gms.internal.auth.j.j = new Object();
                contentResolver.registerContentObserver(com.google.android.gms.internal.auth.j.a, true, new com.google.android.gms.internal.auth.i_2(null));

            } else if(com.google.android.gms.internal.auth.j.d.getAndSet(false))
            {
                com.google.android.gms.internal.auth.j.e.clear();
                com.google.android.gms.internal.auth.j.f.clear();
                com.google.android.gms.internal.auth.j.g.clear();
                com.google.android.gms.internal.auth.j.h.clear();
                com.google.android.gms.internal.auth.j.i.clear();
                com.google.android.gms.internal.auth.j.j = new Object();
            }
            // Keeps the current token. The stores after the query compare against it, so a value
            // fetched across a reset is not cached.
            obj = com.google.android.gms.internal.auth.j.j;
            // A key that is present with a null value is a remembered miss: it returns null
            // without running a query.
            if(com.google.android.gms.internal.auth.j.e.containsKey(s))
            {
                String cached = (String)com.google.android.gms.internal.auth.j.e.get(s);
                if(cached != null)
                    s1 = cached;
                return s1;

            }
            int length = com.google.android.gms.internal.auth.j.k.length;

        }
        // The query runs outside the lock, with the key as the only selection argument and no
        // projection, selection or sort order.
        Cursor cursor = contentResolver.query(com.google.android.gms.internal.auth.j.a, null, null, new String[] {
                s
        }, null);
        if(cursor != null)
        {
            String string;
            try
            {
                // When there is no row, the miss is cached as null, but only if the token has not
                // changed meanwhile.
                if(!cursor.moveToFirst())
                {
                    synchronized(com.google.android.gms.internal.auth.j.class) {
                        if(obj == com.google.android.gms.internal.auth.j.j)
                            com.google.android.gms.internal.auth.j.e.put(s, null);
                    }
                    return null;
                }
                // The value is read from column index 1 of the first row.
                string = cursor.getString(1);
            }
            finally
            {
                // Runs on every path, including the early return for an empty result.
                cursor.close();
            }
            if(string != null && string.equals(null))
                string = null;
            // Caches the value found, again only while the token is the one seen before the query.
            synchronized(com.google.android.gms.internal.auth.j.class) {
                if(obj == com.google.android.gms.internal.auth.j.j)
                    com.google.android.gms.internal.auth.j.e.put(s, string);
            }
            if(string != null)
                return string;
        }
        // A null cursor gives null and caches nothing.
        return null;
    }
}
