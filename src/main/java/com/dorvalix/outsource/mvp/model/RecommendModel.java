/*
 * Parsed recommendation response: a result code and message beside a list of RecommendVo entries.
 * Each entry gives a referee name, the recommended person, a reward, the recommend and position
 * ids and a runlampmsg text. Both classes are plain get/set pairs with no checks or derived
 * values, so result is null until set and an empty list stays empty.
 */
package com.dorvalix.outsource.mvp.model;

import java.util.List;

public class RecommendModel extends BaseModel {

    private String resultCode;
    private String message;
    private List<RecommendVo> result;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<RecommendVo> getResult() {
        return result;
    }

    public void setResult(List<RecommendVo> result) {
        this.result = result;
    }

    /**
     * Static nested, so entries can be created and deserialized without an outer RecommendModel.
     */
    public static class RecommendVo {

        /**
         * Name, recommended and reward are all kept as text; reward is not parsed into a number
         * here.
         */
        private String refereeName;
        private String recommended;
        private String reward;
        /**
         * Ids are primitive and read 0 when the source lacks them.
         */
        private int recommend_id;
        private int position_id;
        private String runlampmsg;

        public String getRefereeName() {
            return refereeName;
        }

        public void setRefereeName(String refereeName) {
            this.refereeName = refereeName;
        }

        public String getRecommended() {
            return recommended;
        }

        public void setRecommended(String recommended) {
            this.recommended = recommended;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(int recommend_id) {
            this.recommend_id = recommend_id;
        }

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public String getRunlampmsg() {
            return runlampmsg;
        }

        public void setRunlampmsg(String runlampmsg) {
            this.runlampmsg = runlampmsg;
        }

    }
}
