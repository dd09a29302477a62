/*
 * Downloads an image by URL through the XDroidMvp image loader and saves it as a PNG under a
 * per-package download folder on external storage. All the work runs in the loader's ready
 * callback: it checks the drawable, builds the path, removes any old file with the same name,
 * encodes and writes the bitmap, then sends a media-scanner broadcast. Nothing is reported back to
 * the WebAct view, and a failure ends in a printed stack trace.
 */
package com.dorvalix.outsource.mvp.present;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.LoadCallback;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.dorvalix.outsource.mvp.view.activity.WebAct;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class PWebAct extends XPresent<WebAct> {


    /**
     *  @param url 下载图片地址
     */
    public void downloadPicFromNet(final String url, final Activity context) {

        ILFactory.getLoader().init(context);
        ILFactory.getLoader().loadNet(context, url, null, new LoadCallback() {
            @Override
            public void onLoadReady(Drawable drawable) {
                // A null drawable also fails the instanceof test, so it ends here without touching
                // the disk.
                if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
                    return;
                }
                String path = "";
                if (Environment.getExternalStorageState().equalsIgnoreCase(
                        Environment.MEDIA_MOUNTED)) {
                    path = Environment.getExternalStorageDirectory()
                            .getAbsolutePath();
                } else {
                    // When external storage is not mounted, this fixed path is used as the base
                    // instead.
                    path = "/mnt/sdcard";
                }
                // With storage mounted at /storage/emulated/0 and package com.example.app, path
                // becomes /storage/emulated/0/com.example.app/download, and the file name is taken
                // from the URL.
                path = path + "/" + context.getPackageName() + "/"
                        + "download";
                Log.d("test", "path ==" + path);
                // 如果文件存在则先删除该文件
                File file = new File(path, Kits.File.getFileName(url));
                if ((file.exists())) {
                    // The delete call rebuilds the path from the same folder and URL-derived name,
                    // so it targets the same file that the write below creates.
                    Kits.File.deleteFile(path + "/" + Kits.File.getFileName(url));
                }

                ByteArrayOutputStream baos = null;
                InputStream inputBitmap = null;
                try {
                    // 图片直接转字节流
                    baos = new ByteArrayOutputStream();
                    // Only a BitmapDrawable with a bitmap is encoded. Any other drawable returns
                    // earlier, before an existing file is deleted or a new one written. PNG is
                    // lossless, so the quality value of 100 has no effect.
                    ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, baos);
                    // writeFile is given a stream, so the encoded bytes are wrapped in one.
                    inputBitmap = new ByteArrayInputStream(baos.toByteArray());
                    // 写入文件
                    Kits.File.writeFile(file, inputBitmap);
                    baos.flush();
                    baos.close();
                    inputBitmap.close();
                    //通知系统图库更新:
                    Intent scannerIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    // The scan request carries the saved file's URI, so the system media scanner
                    // can index the image and it can appear in gallery apps.
                    scannerIntent.setData(Uri.fromFile(file));
                    context.sendBroadcast(scannerIntent);

                } catch (Exception e) {
                    // A failure while encoding, writing or broadcasting is only printed; neither
                    // the caller nor the view gets any signal.
                    e.printStackTrace();
                }

            }
        });


    }
}
