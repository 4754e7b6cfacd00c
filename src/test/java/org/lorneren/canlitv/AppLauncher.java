package org.lorneren.canlitv;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the launcher activity as Android does (application first), under Robolectric,
 * with the backend stand-in answering, and follows the activities it starts. For each screen it prints the texts on
 * show (the screen's and its dialog's) and saves a picture in target/screens/<Activity>.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("org.lorneren.canlitv");
        for (int screen = 0; next != null && screen < 5; screen++) {
            String name = next.getComponent() != null ? next.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager()
                            .resolveActivity(next, 0).activityInfo.name;
            System.out.println("[start] " + name + " " + next.getExtras());
            if (next.getComponent() == null && !name.startsWith("org.lorneren.")) {
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ShadowDialog.reset();
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            next = null;
            Dialog dialog = null;
            // wait for the screen to start another one or to show a dialog (the backend answers on other threads)
            for (int i = 0; i < 100 && next == null && dialog == null; i++) {
                Thread.sleep(100);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                dialog = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        ? ShadowDialog.getLatestDialog() : null;
            }
            System.out.println("[screen] " + activity.getClass().getSimpleName() + " shows:");
            print(activity.getWindow().getDecorView(), "  ");
            if (dialog != null) {
                System.out.println("  [dialog]");
                print(dialog.getWindow().getDecorView(), "    ");
            }
            save(activity, dialog);
        }
    }

    /** The texts of the visible TextViews (buttons included) under a view, one a line. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof android.widget.ProgressBar) {
            System.out.println(indent + "ProgressBar");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** Draws the screen (and its dialog, centred over it) into target/screens/<Activity>.png. */
    private static void save(Activity activity, Dialog dialog) {
        try {
            View root = activity.getWindow().getDecorView();
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                System.out.println("  (nothing drawn: the screen has no size)");
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null) {
                View box = dialog.getWindow().getDecorView();
                canvas.drawColor(0x99000000);
                canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
                box.draw(canvas);
            }
            File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
        } catch (Exception | LinkageError e) {
            System.out.println("  (not drawn: " + e + ")");
        }
    }
}
