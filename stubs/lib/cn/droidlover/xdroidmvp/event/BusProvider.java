package cn.droidlover.xdroidmvp.event;

/**
 * Stand-in for the XDroidMvp library's BusProvider (not served here): the app's one event bus.
 */
public class BusProvider {
    private static final RxBusImpl bus = new RxBusImpl();

    public static RxBusImpl getBus() {
        return bus;
    }
}
