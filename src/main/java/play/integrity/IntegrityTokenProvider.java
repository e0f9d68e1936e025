/*
 * Contract for asking for an integrity token as an asynchronous Task.
 */
package play.integrity;

import com.google.android.gms.tasks.Task;

public interface IntegrityTokenProvider {
    Task requestIntegrityToken2(IntegrityTokenRequest request);
}
