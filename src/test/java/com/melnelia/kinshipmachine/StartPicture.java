package com.melnelia.kinshipmachine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command with its picture (README): StartApp in Robolectric's native graphics, which
 * also saves the window, a dialog it shows drawn over it, as target/start.png. The native graphics
 * runtime has no Linux Arm build. Not a test: run it with -Dtest=StartPicture.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPicture extends StartApp {

    @Override
    void picture(View window, List<View> dialogs) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        // a dialog the screen shows (e.g. the first-run agreement) is drawn over it, centred
        for (View decor : dialogs) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((window.getWidth() - decor.getWidth()) / 2f, (window.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved: " + png.getAbsolutePath());
    }
}
