/*
 * Holds one quit reason option with an id, its text and an enable flag, through get/set pairs.
 */
package com.dorvalix.outsource.mvp.model;

public class QuitReason {

    private int id;
    private String reasonContent;
    private String is_enable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReasonContent() {
        return reasonContent;
    }

    public void setReasonContent(String reasonContent) {
        this.reasonContent = reasonContent;
    }

    public String getIs_enable() {
        // Null reads back as "0", so this getter never returns null, even though setIs_enable may
        // store null.
        if (is_enable == null) {
            return "0";
        } else {
            return is_enable;
        }
    }

    public void setIs_enable(String is_enable) {
        this.is_enable = is_enable;
    }
}
