/*
 * Job recommendation payload holding a link, the recommended person's name and phone as text, a
 * referee id, a station id and an attached File.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.File;

/**
 * description: 岗位推荐
 */

public class JobRecommendModel extends BaseModel {

    private String link;
    private String recommended;
    private String rephone;
    /**
     * referee and stationid are ints and read as 0 when never set.
     */
    private int referee;
    /**
     * Holds only a java.io.File reference; this class never opens or reads the file or checks that
     * it exists.
     */
    private File file;
    private int stationid;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getReferee() {
        return referee;
    }

    public void setReferee(int referee) {
        this.referee = referee;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public int getStationid() {
        return stationid;
    }

    public void setStationid(int stationid) {
        this.stationid = stationid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getRephone() {
        return rephone;
    }

    public void setRephone(String rephone) {
        this.rephone = rephone;
    }
}
