/*
 * Downloads and decodes an image from a URL on a new thread. It then calls the listener on the
 * main thread with the bitmap, or calls onFail. Each call starts its own thread, and nothing
 * caches or cancels downloads.
 */
package com.norneVio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * 后台线程下载图片，主线程回调
 */
public class NormalLoadPictrue {
    private static final String TAG = "NormalLoadPictrue";

    public interface PicLoadListener {
        void onLoaded(Bitmap bitmap);

        void onFail();
    }

    public void getPicture(final String url, final PicLoadListener listener) {
        // Created on the calling thread but bound to the main looper, so the listener runs on the
        // main thread even when getPicture is called from a background thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(url).openStream();
                    try {
                        // decodeStream returns null for data it can't decode, which reaches onFail
                        // just like a network error.
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        // Closed in finally, so a decode exception doesn't leave the stream open.
                        in.close();
                    }
                } catch (Exception e) {
                    // Any failure, including a malformed URL, is logged and leaves bitmap null.
                    Log.e(TAG, "load picture fail: " + url, e);
                }
                // Copied to a final local because the inner Runnable can only capture effectively
                // final values.
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.onLoaded(result);
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }
}
