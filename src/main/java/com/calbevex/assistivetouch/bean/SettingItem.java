package com.calbevex.assistivetouch.bean;

/**
 * One slot of the switch panel: its position (1 to 8) and the switch type it shows, 0 for an empty
 * slot.
 */
public final class SettingItem {

    /**
     * The switch types: 1 brightness, 2 volume, 3 auto-rotate, 4 Bluetooth, 5 mobile data, 6 Wi-Fi,
     * 7 GPS, 8 ringer mode, 9 airplane mode, 10 flashlight, 11 auto-sync.
     */
    public static final int[] ITEM_TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    /**
     * Slot numbers start at 1, not 0.
     */
    public int slot;
    /**
     * 0 leaves the slot empty, which is why ITEM_TYPES starts at 1.
     */
    public int type;
}
