/*
 * Implements XDroidMvp's IModel with answers that never flag an error: isNull, isAuthError and
 * isBizError all return false.
 */
package com.dorvalix.outsource.mvp.model;

import cn.droidlover.xdroidmvp.net.IModel;

/**
 * Common base of the server's answers, so that XApi's transformer can look at each answer.
 * <p>The envelope itself ({@code resultCode} "SUCCESS"/"FAIL"/"ERROR", {@code message} and the
 * payload) is declared by each answer class, because Gson rejects a field name that a class and
 * its superclass both declare. The presenters check {@code getResultCode()} themselves, so by
 * default no answer is turned into a NetError here; a subclass overrides {@link #isNull()} when
 * a missing payload must fail the request.</p>
 */
public class BaseModel implements IModel {

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    /**
     * Returns null because no error is ever flagged by the methods above, so no message is needed.
     */
    @Override
    public String getErrorMsg() {
        return null;
    }
}
