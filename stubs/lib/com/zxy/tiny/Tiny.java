/** Stand-in for the Tiny image compression library (not served here). */
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Decodes each source picture
 * scaled down (inSampleSize) so that its longer side is at most 1920 px, and writes it as a JPEG file
 * in the cache directory (java.io.tmpdir, which Android points at the app's cache dir), on a
 * background thread; the callback runs on the main thread.
 */
public class Tiny {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 76;
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** Compresses these picture files. */
    public BatchSource source(String[] paths) {
        return new BatchSource(paths == null ? new String[0] : paths.clone());
    }

    /** Options for compressing to a file. */
    public static class FileCompressOptions {
        /** How the pictures are decoded. */
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public static class BatchSource {
        private final String[] paths;

        BatchSource(String[] paths) {
            this.paths = paths;
        }

        /** The results are files. */
        public BatchFileCompressor batchAsFile() {
            return new BatchFileCompressor(paths);
        }
    }

    public static class BatchFileCompressor {
        private final String[] paths;
        private FileCompressOptions options = new FileCompressOptions();

        BatchFileCompressor(String[] paths) {
            this.paths = paths;
        }

        public BatchFileCompressor withOptions(FileCompressOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        /** Compresses all sources; a source that cannot be read fails the whole batch. */
        public void batchCompress(final FileBatchCallback callback) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String[] outfiles = new String[paths.length];
                    boolean success = true;
                    for (int i = 0; i < paths.length && success; i++) {
                        outfiles[i] = compress(paths[i], options);
                        success = outfiles[i] != null;
                    }
                    final boolean isSuccess = success;
                    final String[] result = success ? outfiles : null;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(isSuccess, result);
                            }
                        }
                    });
                }
            }, "tiny-compress").start();
        }
    }

    /** Writes one scaled-down JPEG copy of the picture; null when it cannot be read or written. */
    static String compress(String path, FileCompressOptions options) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        decode.inPreferredConfig = options.config;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "tiny");
        dir.mkdirs();
        File out = new File(dir, "tiny-" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
