/*
 * Signs in by writing a token to SPUtils, builds the chosen activity through its full setup, then
 * advances the main looper in steps. It prints the visible texts of the activity and of any
 * showing dialog fragments, the messages recorded by UnityPlayer and the requests the server
 * served, then renders the decor view into a PNG file.
 */
package com.obvadex;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.testsupport.AppTestCase;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host (see README): the server stand-in starts, Robolectric creates
 * MyApplication from the manifest and launches the launcher activity, or the one named by
 * -Dactivity; then this prints what the screen shows and the messages sent to Unity, and writes
 * the screen to target/screen.png (or -Dshot).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("== Start: " + app.getClass().getName() + " created");
        // The sign-in service is not in this program: play its part, a signed-in user.
        SPUtils.put("token", "start");
        // The launcher entry's class name is the default, and the activity system property
        // overrides it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = System.getProperty("activity", launch.getComponent().getClassName());
        // asSubclass throws ClassCastException straight away if the named class is not an
        // Activity.
        Intent intent = new Intent(app, Class.forName(name).asSubclass(Activity.class));
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
        // Thirty rounds of 200 ms advance the main looper's clock by 6 s in total; the short real
        // sleep gives background threads time to post their results to the main looper before the
        // next round runs them.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        System.out.println("== Screen of " + name);
        printTexts(activity.getWindow().getDecorView(), "  ");
        // A DialogFragment's dialog has a window of its own, outside the activity's decor view, so
        // these dialogs are walked separately.
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    System.out.println("== Dialog " + fragment.getClass().getSimpleName());
                    printTexts(dialog.getWindow().getDecorView(), "  ");
                }
            }
        }
        // Dialogs that are not owned by fragments are caught here, but only their class name is
        // printed.
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) {
            System.out.println("== Latest dialog showing: " + latest.getClass().getSimpleName());
        }
        System.out.println("== Sent to Unity:");
        for (String[] message : UnityPlayer.sentMessages()) {
            System.out.println("  " + String.join(" / ", message));
        }
        System.out.println("== Requests served: " + server.requests());
        View root = activity.getWindow().getDecorView();
        // 720 x 1280 pixels is the 360 x 640 dp screen from @Config at the xhdpi factor of 2; the
        // view is measured and laid out explicitly before it is drawn into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String shot = System.getProperty("shot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screen written to " + shot);
    }

    /**
     * Walks the tree depth first and skips a view that is not VISIBLE together with all its
     * children. It prints every TextView with non-empty text, which includes subclasses such as
     * buttons. The indent is passed down unchanged, so the output is one flat list in tree order.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
