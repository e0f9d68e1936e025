package app.ai;

import java.io.IOException;
import java.net.SocketTimeoutException;

import net.dordaren.data.exceptions.OtherAiException;
import net.dordaren.data.exceptions.TimeoutAiException;

/**
 * Maps a transport failure on the main thread. A SocketTimeoutException becomes TimeoutAiException, and
 * any other IOException is wrapped in OtherAiException.
 */
public final class IoErrorDispatchTask implements Runnable {

    public final ResponseCallbackAdapter owner;

    public final IOException exception;

    public IoErrorDispatchTask(ResponseCallbackAdapter owner, IOException exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public final void run() {
        IOException ioException = exception;
        if (ioException instanceof SocketTimeoutException) {
            owner.owner.owner.callback.onError(new TimeoutAiException());
        } else {
            owner.owner.owner.callback.onError(new OtherAiException(ioException));
        }
    }
}
