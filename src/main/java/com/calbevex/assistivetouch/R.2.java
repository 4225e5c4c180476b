package com.calbevex.assistivetouch;

public final class R {

    public static final class bool {
        // aapt resource value: 0x7f070000
        public static final int abc_action_bar_embed_tabs=0x7f070000;

        // aapt resource value: 0x7f070001
        public static final int abc_action_bar_embed_tabs_pre_jb=0x7f070001;

        // aapt resource value: 0x7f070002
        public static final int abc_action_bar_expanded_action_views_exclusive=0x7f070002;

        // aapt resource value: 0x7f070004
        public static final int abc_allow_stacked_button_bar=0x7f070004;

        // aapt resource value: 0x7f070006
        public static final int abc_config_actionMenuItemAllCaps=0x7f070006;

        // aapt resource value: 0x7f070005
        public static final int abc_config_allowActionMenuItemTextWithIcon=0x7f070005;

        // aapt resource value: 0x7f070007
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f070007;

        // aapt resource value: 0x7f070003
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f070003;

        // aapt resource value: 0x7f070008
        public static final int default_pref_show_shadow=0x7f070008;
    }

    public static final class attr {
        // aapt resource value: 0x7f01026c
        public static final int paused=0x7f01026c;

        // aapt resource value: 0x7f010281
        public static final int pieview_backgroundColor=0x7f010281;

        // aapt resource value: 0x7f010287
        public static final int pieview_image=0x7f010287;

        // aapt resource value: 0x7f01027e
        public static final int pieview_max=0x7f01027e;

        // aapt resource value: 0x7f01027d
        public static final int pieview_progress=0x7f01027d;

        // aapt resource value: 0x7f010282
        public static final int pieview_progressColor=0x7f010282;

        // aapt resource value: 0x7f010288
        public static final int pieview_progressFillType=0x7f010288;

        // aapt resource value: 0x7f010284
        public static final int pieview_showStroke=0x7f010284;

        // aapt resource value: 0x7f010285
        public static final int pieview_showText=0x7f010285;

        // aapt resource value: 0x7f01027f
        public static final int pieview_startAngle=0x7f01027f;

        // aapt resource value: 0x7f010283
        public static final int pieview_strokeColor=0x7f010283;

        // aapt resource value: 0x7f010280
        public static final int pieview_strokeWidth=0x7f010280;

        // aapt resource value: 0x7f010286
        public static final int pieview_typeface=0x7f010286;

        // aapt resource value: 0x7f01003d
        public static final int popupMenuStyle=0x7f01003d;

        // aapt resource value: 0x7f010086
        public static final int popupTheme=0x7f010086;

        // aapt resource value: 0x7f01003e
        public static final int popupWindowStyle=0x7f01003e;

        // aapt resource value: 0x7f01008d
        public static final int preserveIconSpacing=0x7f01008d;

        // aapt resource value: 0x7f0100d0
        public static final int pressedTranslationZ=0x7f0100d0;

        // aapt resource value: 0x7f01007e
        public static final int progressBarPadding=0x7f01007e;

        // aapt resource value: 0x7f01007c
        public static final int progressBarStyle=0x7f01007c;

        // aapt resource value: 0x7f010141
        public static final int pv_autostart=0x7f010141;

        // aapt resource value: 0x7f010142
        public static final int pv_circular=0x7f010142;

        // aapt resource value: 0x7f01011c
        public static final int pv_progress=0x7f01011c;

        // aapt resource value: 0x7f01011b
        public static final int pv_progressMode=0x7f01011b;

        // aapt resource value: 0x7f010143
        public static final int pv_progressStyle=0x7f010143;

        // aapt resource value: 0x7f01011d
        public static final int pv_secondaryProgress=0x7f01011d;

        // aapt resource value: 0x7f01009d
        public static final int queryBackground=0x7f01009d;

        // aapt resource value: 0x7f010094
        public static final int queryHint=0x7f010094;

        // aapt resource value: 0x7f01006a
        public static final int radioButtonStyle=0x7f01006a;

        // aapt resource value: 0x7f01025a
        public static final int radio_text=0x7f01025a;

        // aapt resource value: 0x7f01006b
        public static final int ratingBarStyle=0x7f01006b;

        // aapt resource value: 0x7f01016d
        public static final int rbd_animDuration=0x7f01016d;

        // aapt resource value: 0x7f010168
        public static final int rbd_height=0x7f010168;

        // aapt resource value: 0x7f01016b
        public static final int rbd_innerRadius=0x7f01016b;

        // aapt resource value: 0x7f01016a
        public static final int rbd_radius=0x7f01016a;

        // aapt resource value: 0x7f01016c
        public static final int rbd_strokeColor=0x7f01016c;

        // aapt resource value: 0x7f010169
        public static final int rbd_strokeSize=0x7f010169;

        // aapt resource value: 0x7f010167
        public static final int rbd_width=0x7f010167;

        // aapt resource value: 0x7f010145
        public static final int rd_backgroundAnimDuration=0x7f010145;

        // aapt resource value: 0x7f010144
        public static final int rd_backgroundColor=0x7f010144;

        // aapt resource value: 0x7f010150
        public static final int rd_bottomLeftCornerRadius=0x7f010150;

        // aapt resource value: 0x7f010156
        public static final int rd_bottomPadding=0x7f010156;

        // aapt resource value: 0x7f010151
        public static final int rd_bottomRightCornerRadius=0x7f010151;

        // aapt resource value: 0x7f01014d
        public static final int rd_cornerRadius=0x7f01014d;

        // aapt resource value: 0x7f010157
        public static final int rd_delayClick=0x7f010157;

        // aapt resource value: 0x7f01011f
        public static final int rd_enable=0x7f01011f;

        // aapt resource value: 0x7f010149
        public static final int rd_inInterpolator=0x7f010149;

        // aapt resource value: 0x7f010153
        public static final int rd_leftPadding=0x7f010153;

        // aapt resource value: 0x7f01014b
        public static final int rd_maskType=0x7f01014b;

        // aapt resource value: 0x7f010146
        public static final int rd_maxRippleRadius=0x7f010146;

        // aapt resource value: 0x7f01014a
        public static final int rd_outInterpolator=0x7f01014a;

        // aapt resource value: 0x7f010152
        public static final int rd_padding=0x7f010152;

        // aapt resource value: 0x7f010155
        public static final int rd_rightPadding=0x7f010155;

        // aapt resource value: 0x7f010148
        public static final int rd_rippleAnimDuration=0x7f010148;

        // aapt resource value: 0x7f010147
        public static final int rd_rippleColor=0x7f010147;

        // aapt resource value: 0x7f01014c
        public static final int rd_rippleType=0x7f01014c;

        // aapt resource value: 0x7f01011e
        public static final int rd_style=0x7f01011e;

        // aapt resource value: 0x7f01014e
        public static final int rd_topLeftCornerRadius=0x7f01014e;

        // aapt resource value: 0x7f010154
        public static final int rd_topPadding=0x7f010154;

        // aapt resource value: 0x7f01014f
        public static final int rd_topRightCornerRadius=0x7f01014f;

        // aapt resource value: 0x7f01010e
        public static final int reverseLayout=0x7f01010e;

        // aapt resource value: 0x7f01025b
        public static final int rippleAlpha=0x7f01025b;

        // aapt resource value: 0x7f010260
        public static final int rippleCenterStart=0x7f010260;

        // aapt resource value: 0x7f0100ce
        public static final int rippleColor=0x7f0100ce;

        // aapt resource value: 0x7f01025f
        public static final int rippleColor1=0x7f01025f;

        // aapt resource value: 0x7f01025d
        public static final int rippleDuration=0x7f01025d;

        // aapt resource value: 0x7f01025c
        public static final int rippleFrameRate=0x7f01025c;

        // aapt resource value: 0x7f010262
        public static final int rippleRipplePadding=0x7f010262;

        // aapt resource value: 0x7f010261
        public static final int rippleZoom=0x7f010261;

        // aapt resource value: 0x7f01025e
        public static final int rippleZoomDuration=0x7f01025e;

        // aapt resource value: 0x7f010263
        public static final int rippleZoomScale=0x7f010263;

        // aapt resource value: 0x7f010252
        public static final int roundColor=0x7f010252;

        // aapt resource value: 0x7f010253
        public static final int roundProgressColor=0x7f010253;

        // aapt resource value: 0x7f010254
        public static final int roundWidth=0x7f010254;

        // aapt resource value: 0x7f0101cf
        public static final int sb_actionRipple=0x7f0101cf;

        // aapt resource value: 0x7f0101ce
        public static final int sb_actionText=0x7f0101ce;

        // aapt resource value: 0x7f0101cd
        public static final int sb_actionTextAppearance=0x7f0101cd;

        // aapt resource value: 0x7f0101cc
        public static final int sb_actionTextColor=0x7f0101cc;

        // aapt resource value: 0x7f0101cb
        public static final int sb_actionTextSize=0x7f0101cb;

        // aapt resource value: 0x7f0101b7
        public static final int sb_backgroundColor=0x7f0101b7;

        // aapt resource value: 0x7f0101b8
        public static final int sb_backgroundCornerRadius=0x7f0101b8;

        // aapt resource value: 0x7f0101d0
        public static final int sb_duration=0x7f0101d0;

        // aapt resource value: 0x7f0101ca
        public static final int sb_ellipsize=0x7f0101ca;

        // aapt resource value: 0x7f0101be
        public static final int sb_height=0x7f0101be;

        // aapt resource value: 0x7f0101b9
        public static final int sb_horizontalPadding=0x7f0101b9;

        // aapt resource value: 0x7f0101d1
        public static final int sb_inAnimation=0x7f0101d1;

        // aapt resource value: 0x7f0101c9
        public static final int sb_lines=0x7f0101c9;

        // aapt resource value: 0x7f0101c2
        public static final int sb_marginBottom=0x7f0101c2;

        // aapt resource value: 0x7f0101c1
        public static final int sb_marginStart=0x7f0101c1;

        // aapt resource value: 0x7f0101c0
        public static final int sb_maxHeight=0x7f0101c0;

        // aapt resource value: 0x7f0101c8
        public static final int sb_maxLines=0x7f0101c8;

        // aapt resource value: 0x7f0101bd
        public static final int sb_maxWidth=0x7f0101bd;

        // aapt resource value: 0x7f0101bf
        public static final int sb_minHeight=0x7f0101bf;

        // aapt resource value: 0x7f0101bc
        public static final int sb_minWidth=0x7f0101bc;

        // aapt resource value: 0x7f0101d2
        public static final int sb_outAnimation=0x7f0101d2;

        // aapt resource value: 0x7f0101d3
        public static final int sb_removeOnDismiss=0x7f0101d3;

        // aapt resource value: 0x7f0101c7
        public static final int sb_singleLine=0x7f0101c7;

        // aapt resource value: 0x7f0101c6
        public static final int sb_text=0x7f0101c6;

        // aapt resource value: 0x7f0101c5
        public static final int sb_textAppearance=0x7f0101c5;

        // aapt resource value: 0x7f0101c4
        public static final int sb_textColor=0x7f0101c4;

        // aapt resource value: 0x7f0101c3
        public static final int sb_textSize=0x7f0101c3;

        // aapt resource value: 0x7f0101ba
        public static final int sb_verticalPadding=0x7f0101ba;

        // aapt resource value: 0x7f0101bb
        public static final int sb_width=0x7f0101bb;

        // aapt resource value: 0x7f010099
        public static final int searchHintIcon=0x7f010099;

        // aapt resource value: 0x7f010098
        public static final int searchIcon=0x7f010098;

        // aapt resource value: 0x7f010045
        public static final int searchViewStyle=0x7f010045;

        // aapt resource value: 0x7f01006c
        public static final int seekBarStyle=0x7f01006c;

        // aapt resource value: 0x7f010035
        public static final int selectableItemBackground=0x7f010035;

        // aapt resource value: 0x7f010036
        public static final int selectableItemBackgroundBorderless=0x7f010036;

        // aapt resource value: 0x7f010265
        public static final int settingDes=0x7f010265;

        // aapt resource value: 0x7f010266
        public static final int settingIcon=0x7f010266;

        // aapt resource value: 0x7f010267
        public static final int settingRightIcon=0x7f010267;

        // aapt resource value: 0x7f010264
        public static final int settingTitle=0x7f010264;

        // aapt resource value: 0x7f01008e
        public static final int showAsAction=0x7f01008e;

        // aapt resource value: 0x7f0100a3
        public static final int showDividers=0x7f0100a3;

        // aapt resource value: 0x7f0100c7
        public static final int showText=0x7f0100c7;

        // aapt resource value: 0x7f010269
        public static final int show_check=0x7f010269;

        // aapt resource value: 0x7f01026a
        public static final int show_view=0x7f01026a;

        // aapt resource value: 0x7f0100cb
        public static final int singleChoiceItemLayout=0x7f0100cb;

        // aapt resource value: 0x7f010191
        public static final int sl_alwaysFillThumb=0x7f010191;

        // aapt resource value: 0x7f01018c
        public static final int sl_discreteMode=0x7f01018c;

        // aapt resource value: 0x7f01018d
        public static final int sl_fontFamily=0x7f01018d;

        // aapt resource value: 0x7f010187
        public static final int sl_interpolator=0x7f010187;

        // aapt resource value: 0x7f010189
        public static final int sl_maxValue=0x7f010189;

        // aapt resource value: 0x7f010188
        public static final int sl_minValue=0x7f010188;

        // aapt resource value: 0x7f01017f
        public static final int sl_primaryColor=0x7f01017f;

        // aapt resource value: 0x7f010180
        public static final int sl_secondaryColor=0x7f010180;

        // aapt resource value: 0x7f01018a
        public static final int sl_stepValue=0x7f01018a;

        // aapt resource value: 0x7f010190
        public static final int sl_textColor=0x7f010190;

        // aapt resource value: 0x7f01018f
        public static final int sl_textSize=0x7f01018f;

        // aapt resource value: 0x7f01018e
        public static final int sl_textStyle=0x7f01018e;

        // aapt resource value: 0x7f010182
        public static final int sl_thumbBorderSize=0x7f010182;

        // aapt resource value: 0x7f010184
        public static final int sl_thumbFocusRadius=0x7f010184;

        // aapt resource value: 0x7f010183
        public static final int sl_thumbRadius=0x7f010183;

        // aapt resource value: 0x7f010181
        public static final int sl_trackCap=0x7f010181;

        // aapt resource value: 0x7f01017e
        public static final int sl_trackSize=0x7f01017e;

        // aapt resource value: 0x7f010186
        public static final int sl_transformAnimDuration=0x7f010186;

        // aapt resource value: 0x7f010185
        public static final int sl_travelAnimDuration=0x7f010185;

        // aapt resource value: 0x7f01018b
        public static final int sl_value=0x7f01018b;

        // aapt resource value: 0x7f01010d
        public static final int spanCount=0x7f01010d;

        // aapt resource value: 0x7f0100b7
        public static final int spinBars=0x7f0100b7;

        // aapt resource value: 0x7f010030
        public static final int spinnerDropDownItemStyle=0x7f010030;

        // aapt resource value: 0x7f01006d
        public static final int spinnerStyle=0x7f01006d;

        // aapt resource value: 0x7f0100c6
        public static final int splitTrack=0x7f0100c6;

        // aapt resource value: 0x7f0101eb
        public static final int spn_arrowAnimClockwise=0x7f0101eb;

        // aapt resource value: 0x7f0101e9
        public static final int spn_arrowAnimDuration=0x7f0101e9;

        // aapt resource value: 0x7f0101e6
        public static final int spn_arrowColor=0x7f0101e6;

        // aapt resource value: 0x7f0101ea
        public static final int spn_arrowInterpolator=0x7f0101ea;

        // aapt resource value: 0x7f0101e8
        public static final int spn_arrowPadding=0x7f0101e8;

        // aapt resource value: 0x7f0101e7
        public static final int spn_arrowSize=0x7f0101e7;

        // aapt resource value: 0x7f0101ec
        public static final int spn_arrowSwitchMode=0x7f0101ec;

        // aapt resource value: 0x7f0101f0
        public static final int spn_dividerAnimDuration=0x7f0101f0;

        // aapt resource value: 0x7f0101ed
        public static final int spn_dividerColor=0x7f0101ed;

        // aapt resource value: 0x7f0101ee
        public static final int spn_dividerHeight=0x7f0101ee;

        // aapt resource value: 0x7f0101ef
        public static final int spn_dividerPadding=0x7f0101ef;

        // aapt resource value: 0x7f0101e3
        public static final int spn_label=0x7f0101e3;

        // aapt resource value: 0x7f0101e2
        public static final int spn_labelEllipsize=0x7f0101e2;

        // aapt resource value: 0x7f0101dd
        public static final int spn_labelEnable=0x7f0101dd;

        // aapt resource value: 0x7f0101de
        public static final int spn_labelPadding=0x7f0101de;

        // aapt resource value: 0x7f0101e1
        public static final int spn_labelTextAppearance=0x7f0101e1;

        // aapt resource value: 0x7f0101e0
        public static final int spn_labelTextColor=0x7f0101e0;

        // aapt resource value: 0x7f0101df
        public static final int spn_labelTextSize=0x7f0101df;

        // aapt resource value: 0x7f0101e5
        public static final int spn_popupItemAnimOffset=0x7f0101e5;

        // aapt resource value: 0x7f0101e4
        public static final int spn_popupItemAnimation=0x7f0101e4;

        // aapt resource value: 0x7f01010f
        public static final int stackFromEnd=0x7f01010f;

        // aapt resource value: 0x7f0100b4
        public static final int state_above_anchor=0x7f0100b4;

        // aapt resource value: 0x7f0100eb
        public static final int statusBarBackground=0x7f0100eb;

        // aapt resource value: 0x7f010105
        public static final int statusBarScrim=0x7f010105;

        // aapt resource value: 0x7f01009e
        public static final int submitBackground=0x7f01009e;

        // aapt resource value: 0x7f010071
        public static final int subtitle=0x7f010071;

        // aapt resource value: 0x7f0100a6
        public static final int subtitleTextAppearance=0x7f0100a6;

        // aapt resource value: 0x7f0100b3
        public static final int subtitleTextColor=0x7f0100b3;

        // aapt resource value: 0x7f010073
        public static final int subtitleTextStyle=0x7f010073;

        // aapt resource value: 0x7f01009c
        public static final int suggestionRowLayout=0x7f01009c;

        // aapt resource value: 0x7f01017c
        public static final int sw_animDuration=0x7f01017c;

        // aapt resource value: 0x7f01017d
        public static final int sw_interpolator=0x7f01017d;

        // aapt resource value: 0x7f010179
        public static final int sw_thumbColor=0x7f010179;

        // aapt resource value: 0x7f01017b
        public static final int sw_thumbElevation=0x7f01017b;

        // aapt resource value: 0x7f01017a
        public static final int sw_thumbRadius=0x7f01017a;

        // aapt resource value: 0x7f010178
        public static final int sw_trackCap=0x7f010178;

        // aapt resource value: 0x7f010177
        public static final int sw_trackColor=0x7f010177;

        // aapt resource value: 0x7f010176
        public static final int sw_trackSize=0x7f010176;

        // aapt resource value: 0x7f0100c4
        public static final int switchMinWidth=0x7f0100c4;

        // aapt resource value: 0x7f0100c5
        public static final int switchPadding=0x7f0100c5;

        // aapt resource value: 0x7f01006e
        public static final int switchStyle=0x7f01006e;

        // aapt resource value: 0x7f0100c3
        public static final int switchTextAppearance=0x7f0100c3;

        // aapt resource value: 0x7f010268
        public static final int switch_Checked=0x7f010268;

        // aapt resource value: 0x7f0100dd
        public static final int tabBackground=0x7f0100dd;

        // aapt resource value: 0x7f0100dc
        public static final int tabContentStart=0x7f0100dc;

        // aapt resource value: 0x7f0100df
        public static final int tabGravity=0x7f0100df;

        // aapt resource value: 0x7f0100da
        public static final int tabIndicatorColor=0x7f0100da;

        // aapt resource value: 0x7f0100db
        public static final int tabIndicatorHeight=0x7f0100db;

        // aapt resource value: 0x7f0100e1
        public static final int tabMaxWidth=0x7f0100e1;

        // aapt resource value: 0x7f0100e0
        public static final int tabMinWidth=0x7f0100e0;

        // aapt resource value: 0x7f0100de
        public static final int tabMode=0x7f0100de;

        // aapt resource value: 0x7f0100e9
        public static final int tabPadding=0x7f0100e9;

        // aapt resource value: 0x7f0100e8
        public static final int tabPaddingBottom=0x7f0100e8;

        // aapt resource value: 0x7f0100e7
        public static final int tabPaddingEnd=0x7f0100e7;

        // aapt resource value: 0x7f0100e5
        public static final int tabPaddingStart=0x7f0100e5;

        // aapt resource value: 0x7f0100e6
        public static final int tabPaddingTop=0x7f0100e6;

        // aapt resource value: 0x7f0100e4
        public static final int tabSelectedTextColor=0x7f0100e4;

        // aapt resource value: 0x7f0100e2
        public static final int tabTextAppearance=0x7f0100e2;

        // aapt resource value: 0x7f0100e3
        public static final int tabTextColor=0x7f0100e3;

        // aapt resource value: 0x7f0100a1
        public static final int textAllCaps=0x7f0100a1;

        // aapt resource value: 0x7f010029
        public static final int textAppearanceLargePopupMenu=0x7f010029;

        // aapt resource value: 0x7f01004d
        public static final int textAppearanceListItem=0x7f01004d;

        // aapt resource value: 0x7f01004e
        public static final int textAppearanceListItemSmall=0x7f01004e;

        // aapt resource value: 0x7f010043
        public static final int textAppearanceSearchResultSubtitle=0x7f010043;

        // aapt resource value: 0x7f010042
        public static final int textAppearanceSearchResultTitle=0x7f010042;

        // aapt resource value: 0x7f01002a
        public static final int textAppearanceSmallPopupMenu=0x7f01002a;

        // aapt resource value: 0x7f010255
        public static final int textColor=0x7f010255;

        // aapt resource value: 0x7f010060
        public static final int textColorAlertDialogListItem=0x7f010060;

        // aapt resource value: 0x7f010044
        public static final int textColorSearchUrl=0x7f010044;

        // aapt resource value: 0x7f010258
        public static final int textIsDisplayable=0x7f010258;

        // aapt resource value: 0x7f010256
        public static final int textSize=0x7f010256;

        // aapt resource value: 0x7f01008a
        public static final int theme=0x7f01008a;

        // aapt resource value: 0x7f0100bd
        public static final int thickness=0x7f0100bd;

        // aapt resource value: 0x7f0100c2
        public static final int thumbTextPadding=0x7f0100c2;

        // aapt resource value: 0x7f010000
        public static final int title=0x7f010000;

        // aapt resource value: 0x7f010109
        public static final int titleEnabled=0x7f010109;

        // aapt resource value: 0x7f0100ab
        public static final int titleMarginBottom=0x7f0100ab;

        // aapt resource value: 0x7f0100a9
        public static final int titleMarginEnd=0x7f0100a9;

        // aapt resource value: 0x7f0100a8
        public static final int titleMarginStart=0x7f0100a8;

        // aapt resource value: 0x7f0100aa
        public static final int titleMarginTop=0x7f0100aa;

        // aapt resource value: 0x7f0100a7
        public static final int titleMargins=0x7f0100a7;

        // aapt resource value: 0x7f0100a5
        public static final int titleTextAppearance=0x7f0100a5;

        // aapt resource value: 0x7f0100b2
        public static final int titleTextColor=0x7f0100b2;

        // aapt resource value: 0x7f010072
        public static final int titleTextStyle=0x7f010072;

        // aapt resource value: 0x7f010106
        public static final int toolbarId=0x7f010106;

        // aapt resource value: 0x7f01003c
        public static final int toolbarNavigationButtonStyle=0x7f01003c;

        // aapt resource value: 0x7f01003b
        public static final int toolbarStyle=0x7f01003b;

        // aapt resource value: 0x7f010224
        public static final int tp_24Hour=0x7f010224;

        // aapt resource value: 0x7f01022a
        public static final int tp_am=0x7f01022a;

        // aapt resource value: 0x7f010220
        public static final int tp_animDuration=0x7f010220;

        // aapt resource value: 0x7f010217
        public static final int tp_backgroundColor=0x7f010217;

        // aapt resource value: 0x7f01021b
        public static final int tp_fontFamily=0x7f01021b;

        // aapt resource value: 0x7f010227
        public static final int tp_headerHeight=0x7f010227;

        // aapt resource value: 0x7f010225
        public static final int tp_hour=0x7f010225;

        // aapt resource value: 0x7f010221
        public static final int tp_inInterpolator=0x7f010221;

        // aapt resource value: 0x7f01022c
        public static final int tp_leadingZero=0x7f01022c;

        // aapt resource value: 0x7f010226
        public static final int tp_minute=0x7f010226;

        // aapt resource value: 0x7f010223
        public static final int tp_mode=0x7f010223;

        // aapt resource value: 0x7f010222
        public static final int tp_outInterpolator=0x7f010222;

        // aapt resource value: 0x7f01022b
        public static final int tp_pm=0x7f01022b;

        // aapt resource value: 0x7f010218
        public static final int tp_selectionColor=0x7f010218;

        // aapt resource value: 0x7f010219
        public static final int tp_selectionRadius=0x7f010219;

        // aapt resource value: 0x7f01021e
        public static final int tp_textColor=0x7f01021e;

        // aapt resource value: 0x7f01021f
        public static final int tp_textHighlightColor=0x7f01021f;

        // aapt resource value: 0x7f01021d
        public static final int tp_textSize=0x7f01021d;

        // aapt resource value: 0x7f01021c
        public static final int tp_textStyle=0x7f01021c;

        // aapt resource value: 0x7f010228
        public static final int tp_textTimeColor=0x7f010228;

        // aapt resource value: 0x7f010229
        public static final int tp_textTimeSize=0x7f010229;

        // aapt resource value: 0x7f01021a
        public static final int tp_tickSize=0x7f01021a;

        // aapt resource value: 0x7f010196
        public static final int tpi_indicatorColor=0x7f010196;

        // aapt resource value: 0x7f010197
        public static final int tpi_indicatorHeight=0x7f010197;

        // aapt resource value: 0x7f010199
        public static final int tpi_mode=0x7f010199;

        // aapt resource value: 0x7f010194
        public static final int tpi_tabPadding=0x7f010194;

        // aapt resource value: 0x7f010195
        public static final int tpi_tabRipple=0x7f010195;

        // aapt resource value: 0x7f010198
        public static final int tpi_tabSingleLine=0x7f010198;

        // aapt resource value: 0x7f0100c1
        public static final int track=0x7f0100c1;

        // aapt resource value: 0x7f010120
        public static final int tv_fontFamily=0x7f010120;

        // aapt resource value: 0x7f010251
        public static final int typeface_dir=0x7f010251;

        // aapt resource value: 0x7f010121
        public static final int v_styleId=0x7f010121;

        // aapt resource value: 0x7f01009a
        public static final int voiceIcon=0x7f01009a;

        // aapt resource value: 0x7f010003
        public static final int windowActionBar=0x7f010003;

        // aapt resource value: 0x7f010005
        public static final int windowActionBarOverlay=0x7f010005;

        // aapt resource value: 0x7f010006
        public static final int windowActionModeOverlay=0x7f010006;

        // aapt resource value: 0x7f01000a
        public static final int windowFixedHeightMajor=0x7f01000a;

        // aapt resource value: 0x7f010008
        public static final int windowFixedHeightMinor=0x7f010008;

        // aapt resource value: 0x7f010007
        public static final int windowFixedWidthMajor=0x7f010007;

        // aapt resource value: 0x7f010009
        public static final int windowFixedWidthMinor=0x7f010009;

        // aapt resource value: 0x7f01000b
        public static final int windowMinWidthMajor=0x7f01000b;

        // aapt resource value: 0x7f01000c
        public static final int windowMinWidthMinor=0x7f01000c;

        // aapt resource value: 0x7f010004
        public static final int windowNoTitle=0x7f010004;
    }

}
