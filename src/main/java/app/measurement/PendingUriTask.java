/*
 * Runnable that keeps an owner, a flag, a Uri, a referrer and a source string, each assigned once
 * in the constructor and exposed as final fields.
 */
package app.measurement;

import android.net.Uri;

public final class PendingUriTask implements Runnable {

    public final boolean flag;
    public final Uri uri;
    public final String referrer;
    public final String source;
    public final a5_2 owner;

    public PendingUriTask(a5_2 owner, boolean flag, Uri uri, String referrer, String source) {
        this.flag = flag;
        this.uri = uri;
        this.referrer = referrer;
        this.source = source;
        this.owner = owner;
    }

    public final void run() {
    }
}
