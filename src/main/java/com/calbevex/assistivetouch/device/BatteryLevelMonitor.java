package com.calbevex.assistivetouch.device;

/**
 * Holds the battery level in percent, as the service's receiver last heard it from
 * ACTION_BATTERY_CHANGED.
 */
public final class BatteryLevelMonitor {

    private static BatteryLevelMonitor instance;

    /**
     * -1 until the first battery broadcast arrives, so it means unknown, not empty.
     */
    private int level = -1;

    public static synchronized BatteryLevelMonitor getInstance() {
        if (instance == null) {
            instance = new BatteryLevelMonitor();
        }
        return instance;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
