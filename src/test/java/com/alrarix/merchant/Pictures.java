package com.alrarix.merchant;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Picture files for the tests to hand to the app as if picked or taken. */
public final class Pictures {
    private Pictures() {
    }

    /** Writes BITMAP to FILE as a PNG, making its directory first. */
    public static File write(File file, Bitmap bitmap) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Writes a WIDTH x HEIGHT picture all of COLOR to FILE as a PNG. */
    public static File write(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return write(file, bitmap);
    }
}
