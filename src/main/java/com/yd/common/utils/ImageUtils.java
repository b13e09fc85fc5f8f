/*
 * Loads an image from a URL on a new thread, decodes it and sets it through post, which runs on
 * the view's UI thread; on an IOException the view keeps its current image.
 */
package com.yd.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageUtils
{
    public static void setHeaderImage(Context context, ImageView imageView, String url)
    {
        new Thread(() ->
        {
            try (InputStream in = new URL(url).openStream())
            {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            }
            catch (IOException e)
            {
                // no image
            }
        }).start();
    }
}
