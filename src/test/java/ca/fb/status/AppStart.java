package ca.fb.status;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the app as Android does, from the manifest's launcher
 * activity, with the backend stand-in running; follows each screen the app opens, prints its
 * visible text and saves it as target/screen-N-Name.png. Not a test (the name has no "Test"):
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens.prepare();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is taken from the manifest, as a device would start it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        int screen = 0;
        while (intent != null) {
            // Each started intent names its class, so the walk can build any screen without a
            // fixed list.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling runs any work already posted before the screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            AdapterView<?> main = Screens.list(activity);
            if (main != null) {
                // first run: wait for the content download to fill the main screen
                Wait.until(() -> main.getCount() > 0);
            }
            // Screens that finish during setup, such as hand-offs, are neither printed nor
            // numbered.
            if (!activity.isFinishing()) {
                show(activity, ++screen);
            }
            // Only the first shown screen, the splash, gets the 3 s advance.
            if (screen == 1 && !activity.isFinishing()) {
                // the launcher activity, the splash, hands over after 3 s
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            }
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent without a component is not one of the app's own screens, so the walk ends
            // there.
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            }
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + screen + ": " + name);
        System.out.print(Screens.text(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is printed; the latest one may already have been dismissed.
        if (dialog != null && dialog.isShowing()) {
            System.out.print("-- dialog:\n" + Screens.text(dialog.getWindow().getDecorView()));
        }

        View view = activity.getWindow().getDecorView();
        // Drawing real pixels needs the NATIVE graphics mode set on the class. A window of zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and under a Maven run target already
        // exists.
        File file = new File("target/screen-" + screen + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file + ")");
    }
}
