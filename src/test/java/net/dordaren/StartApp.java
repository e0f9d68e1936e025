package net.dordaren;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import ai.MealAnalysisServer;
import app.core2.SettingsState;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.ui.ClickHandler;
import net.dordaren.common.DordarenApplication;
import net.dordaren.view.activities.OnboardingActivity;

/**
 * The start command (see README): Robolectric plays the device. It creates the Application from
 * the manifest, the stand-in servers of stubs/ run on loopback, and the activity named by
 * -Dstart.activity (MainActivity if none) is launched with the extras of -Dstart.extras
 * ("key=value,key2=value2"); then the text the screen shows is printed and a PNG of it is saved
 * to target/start.png. A fresh install shows the onboarding; with -Dstart.onboarded=true it is
 * finished as its last page does, and the journal shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MealAnalysisServer server = new MealAnalysisServer();
        server.start();
        try {
            AppPreferences.write(AppPreferences.aiServerUrl, server.url());
            String name = System.getProperty("start.activity", "net.dordaren.view.activities.MainActivity");
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            String extras = System.getProperty("start.extras", "");
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
            Activity activity = launch(intent);
            if (activity instanceof OnboardingActivity && Boolean.getBoolean("start.onboarded")) {
                // -Dstart.onboarded=true: the onboarding is finished the way its last page does,
                // and the app is started again.
                finishOnboarding((OnboardingActivity) activity);
                activity = launch(intent);
            }
            settle(activity);
            View root = activity.getWindow().getDecorView().getRootView();
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            System.out.println("== " + activity.getClass().getName() + " shows:");
            System.out.print(text);
            File png = new File("target/start.png");
            savePng(root, png);
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Creates the activity of the intent as a device would: one that finishes in onCreate (a
     * hand-off to another screen) is not resumed, and the screen it started is launched instead.
     */
    static Activity launch(Intent intent) throws Exception {
        for (int hops = 0; ; hops++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (controller.get().isFinishing() && next != null && hops < 5) {
                System.out.println("== " + type.getName() + " hands off to " + next.getComponent().getClassName());
                controller.destroy();
                intent = next;
                continue;
            }
            controller.start().postCreate(null).resume().visible();
            ShadowLooper.idleMainLooper();
            return controller.get();
        }
    }

    /**
     * Robolectric gives each test a new Application, but static state outlives it: the registry is
     * built again for the new one, as a new process would.
     */
    public static void newProcess() {
        Application app = RuntimeEnvironment.getApplication();
        if (Modules.instance != null && Modules.get(Context.class) != app) {
            Modules.instance = null;
            DordarenApplication.initialize(app);
        }
    }

    /** Runs the onboarding's finish (answers stored, default forms seeded) and waits for it. */
    static void finishOnboarding(OnboardingActivity onboarding) throws InterruptedException {
        onboarding.viewModel.setClickHandler(new ClickHandler(3, onboarding));
        SettingsState settings = Modules.get(SettingsState.class);
        for (int i = 0; i < 500 && !settings.isOnboardingFinished(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Lets the main looper and the app's background work run until the text the screen shows has
     * stayed the same for half a second (at most 5 s), so that the loaded screen is shown.
     */
    static void settle(Activity activity) throws InterruptedException {
        String before = null;
        for (int i = 0, same = 0; i < 250 && same < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            String now = shown(activity.getWindow().getDecorView());
            same = now.equals(before) ? same + 1 : 0;
            before = now;
        }
    }

    /** Appends the text of every visible TextView under view, one per line. */
    static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }

    /** The text that view shows, one TextView a line. */
    static String shown(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    private static void savePng(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
