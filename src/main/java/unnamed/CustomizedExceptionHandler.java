package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the stack trace of a crash in a file of its own, in the folder given (under the process's
 * temporary directory, which on Android is the app's cache), then hands the crash on to the handler
 * that was installed before, so the usual crash reporting still happens.
 */
public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final String localPath;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CustomizedExceptionHandler(String localPath) {
        this.localPath = localPath;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        File folder = new File(System.getProperty("java.io.tmpdir"), localPath);
        String name = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(new Date()) + ".stacktrace";
        if (folder.isDirectory() || folder.mkdirs()) {
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(folder, name)))) {
                writer.println("Thread: " + thread.getName());
                throwable.printStackTrace(writer);
            } catch (IOException ignored) {
                // A trace that can't be written is still passed on below.
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
