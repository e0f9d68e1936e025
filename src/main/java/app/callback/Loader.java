/*
 * Produces a value of type T, and may throw IOException or either of two API exceptions.
 */
package app.callback;

import java.io.IOException;

import net.dordaren.data.exceptions.AccessDeniedAiException;
import net.dordaren.data.exceptions.ApiAiException;

public interface Loader<T> {
    T load() throws IOException, AccessDeniedAiException, ApiAiException;
}
