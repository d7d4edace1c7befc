package com.melmeto.melmeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.Screens;
import app.net.StandInServer;

import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.main.ui.GuideActivity;
import com.melmeto.melmeto.main.ui.LauncherActivity;
import com.melmeto.melmeto.main.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * Not a test: the README's start command runs it (mvn test -Dtest=AppLaunch). It starts the
 * stand-in server, launches the app's launcher activity as the host would, follows the screens it
 * opens, prints the texts of the screen it reaches and saves a PNG of it in target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLaunch {
    private static StubServer server;

    /** Before the application starts, so the app's URL settings (ApiUrls) name the stand-in from their first read. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        int port = server.start();
        System.setProperty("melmeto.api.base", "http://127.0.0.1:" + port + "/");
    }

    @Test
    public void launch() throws Exception {
        // Android creates the manifest's content providers before the screens start
        StandInServer.startProviders();
        boolean agree = Boolean.getBoolean("agree");
        try {
            Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (agree) tapThrough(activity);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) break;
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
            // the main screen's tabs come with the config the start fetches once consent is given
            for (int i = 0; i < 400 && activity instanceof MainActivity && AppConfigManager.configResponse == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) root = dialog.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            if (root != activity.getWindow().getDecorView()) collect(root, texts);
            System.out.println("Screen: " + activity.getClass().getSimpleName() + (dialog != null && dialog.isShowing() ? " + " + dialog.getClass().getSimpleName() : ""));
            for (String t : texts) System.out.println("  " + t);
            save(root, new File("target/launch.png"));
            System.out.println("Saved target/launch.png");
        } finally {
            server.stop();
        }
    }

    /** With -Dagree=true: taps Agree in the privacy consent and Start on the guide's last page, as a user would. */
    private static void tapThrough(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (activity instanceof LauncherActivity && dialog instanceof SimpleMsgDialog && dialog.isShowing()) {
            Screens.click(((SimpleMsgDialog) dialog).getBinding().okText);
        } else if (activity instanceof GuideActivity) {
            GuideActivity guide = (GuideActivity) activity;
            guide.getBinding().viewPager.setCurrentItem(guide.adapter.getItemCount() - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            Screens.click(guide.getBinding().startButton);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static void save(View view, File file) throws Exception {
        int w = view.getWidth() > 0 ? view.getWidth() : 480;
        int h = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
