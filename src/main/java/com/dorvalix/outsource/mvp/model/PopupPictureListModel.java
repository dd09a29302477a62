/*
 * Decodes the clock-in page pop-up ad reply. ResultBean wraps a list of PopuPicture entries, each
 * with an id, title, picture and detail string. PopuPicture is a sibling static class, not nested
 * inside ResultBean, so it is named PopupPictureListModel.PopuPicture.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡页弹窗广告
 */
public class PopupPictureListModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private List<PopuPicture> pictures;

        public List<PopuPicture> getPictures() {
            return pictures;
        }
    }

    public static class PopuPicture implements Serializable {

        /**
         * Defaults to 0 when the reply omits it, which cannot be told apart from a real id of 0.
         */
        private int advertisementId;
        private String title;
        private String advertisementPic;
        private String advertisementDetail;

        public int getAdvertisementId() {
            return advertisementId;
        }

        public String getTitle() {
            return title;
        }

        public String getAdvertisementPic() {
            return advertisementPic;
        }

        public String getAdvertisementDetail() {
            return advertisementDetail;
        }
    }
}
