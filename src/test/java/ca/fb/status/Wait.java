package ca.fb.status;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

/** Lets the app's real threads (AsyncTask, Rx io) finish, running the main looper until a condition holds. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        // The deadline uses the wall clock because the app's threads run in real time, not on
        // Robolectric's clock.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling first delivers results the threads posted to the main looper before the
            // condition is read. The condition is always checked at least once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 20 s");
            }
            try {
                // The sleep gives the worker threads time between idles.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * 50 picks of a random draw that may never end, on a daemon thread (a JUnit timeout does not stop
     * a spinning test under AppRunner): the picks' digits, or a TimeoutException after 10 s.
     */
    public static String picks(IntSupplier pick) throws Exception {
        FutureTask<String> picks = new FutureTask<>(() -> {
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < 50; i++) {
                rows.append(pick.getAsInt());
            }
            return rows.toString();
        });
        Thread thread = new Thread(picks);
        // As a daemon, a pick that never returns cannot keep the JVM alive. The thread is not
        // stopped on timeout.
        thread.setDaemon(true);
        thread.start();
        // The result is 50 characters only when every pick is one digit; 50 picks of 0 give
        // "00…0".
        return picks.get(10, TimeUnit.SECONDS);
    }
}
