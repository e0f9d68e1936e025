// Stand-in for the Google account OAuth credential (GoogleAccountCredential): no token is fetched
// here; it names the signed-in local account whose folder drive.DriveClient uses.
package auth;

import android.content.Context;

import retry.RetryBackOff;

public class AccountCredential {
    public final Context context;
    public final String scope;
    public RetryBackOff backOff;
    public String accountName;

    public AccountCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }
}
