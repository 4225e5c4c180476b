package com.calbevex.assistivetouch;

/**
 * Attribute arrays of the app's own views, as aapt lays them out in R.styleable.
 */
public final class Styleables {

    /** settingTitle, settingDes, settingIcon, settingRightIcon, switch_Checked, show_check, show_view. */
    public static final int[] CLIENT_SETTING_ITEM = R.styleable.ClientSettingItemView;
}
