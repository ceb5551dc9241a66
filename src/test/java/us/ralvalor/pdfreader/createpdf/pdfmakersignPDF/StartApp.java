/*
 * Launches main_activity and runs six seconds of main-looper time, enough for the 2 s + 3 s
 * splash. It then prints the licence dialog's title and the text and visibility of four buttons.
 * Finally it draws the activity window and then the first shown dialog's window, centred, onto one
 * ARGB bitmap and writes it out as a PNG.
 */
package us.ralvalor.pdfreader.createpdf.pdfmakersignPDF;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device does (mvn -B test -Dtest=StartApp), prints what the screen shows and saves it as
 * target/screen.png. Not a test: it asserts nothing, and its name keeps it out of surefire's default run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        main_activity activity = Robolectric.buildActivity(main_activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // The first dialog shown is the licence dialog opened at launch.
        Dialog licence = ShadowDialog.getShownDialogs().get(0);
        System.out.println("Dialog: " + ((TextView) licence.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        for (int id : new int[]{R.id.reader, R.id.privacy, R.id.support, R.id.amazon}) {
            Button button = activity.findViewById(id);
            // INVISIBLE and GONE both print as hidden.
            String shown = button.getVisibility() == View.VISIBLE ? "visible" : "hidden";
            System.out.println("Button: " + button.getText() + " (" + shown + ")");
        }

        View screen = activity.getWindow().getDecorView();
        View dialog = licence.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Shifts by half the size difference to centre the dialog: a 1080 wide screen and a 900
        // wide dialog give an x offset of 90.
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }
}
