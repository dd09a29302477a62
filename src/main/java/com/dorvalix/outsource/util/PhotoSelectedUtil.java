/*
 * Opens the PictureSelector library either as a gallery picker or as a full-screen previewer, both
 * using the Glide-backed image engine and the default picture style. The picker reports its
 * selection to the calling Activity's onActivityResult under REQUEST_CODE, so the caller must
 * match that code to read the chosen media.
 */
package com.dorvalix.outsource.util;

import android.app.Activity;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.GlideCacheEngine;
import com.dorvalix.outsource.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * @description: Todo:相册图片选择
 */
public class PhotoSelectedUtil {

    /**
     * Request code handed to forResult; the result arrives in onActivityResult with this same
     * value, which is 274 in decimal.
     */
    public static final int REQUEST_CODE = 0x112;

    /**
     * Todo:照片选择器
     */
    public static void selectPhoto(Activity context, int photoType, int maxSelectNum, boolean isCrop, List<LocalMedia> localMedias) {

        // Allows multiple selection of one up to maxSelectNum items of photoType, starting with
        // localMedias already selected. When isCrop is true, each image goes through a 1:1
        // circular crop with a draggable frame and the crop toolbar hidden. Images of 100 KB or
        // more are compressed at quality 60.
        PictureSelector.create(context)
                .openGallery(photoType)               // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style) // 主题样式设置
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                .maxSelectNum(maxSelectNum)    // 最大图片选择数量

                .minSelectNum(1)              // 最小选择数量
                .selectionMode(PictureConfig.MULTIPLE)      // 多选
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())  // 获取图片资源缓存
                .isPreviewImage(true)  // 是否可预览图片
                .isCamera(true)     // 是否显示拍照按钮
                .isEnableCrop(isCrop) // 是否裁剪
                .isCompress(true)   // 是否压缩
                .compressQuality(60)    // 图片压缩后输出质量 0~ 100
                .glideOverride(160, 160) // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)   // int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(isCrop) // 是否隐藏uCrop底部工具栏
                .isGif(false)   // 是否显示gif图片
                .freeStyleCropEnabled(true)  // 裁剪框是否可拖拽
                .circleDimmedLayer(true)    // 是否圆形裁剪
                .showCropFrame(false)   // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)    // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false) // 是否开启点击声音
                .selectionData(localMedias)    // 传入已选图片 List<LocalMedia> list
                .cutOutQuality(90) // 裁剪输出质量
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(REQUEST_CODE);    //结果回调onActivityResult code
    }

    /**
     * Todo:点击查看图片
     *
     * @param position 点击图片位置
     * @param images   所有可以显示图片
     */
    public static void preViewPicture(Activity activityy, int position, List<LocalMedia> images) {
        // Opens a previewer over images starting at index position; no result comes back to the
        // Activity.
        PictureSelector.create(activityy).themeStyle(R.style.picture_default_style) // 主题样式设置
                .isNotPreviewDownload(false)                       // 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                .openExternalPreview(position, images);

    }
}
