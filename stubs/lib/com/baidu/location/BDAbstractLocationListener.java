/** Stand-in for the Baidu location SDK's BDAbstractLocationListener (not served here): receives the positions a LocationClient finds. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /**
     * Only onReceiveLocation is declared here. The Baidu SDK's class also has other callbacks,
     * such as onLocDiagnosticMessage, and this stub never calls them.
     */
    public abstract void onReceiveLocation(BDLocation location);
}
