/*
 * Uncaught-exception handler that writes the thread's name and stack trace to crash.txt in the
 * app's files directory, then passes the error on to the handler it replaced.
 */
package unnamed;

import android.content.Context;
import java.io.File;
import java.io.PrintWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final Context context;

    public CrashHandler(Thread.UncaughtExceptionHandler previous, Context context) {
        this.previous = previous;
        this.context = context;
    }

    public void uncaughtException(Thread thread, Throwable error) {
        // PrintWriter truncates the file, so only the latest crash is kept; any write failure is
        // swallowed so that the previous handler still runs.
        try (PrintWriter out = new PrintWriter(new File(context.getFilesDir(), "crash.txt"))) {
            out.println(thread.getName());
            error.printStackTrace(out);
        } catch (Throwable ignored) {
        }
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
