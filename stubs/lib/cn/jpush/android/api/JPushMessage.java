/** Stand-in for the JPush SDK's JPushMessage (not served here): the outcome of a tag or alias operation, as handed to JPushMessageReceiver. */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {

    private int sequence;
    private String alias;
    private Set<String> tags;
    private int errorCode;

    public JPushMessage() {
    }

    /** The sequence number the operation was called with. */
    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    /** 0 when the operation succeeded. */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", alias=" + alias + ", tags=" + tags + ", errorCode=" + errorCode + "}";
    }
}
