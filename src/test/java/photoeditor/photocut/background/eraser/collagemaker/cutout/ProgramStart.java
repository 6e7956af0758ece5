/*
 * run() is the loop. Each activity is built from the current intent and set up, then given looper
 * time, then saved with save(), and the next recorded start becomes the next intent.
 * awaitNextScreen() is also used by tests that build the launcher screen themselves. asOnADevice()
 * prepares device settings and must be called before a start to take effect.
 */
package photoeditor.photocut.background.eraser.collagemaker.cutout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.browser.customtabs.CustomTabsService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program as Android does: the Application that the manifest names is already made by
 * Robolectric; this launches the manifest's launcher activity, follows each activity that the
 * program starts in turn, and saves a PNG of each screen to target/screens.
 */
public final class ProgramStart {
    /**
     * The path is relative to the working directory, so the PNGs land under target of the folder
     * the tests run from.
     */
    public static final File SCREENS = new File("target/screens");

    /** Launches the launcher activity and follows the program; returns the activities reached. */
    public static List<Activity> run(int maxScreens) throws IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry gives the first intent, as the system's home screen would
        // use it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> reached = new ArrayList<>();
        SCREENS.mkdirs();
        // The loop ends when no activity was started or maxScreens is reached. maxScreens stops a
        // program that keeps moving between screens.
        while (intent != null && reached.size() < maxScreens) {
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            reached.add(activity);
            // Let the screen's own timers and posted work run, as they would while a person waits; the
            // launcher's screen, the first, until it goes on.
            if (reached.size() == 1) {
                awaitNextScreen();
            } else {
                // Later screens get 10 s of looper time in a single step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            }
            // Names such as 01-LandingActivity keep the PNGs in the order the screens were
            // reached; %02d keeps that order when names are sorted, up to 99 screens.
            save(activity, String.format("%02d-%s", reached.size(), activity.getClass().getSimpleName()));
            // Only one recorded start is taken per round. Any further starts stay queued and are
            // read in the next rounds.
            intent = shadowOf(app).getNextStartedActivity();
            // The system's screens (the permission request) are passed over, as if answered.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        return reached;
    }

    /**
     * Lets the launcher's screen go on as it does while a person waits: its timers run, and as its consent
     * step runs only once a background thread has posted back to the main looper, the looper is kept
     * running in real time, up to 20 s, until a screen has been started.
     */
    public static void awaitNextScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // peek, not get, so the started intent stays queued for the caller to read. The 20 s are
        // wall time, and if nothing starts the method returns without error.
        for (long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
                shadowOf(app).peekNextStartedActivity() == null && System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * What every phone has and Robolectric's device lacks: an ANDROID_ID (the ad set-up hashes it);
     * and, as on a phone without Chrome, a custom-tabs service that cannot be bound (Robolectric would
     * otherwise connect it with no binder behind it, and the home screen's warm-up would fail).
     */
    public static void asOnADevice() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The class is loaded by the component's name. run() passes over intents with no
            // component, so getComponent() is not null when it comes from there.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** Saves a PNG of the activity's screen, as it is drawn now, to target/screens/NAME.png. */
    public static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A screen that was never laid out has size 0, and a bitmap cannot be made with size 0, so
        // such a screen is skipped and no file is written.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(SCREENS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private ProgramStart() {
    }
}
