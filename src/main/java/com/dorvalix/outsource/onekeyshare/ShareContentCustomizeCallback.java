package com.dorvalix.outsource.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * Hook that receives each target platform with its share parameters, so the shared content can
 * differ per platform.
 */
public interface ShareContentCustomizeCallback {

    /**
     * 分享数据不同赋值
     */
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
