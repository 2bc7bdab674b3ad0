/*
 * Restarts the app's main activity after an uncaught exception. The handler writes the exception
 * and its cause chain to text and attaches it to a launch intent under a decoded extra key. It
 * then asks the alarm service to fire that intent about one second later and ends the current
 * process.
 */
package app.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.app.main.MainActivity;
import com.app.qqkd6.application.Application;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Application application;

    public CrashHandler(Application application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Intent to restart the main activity
        Intent intent = new Intent(application.getApplicationContext(), MainActivity.class);
        // Clear the activity stack
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Add the crash log to the intent
        String crashLog = Application.decode("2874637e7e");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        Throwable cause = e;
        // Each throwable in the chain prints its own trace into the same buffer, so a chain of
        // depth three gives three traces in order, outermost first.
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        String crashLogStr = sw.toString();
        pw.close();
        intent.putExtra(crashLog, crashLogStr);

        // Schedule the activity to be started
        PendingIntent pendingIntent = PendingIntent.getActivity(
                application.getApplicationContext(),
                11111,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
        );
        AlarmManager alarmManager = (AlarmManager) application.getSystemService(Application.decode("2c6e6e707c"));
        // ELAPSED_REALTIME_WAKEUP with elapsedRealtime() plus 1000 sets the one-shot intent for
        // one second from now on the boot-based clock, so it fires after this process has been
        // killed.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, android.os.SystemClock.elapsedRealtime() + 1000, pendingIntent);

        // Kill the current process
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(2);

        // Call the default uncaught exception handler
        application.defaultHandler.uncaughtException(t, e);
    }

}
