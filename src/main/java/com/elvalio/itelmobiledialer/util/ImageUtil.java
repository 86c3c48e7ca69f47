package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

public final class ImageUtil {
    /**
     * Shows the image at the URI, or the placeholder when there is no URI or no image behind it.
     */
    public static void loadImage(Context context, String uri, ImageView view, int placeholder) {
        Bitmap bitmap = null;
        if (uri != null) {
            // The stream is closed by try-with-resources; any failure while opening or reading
            // falls back to the placeholder.
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
                // decodeStream gives null for data it cannot decode, which also leads to the
                // placeholder.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            view.setImageResource(placeholder);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
