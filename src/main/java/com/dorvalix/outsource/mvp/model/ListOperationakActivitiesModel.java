/*
 * Decodes the discovery-page banner reply. Beside the code and message, ResultBean carries two
 * lists, scrollBarList and iconList. Both lists use the same ListBean shape of title, url and
 * detailUrl. Everything is read-only, and the getters return the held lists themselves.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 发现页轮播活动
 */
public class ListOperationakActivitiesModel extends BaseModel implements Serializable {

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

        /**
         * Has the same element type as iconList, so items from either list are read through the
         * same three getters.
         */
        private List<ListBean> scrollBarList;
        private List<ListBean> iconList;

        public List<ListBean> getScrollBarList() {
            return scrollBarList;
        }

        public List<ListBean> getIconList() {
            return iconList;
        }

        /**
         * url and detailUrl are plain strings; nothing here checks or builds them.
         */
        public static class ListBean implements Serializable {

            private String title;
            private String url;
            private String detailUrl;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getDetailUrl() {
                return detailUrl;
            }
        }
    }
}
