/*
 * Selects which host Api.getApiIp returns when no api.ip property is set.
 */
package com.dorvalix.outsource.net;

public enum AppType {
    DEVELOP, TEST, NORMAL
}
