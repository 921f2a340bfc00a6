package com.dorrito;

import com.squareup.otto.Bus;

/**
 * The one Otto bus of the app: the dashboard's search box posts its text here and the Recent tab
 * subscribes to it.
 */
public final class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    private BusProvider() {
    }
}
