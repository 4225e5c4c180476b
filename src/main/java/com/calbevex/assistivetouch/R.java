package com.calbevex.assistivetouch;

public final class R {
	public static final class anim {
		public static final int abc_fade_in = 0x7f040000;
		public static final int abc_fade_out = 0x7f040001;
		public static final int abc_grow_fade_in_from_bottom = 0x7f040002;
		public static final int abc_popup_enter = 0x7f040003;
		public static final int abc_popup_exit = 0x7f040004;
		public static final int abc_shrink_fade_out_from_bottom = 0x7f040005;
		public static final int abc_slide_in_bottom = 0x7f040006;
		public static final int abc_slide_in_top = 0x7f040007;
		public static final int abc_slide_out_bottom = 0x7f040008;
		public static final int abc_slide_out_top = 0x7f040009;
		public static final int alphachange = 0x7f04000a;
		public static final int anim_dialog_enter = 0x7f04000b;
		public static final int anim_dialog_exit = 0x7f04000c;
		public static final int clean_success_fade_in = 0x7f04000d;
		public static final int design_fab_in = 0x7f04000e;
		public static final int design_fab_out = 0x7f04000f;
		public static final int design_snackbar_in = 0x7f040010;
		public static final int design_snackbar_out = 0x7f040011;
		public static final int dianjin_push_left_in = 0x7f040012;
		public static final int dianjin_push_left_out = 0x7f040013;
		public static final int dianjin_push_up_in = 0x7f040014;
		public static final int dianjin_push_up_out = 0x7f040015;
		public static final int fade_in = 0x7f040016;
		public static final int fade_in_quick = 0x7f040017;
		public static final int fade_out = 0x7f040018;
		public static final int layout_wave_scale = 0x7f040019;
		public static final int on_screen_hint_enter = 0x7f04001a;
		public static final int on_screen_hint_exit = 0x7f04001b;
		public static final int push_down = 0x7f04001c;
		public static final int push_down_out_share = 0x7f04001d;
		public static final int push_right_in = 0x7f04001e;
		public static final int push_right_out = 0x7f04001f;
		public static final int push_up = 0x7f040020;
		public static final int push_up_in = 0x7f040021;
		public static final int push_up_in_share = 0x7f040022;
		public static final int push_up_out = 0x7f040023;
		public static final int slide_left_in = 0x7f040024;
		public static final int slide_left_out = 0x7f040025;
		public static final int slide_right_in = 0x7f040026;
		public static final int slide_right_out = 0x7f040027;
		public static final int wave_scale = 0x7f040028;
		public static final int zoom_enter = 0x7f040029;
		public static final int zoom_exit = 0x7f04002a;
	}
	public static final class array {
		public static final int arr_screenshot_dir = 0x7f0e0003;
		public static final int checkbox = 0x7f0e0007;
		public static final int radio_button = 0x7f0e0008;
		public static final int screenshot_delay = 0x7f0e0002;
		public static final int screenshot_modes = 0x7f0e0000;
		public static final int screenshot_voice_switch = 0x7f0e0001;
		public static final int share_plats_icon = 0x7f0e0005;
		public static final int share_plats_name = 0x7f0e0004;
		public static final int switches = 0x7f0e0006;
	}
	public static final class attr {
		public static final int actionBarDivider = 0x7f010018;
		public static final int actionBarItemBackground = 0x7f010019;
		public static final int actionBarPopupTheme = 0x7f010012;
		public static final int actionBarSize = 0x7f010017;
		public static final int actionBarSplitStyle = 0x7f010014;
		public static final int actionBarStyle = 0x7f010013;
		public static final int actionBarTabBarStyle = 0x7f01000e;
		public static final int actionBarTabStyle = 0x7f01000d;
		public static final int actionBarTabTextStyle = 0x7f01000f;
		public static final int actionBarTheme = 0x7f010015;
		public static final int actionBarWidgetTheme = 0x7f010016;
		public static final int actionButtonStyle = 0x7f010032;
		public static final int actionDropDownStyle = 0x7f01002e;
		public static final int actionLayout = 0x7f01008f;
		public static final int actionMenuTextAppearance = 0x7f01001a;
		public static final int actionMenuTextColor = 0x7f01001b;
		public static final int actionModeBackground = 0x7f01001e;
		public static final int actionModeCloseButtonStyle = 0x7f01001d;
		public static final int actionModeCloseDrawable = 0x7f010020;
		public static final int actionModeCopyDrawable = 0x7f010022;
		public static final int actionModeCutDrawable = 0x7f010021;
		public static final int actionModeFindDrawable = 0x7f010026;
		public static final int actionModePasteDrawable = 0x7f010023;
		public static final int actionModePopupWindowStyle = 0x7f010028;
		public static final int actionModeSelectAllDrawable = 0x7f010024;
		public static final int actionModeShareDrawable = 0x7f010025;
		public static final int actionModeSplitBackground = 0x7f01001f;
		public static final int actionModeStyle = 0x7f01001c;
		public static final int actionModeWebSearchDrawable = 0x7f010027;
		public static final int actionOverflowButtonStyle = 0x7f010010;
		public static final int actionOverflowMenuStyle = 0x7f010011;
		public static final int actionProviderClass = 0x7f010091;
		public static final int actionViewClass = 0x7f010090;
		public static final int activityChooserViewStyle = 0x7f01003a;
		public static final int alertDialogButtonGroupStyle = 0x7f01005d;
		public static final int alertDialogCenterButtons = 0x7f01005e;
		public static final int alertDialogStyle = 0x7f01005c;
		public static final int alertDialogTheme = 0x7f01005f;
		public static final int allowStacking = 0x7f0100cd;
		public static final int arrowHeadLength = 0x7f0100ba;
		public static final int arrowShaftLength = 0x7f0100bb;
		public static final int autoCompleteTextViewStyle = 0x7f010064;
		public static final int background = 0x7f010077;
		public static final int backgroundSplit = 0x7f010079;
		public static final int backgroundStacked = 0x7f010078;
		public static final int backgroundTint = 0x7f01008b;
		public static final int backgroundTintMode = 0x7f01008c;
		public static final int barLength = 0x7f0100bc;
		public static final int behavior_overlapTop = 0x7f0100fc;
		public static final int borderWidth = 0x7f0100d1;
		public static final int border_inside_color = 0x7f01026f;
		public static final int border_outside_color = 0x7f010270;
		public static final int border_thickness = 0x7f01026e;
		public static final int borderlessButtonStyle = 0x7f010037;
		public static final int bottom_center_text = 0x7f010259;
		public static final int bsd_cancelable = 0x7f01024e;
		public static final int bsd_canceledOnTouchOutside = 0x7f01024f;
		public static final int bsd_dimAmount = 0x7f010250;
		public static final int bsd_inDuration = 0x7f01024a;
		public static final int bsd_inInterpolator = 0x7f01024b;
		public static final int bsd_outDuration = 0x7f01024c;
		public static final int bsd_outInterpolator = 0x7f01024d;
		public static final int buttonBarButtonStyle = 0x7f010034;
		public static final int buttonBarNegativeButtonStyle = 0x7f010062;
		public static final int buttonBarNeutralButtonStyle = 0x7f010063;
		public static final int buttonBarPositiveButtonStyle = 0x7f010061;
		public static final int buttonBarStyle = 0x7f010033;
		public static final int buttonPanelSideLayout = 0x7f0100c8;
		public static final int buttonStyle = 0x7f010065;
		public static final int buttonStyleSmall = 0x7f010066;
		public static final int buttonTint = 0x7f0100bf;
		public static final int buttonTintMode = 0x7f0100c0;
		public static final int cardBackgroundColor = 0x7f010110;
		public static final int cardCornerRadius = 0x7f010111;
		public static final int cardElevation = 0x7f010112;
		public static final int cardMaxElevation = 0x7f010113;
		public static final int cardPreventCornerOverlap = 0x7f010115;
		public static final int cardUseCompatPadding = 0x7f010114;
		public static final int cbd_animDuration = 0x7f010175;
		public static final int cbd_boxSize = 0x7f010170;
		public static final int cbd_cornerRadius = 0x7f010171;
		public static final int cbd_height = 0x7f01016f;
		public static final int cbd_strokeColor = 0x7f010173;
		public static final int cbd_strokeSize = 0x7f010172;
		public static final int cbd_tickColor = 0x7f010174;
		public static final int cbd_width = 0x7f01016e;
		public static final int checkboxStyle = 0x7f010067;
		public static final int checkedTextViewStyle = 0x7f010068;
		public static final int closeIcon = 0x7f010096;
		public static final int closeItemLayout = 0x7f010087;
		public static final int collapseContentDescription = 0x7f0100ae;
		public static final int collapseIcon = 0x7f0100ad;
		public static final int collapsedTitleGravity = 0x7f010107;
		public static final int collapsedTitleTextAppearance = 0x7f010103;
		public static final int color = 0x7f0100b6;
		public static final int colorAccent = 0x7f010055;
		public static final int colorButtonNormal = 0x7f010059;
		public static final int colorControlActivated = 0x7f010057;
		public static final int colorControlHighlight = 0x7f010058;
		public static final int colorControlNormal = 0x7f010056;
		public static final int colorPrimary = 0x7f010053;
		public static final int colorPrimaryDark = 0x7f010054;
		public static final int colorSwitchThumbNormal = 0x7f01005a;
		public static final int commitIcon = 0x7f01009b;
		public static final int contentInsetEnd = 0x7f010082;
		public static final int contentInsetLeft = 0x7f010083;
		public static final int contentInsetRight = 0x7f010084;
		public static final int contentInsetStart = 0x7f010081;
		public static final int contentPadding = 0x7f010116;
		public static final int contentPaddingBottom = 0x7f01011a;
		public static final int contentPaddingLeft = 0x7f010117;
		public static final int contentPaddingRight = 0x7f010118;
		public static final int contentPaddingTop = 0x7f010119;
		public static final int contentScrim = 0x7f010104;
		public static final int controlBackground = 0x7f01005b;
		public static final int counterEnabled = 0x7f0100f3;
		public static final int counterMaxLength = 0x7f0100f4;
		public static final int counterOverflowTextAppearance = 0x7f0100f6;
		public static final int counterTextAppearance = 0x7f0100f5;
		public static final int cpd_inAnimDuration = 0x7f01012f;
		public static final int cpd_inStepColors = 0x7f010131;
		public static final int cpd_inStepPercent = 0x7f010132;
		public static final int cpd_initialAngle = 0x7f010123;
		public static final int cpd_keepDuration = 0x7f01012d;
		public static final int cpd_maxSweepAngle = 0x7f010124;
		public static final int cpd_minSweepAngle = 0x7f010125;
		public static final int cpd_outAnimDuration = 0x7f010130;
		public static final int cpd_padding = 0x7f010122;
		public static final int cpd_reverse = 0x7f01012a;
		public static final int cpd_rotateDuration = 0x7f01012b;
		public static final int cpd_strokeColor = 0x7f010127;
		public static final int cpd_strokeColors = 0x7f010129;
		public static final int cpd_strokeSecondaryColor = 0x7f010128;
		public static final int cpd_strokeSize = 0x7f010126;
		public static final int cpd_transformDuration = 0x7f01012c;
		public static final int cpd_transformInterpolator = 0x7f01012e;
		public static final int customNavigationLayout = 0x7f01007a;
		public static final int defaultQueryHint = 0x7f010095;
		public static final int di_actionBackground = 0x7f0101fb;
		public static final int di_actionRipple = 0x7f0101fc;
		public static final int di_actionTextAppearance = 0x7f0101fd;
		public static final int di_actionTextColor = 0x7f0101fe;
		public static final int di_backgroundColor = 0x7f0101f2;
		public static final int di_cancelable = 0x7f01020f;
		public static final int di_canceledOnTouchOutside = 0x7f010210;
		public static final int di_checkBoxStyle = 0x7f010214;
		public static final int di_cornerRadius = 0x7f0101f5;
		public static final int di_dimAmount = 0x7f0101f1;
		public static final int di_dividerColor = 0x7f01020b;
		public static final int di_dividerHeight = 0x7f01020c;
		public static final int di_elevation = 0x7f0101f3;
		public static final int di_inAnimation = 0x7f01020d;
		public static final int di_itemHeight = 0x7f010215;
		public static final int di_itemTextAppearance = 0x7f010216;
		public static final int di_layoutDirection = 0x7f0101f6;
		public static final int di_maxElevation = 0x7f0101f4;
		public static final int di_maxHeight = 0x7f0101f8;
		public static final int di_maxWidth = 0x7f0101f7;
		public static final int di_messageTextAppearance = 0x7f010211;
		public static final int di_messageTextColor = 0x7f010212;
		public static final int di_negativeActionBackground = 0x7f010203;
		public static final int di_negativeActionRipple = 0x7f010204;
		public static final int di_negativeActionTextAppearance = 0x7f010205;
		public static final int di_negativeActionTextColor = 0x7f010206;
		public static final int di_neutralActionBackground = 0x7f010207;
		public static final int di_neutralActionRipple = 0x7f010208;
		public static final int di_neutralActionTextAppearance = 0x7f010209;
		public static final int di_neutralActionTextColor = 0x7f01020a;
		public static final int di_outAnimation = 0x7f01020e;
		public static final int di_positiveActionBackground = 0x7f0101ff;
		public static final int di_positiveActionRipple = 0x7f010200;
		public static final int di_positiveActionTextAppearance = 0x7f010201;
		public static final int di_positiveActionTextColor = 0x7f010202;
		public static final int di_radioButtonStyle = 0x7f010213;
		public static final int di_titleTextAppearance = 0x7f0101f9;
		public static final int di_titleTextColor = 0x7f0101fa;
		public static final int dialogPreferredPadding = 0x7f01002c;
		public static final int dialogTheme = 0x7f01002b;
		public static final int displayOptions = 0x7f010070;
		public static final int divider = 0x7f010076;
		public static final int dividerHorizontal = 0x7f010039;
		public static final int dividerPadding = 0x7f0100a4;
		public static final int dividerVertical = 0x7f010038;
		public static final int dp_animDuration = 0x7f010230;
		public static final int dp_day = 0x7f01023b;
		public static final int dp_dayMax = 0x7f010238;
		public static final int dp_dayMin = 0x7f010235;
		public static final int dp_dayTextSize = 0x7f010240;
		public static final int dp_fontFamily = 0x7f01023c;
		public static final int dp_headerPrimaryColor = 0x7f010244;
		public static final int dp_headerPrimaryHeight = 0x7f010243;
		public static final int dp_headerPrimaryTextSize = 0x7f010247;
		public static final int dp_headerSecondaryColor = 0x7f010246;
		public static final int dp_headerSecondaryHeight = 0x7f010245;
		public static final int dp_headerSecondaryTextSize = 0x7f010248;
		public static final int dp_inInterpolator = 0x7f010231;
		public static final int dp_month = 0x7f01023a;
		public static final int dp_monthMax = 0x7f010237;
		public static final int dp_monthMin = 0x7f010234;
		public static final int dp_outInterpolator = 0x7f010232;
		public static final int dp_selectionColor = 0x7f01022f;
		public static final int dp_textColor = 0x7f01022e;
		public static final int dp_textDisableColor = 0x7f010242;
		public static final int dp_textHeaderColor = 0x7f010249;
		public static final int dp_textHighlightColor = 0x7f01022d;
		public static final int dp_textLabelColor = 0x7f010241;
		public static final int dp_textStyle = 0x7f01023d;
		public static final int dp_year = 0x7f010239;
		public static final int dp_yearItemHeight = 0x7f01023f;
		public static final int dp_yearMax = 0x7f010236;
		public static final int dp_yearMin = 0x7f010233;
		public static final int dp_yearTextSize = 0x7f01023e;
		public static final int drawableSize = 0x7f0100b8;
		public static final int drawerArrowStyle = 0x7f0100be;
		public static final int dropDownListViewStyle = 0x7f01004b;
		public static final int dropdownListPreferredItemHeight = 0x7f01002f;
		public static final int editTextBackground = 0x7f010040;
		public static final int editTextColor = 0x7f01003f;
		public static final int editTextStyle = 0x7f010069;
		public static final int elevation = 0x7f010085;
		public static final int errorEnabled = 0x7f0100f1;
		public static final int errorTextAppearance = 0x7f0100f2;
		public static final int et_autoCompleteMode = 0x7f0101b6;
		public static final int et_dividerAnimDuration = 0x7f0101b4;
		public static final int et_dividerColor = 0x7f0101b0;
		public static final int et_dividerCompoundPadding = 0x7f0101b5;
		public static final int et_dividerErrorColor = 0x7f0101b1;
		public static final int et_dividerHeight = 0x7f0101b2;
		public static final int et_dividerPadding = 0x7f0101b3;
		public static final int et_error = 0x7f0101a6;
		public static final int et_helper = 0x7f0101a5;
		public static final int et_inputId = 0x7f01019a;
		public static final int et_labelEllipsize = 0x7f0101a0;
		public static final int et_labelEnable = 0x7f01019b;
		public static final int et_labelInAnim = 0x7f0101a1;
		public static final int et_labelOutAnim = 0x7f0101a2;
		public static final int et_labelPadding = 0x7f01019c;
		public static final int et_labelTextAppearance = 0x7f01019f;
		public static final int et_labelTextColor = 0x7f01019e;
		public static final int et_labelTextSize = 0x7f01019d;
		public static final int et_supportEllipsize = 0x7f0101af;
		public static final int et_supportLines = 0x7f0101ae;
		public static final int et_supportMaxChars = 0x7f0101a4;
		public static final int et_supportMaxLines = 0x7f0101ad;
		public static final int et_supportMode = 0x7f0101a3;
		public static final int et_supportPadding = 0x7f0101a7;
		public static final int et_supportSingleLine = 0x7f0101ac;
		public static final int et_supportTextAppearance = 0x7f0101ab;
		public static final int et_supportTextColor = 0x7f0101a9;
		public static final int et_supportTextErrorColor = 0x7f0101aa;
		public static final int et_supportTextSize = 0x7f0101a8;
		public static final int expandActivityOverflowButtonDrawable = 0x7f0100a0;
		public static final int expanded = 0x7f0100f9;
		public static final int expandedTitleGravity = 0x7f010108;
		public static final int expandedTitleMargin = 0x7f0100fd;
		public static final int expandedTitleMarginBottom = 0x7f010101;
		public static final int expandedTitleMarginEnd = 0x7f010100;
		public static final int expandedTitleMarginStart = 0x7f0100fe;
		public static final int expandedTitleMarginTop = 0x7f0100ff;
		public static final int expandedTitleTextAppearance = 0x7f010102;
		public static final int fabSize = 0x7f0100cf;
		public static final int fab_animDuration = 0x7f0101dc;
		public static final int fab_backgroundAnimDuration = 0x7f0101d5;
		public static final int fab_backgroundColor = 0x7f0101d4;
		public static final int fab_elevation = 0x7f0101d7;
		public static final int fab_iconLineMorphing = 0x7f0101d9;
		public static final int fab_iconSize = 0x7f0101da;
		public static final int fab_iconSrc = 0x7f0101d8;
		public static final int fab_interpolator = 0x7f0101db;
		public static final int fab_radius = 0x7f0101d6;
		public static final int foregroundInsidePadding = 0x7f0100d9;
		public static final int gapBetweenBars = 0x7f0100b9;
		public static final int gif = 0x7f01026b;
		public static final int gifMoviewViewStyle = 0x7f01026d;
		public static final int goIcon = 0x7f010097;
		public static final int headerLayout = 0x7f0100d8;
		public static final int height = 0x7f010001;
		public static final int hideOnContentScroll = 0x7f010080;
		public static final int hintAnimationEnabled = 0x7f0100f7;
		public static final int hintTextAppearance = 0x7f0100f0;
		public static final int homeAsUpIndicator = 0x7f010031;
		public static final int homeLayout = 0x7f01007b;
		public static final int icon = 0x7f010074;
		public static final int iconifiedByDefault = 0x7f010093;
		public static final int imageButtonStyle = 0x7f010041;
		public static final int indeterminateProgressStyle = 0x7f01007d;
		public static final int initialActivityCount = 0x7f01009f;
		public static final int insetForeground = 0x7f0100d2;
		public static final int isLightTheme = 0x7f010002;
		public static final int itemBackground = 0x7f0100d6;
		public static final int itemIconTint = 0x7f0100d4;
		public static final int itemPadding = 0x7f01007f;
		public static final int itemTextAppearance = 0x7f0100d7;
		public static final int itemTextColor = 0x7f0100d5;
		public static final int keylines = 0x7f0100ea;
		public static final int layout = 0x7f010092;
		public static final int layoutManager = 0x7f01010c;
		public static final int layout_anchor = 0x7f0100ed;
		public static final int layout_anchorGravity = 0x7f0100ef;
		public static final int layout_behavior = 0x7f0100ec;
		public static final int layout_collapseMode = 0x7f01010a;
		public static final int layout_collapseParallaxMultiplier = 0x7f01010b;
		public static final int layout_keyline = 0x7f0100ee;
		public static final int layout_scrollFlags = 0x7f0100fa;
		public static final int layout_scrollInterpolator = 0x7f0100fb;
		public static final int listChoiceBackgroundIndicator = 0x7f010052;
		public static final int listDividerAlertDialog = 0x7f01002d;
		public static final int listItemLayout = 0x7f0100cc;
		public static final int listLayout = 0x7f0100c9;
		public static final int listPopupWindowStyle = 0x7f01004c;
		public static final int listPreferredItemHeight = 0x7f010046;
		public static final int listPreferredItemHeightLarge = 0x7f010048;
		public static final int listPreferredItemHeightSmall = 0x7f010047;
		public static final int listPreferredItemPaddingLeft = 0x7f010049;
		public static final int listPreferredItemPaddingRight = 0x7f01004a;
		public static final int lmd_animDuration = 0x7f01015f;
		public static final int lmd_clockwise = 0x7f010165;
		public static final int lmd_curState = 0x7f010159;
		public static final int lmd_interpolator = 0x7f010160;
		public static final int lmd_layoutDirection = 0x7f010166;
		public static final int lmd_padding = 0x7f01015a;
		public static final int lmd_paddingBottom = 0x7f01015e;
		public static final int lmd_paddingLeft = 0x7f01015b;
		public static final int lmd_paddingRight = 0x7f01015d;
		public static final int lmd_paddingTop = 0x7f01015c;
		public static final int lmd_state = 0x7f010158;
		public static final int lmd_strokeCap = 0x7f010163;
		public static final int lmd_strokeColor = 0x7f010162;
		public static final int lmd_strokeJoin = 0x7f010164;
		public static final int lmd_strokeSize = 0x7f010161;
		public static final int logo = 0x7f010075;
		public static final int logoDescription = 0x7f0100b1;
		public static final int lpd_inAnimDuration = 0x7f01013e;
		public static final int lpd_keepDuration = 0x7f01013c;
		public static final int lpd_maxLineWidth = 0x7f010133;
		public static final int lpd_minLineWidth = 0x7f010134;
		public static final int lpd_outAnimDuration = 0x7f01013f;
		public static final int lpd_reverse = 0x7f010139;
		public static final int lpd_strokeColor = 0x7f010136;
		public static final int lpd_strokeColors = 0x7f010138;
		public static final int lpd_strokeSecondaryColor = 0x7f010137;
		public static final int lpd_strokeSize = 0x7f010135;
		public static final int lpd_transformDuration = 0x7f01013b;
		public static final int lpd_transformInterpolator = 0x7f01013d;
		public static final int lpd_travelDuration = 0x7f01013a;
		public static final int lpd_verticalAlign = 0x7f010140;
		public static final int max = 0x7f010257;
		public static final int maxActionInlineWidth = 0x7f0100f8;
		public static final int maxButtonHeight = 0x7f0100ac;
		public static final int measureWithLargestChild = 0x7f0100a2;
		public static final int menu = 0x7f0100d3;
		public static final int mrl_rippleAlpha = 0x7f010274;
		public static final int mrl_rippleBackground = 0x7f010278;
		public static final int mrl_rippleColor = 0x7f010271;
		public static final int mrl_rippleDelayClick = 0x7f010279;
		public static final int mrl_rippleDimension = 0x7f010272;
		public static final int mrl_rippleDuration = 0x7f010275;
		public static final int mrl_rippleFadeDuration = 0x7f010276;
		public static final int mrl_rippleHover = 0x7f010277;
		public static final int mrl_rippleInAdapter = 0x7f01027b;
		public static final int mrl_rippleOverlay = 0x7f010273;
		public static final int mrl_ripplePersistent = 0x7f01027a;
		public static final int mrl_rippleRoundedCorners = 0x7f01027c;
		public static final int multiChoiceItemLayout = 0x7f0100ca;
		public static final int navigationContentDescription = 0x7f0100b0;
		public static final int navigationIcon = 0x7f0100af;
		public static final int navigationMode = 0x7f01006f;
		public static final int nd_icon = 0x7f010193;
		public static final int nd_ripple = 0x7f010192;
		public static final int overlapAnchor = 0x7f0100b5;
		public static final int paddingEnd = 0x7f010089;
		public static final int paddingStart = 0x7f010088;
		public static final int panelBackground = 0x7f01004f;
		public static final int panelMenuListTheme = 0x7f010051;
		public static final int panelMenuListWidth = 0x7f010050;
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
	public static final class color {
		public static final int abc_background_cache_hint_selector_material_dark = 0x7f0800e9;
		public static final int abc_background_cache_hint_selector_material_light = 0x7f0800ea;
		public static final int abc_input_method_navigation_guard = 0x7f080003;
		public static final int abc_primary_text_disable_only_material_dark = 0x7f0800eb;
		public static final int abc_primary_text_disable_only_material_light = 0x7f0800ec;
		public static final int abc_primary_text_material_dark = 0x7f0800ed;
		public static final int abc_primary_text_material_light = 0x7f0800ee;
		public static final int abc_search_url_text = 0x7f0800ef;
		public static final int abc_search_url_text_normal = 0x7f080000;
		public static final int abc_search_url_text_pressed = 0x7f080002;
		public static final int abc_search_url_text_selected = 0x7f080001;
		public static final int abc_secondary_text_material_dark = 0x7f0800f0;
		public static final int abc_secondary_text_material_light = 0x7f0800f1;
		public static final int about_us_bg = 0x7f080086;
		public static final int about_us_company_color = 0x7f080090;
		public static final int accent_material_dark = 0x7f080012;
		public static final int accent_material_light = 0x7f080011;
		public static final int accessibility_bg_color = 0x7f08008f;
		public static final int activity_3_5_background = 0x7f08007d;
		public static final int activity_background = 0x7f080061;
		public static final int activity_divider = 0x7f08006d;
		public static final int activity_divider_topbar = 0x7f08006e;
		public static final int activity_logo_text = 0x7f08007f;
		public static final int activity_main = 0x7f080062;
		public static final int activity_my_theme_item = 0x7f080065;
		public static final int activity_text_highlight = 0x7f080064;
		public static final int activity_theme_market_item = 0x7f080063;
		public static final int advance_item_press = 0x7f080083;
		public static final int background = 0x7f080048;
		public static final int background_app_launcher = 0x7f0800d6;
		public static final int background_floating_material_dark = 0x7f080008;
		public static final int background_floating_material_light = 0x7f080009;
		public static final int background_material_dark = 0x7f080006;
		public static final int background_material_light = 0x7f080007;
		public static final int bantou = 0x7f08006b;
		public static final int bg_3_5_light_grey = 0x7f08007e;
		public static final int bg_item_theme_shop = 0x7f080077;
		public static final int bg_item_theme_shop_highlight = 0x7f080076;
		public static final int bg_navigation_bar = 0x7f080067;
		public static final int bg_topbar = 0x7f08006c;
		public static final int black = 0x7f08004f;
		public static final int blue_holo = 0x7f080069;
		public static final int border_selected = 0x7f08004a;
		public static final int border_unselected = 0x7f08004b;
		public static final int bright_foreground_disabled_material_dark = 0x7f08001b;
		public static final int bright_foreground_disabled_material_light = 0x7f08001c;
		public static final int bright_foreground_inverse_material_dark = 0x7f08001d;
		public static final int bright_foreground_inverse_material_light = 0x7f08001e;
		public static final int bright_foreground_material_dark = 0x7f080019;
		public static final int bright_foreground_material_light = 0x7f08001a;
		public static final int buttom_bar_color = 0x7f08007b;
		public static final int buttom_bar_title = 0x7f08007c;
		public static final int button_material_dark = 0x7f080013;
		public static final int button_material_light = 0x7f080014;
		public static final int cardview_dark_background = 0x7f080045;
		public static final int cardview_light_background = 0x7f080044;
		public static final int cardview_shadow_end_color = 0x7f080047;
		public static final int cardview_shadow_start_color = 0x7f080046;
		public static final int circle_centerColor = 0x7f080085;
		public static final int circle_fillColor = 0x7f080084;
		public static final int client_colorAccent = 0x7f08005f;
		public static final int client_colorPrimary = 0x7f08005d;
		public static final int client_colorPrimaryDark = 0x7f08005e;
		public static final int client_divider_color = 0x7f0800b3;
		public static final int client_textColorPrimary = 0x7f0800b2;
		public static final int colorAccent = 0x7f08009f;
		public static final int colorAccentHalf = 0x7f0800a8;
		public static final int colorAccentQuarter = 0x7f0800a7;
		public static final int colorControlActivated = 0x7f0800a1;
		public static final int colorControlActivatedHalf = 0x7f0800a6;
		public static final int colorControlNormal = 0x7f0800a0;
		public static final int colorControlNormalHalf = 0x7f0800a5;
		public static final int colorPrimary = 0x7f08009d;
		public static final int colorPrimaryDark = 0x7f08009e;
		public static final int colorPrimaryHalf = 0x7f0800a4;
		public static final int colorPrimaryQuarter = 0x7f0800a3;
		public static final int colorSwitchThumbNormal = 0x7f0800a2;
		public static final int colorThumbColorDisable = 0x7f0800aa;
		public static final int colorTrackColorDisable = 0x7f0800a9;
		public static final int color_app_launcher_item_pressed = 0x7f0800e1;
		public static final int color_app_launcher_item_text = 0x7f0800e0;
		public static final int color_cancel_it = 0x7f0800ac;
		public static final int color_change_panle = 0x7f0800af;
		public static final int color_destription = 0x7f0800ae;
		public static final int color_et_app_search_solid = 0x7f0800dc;
		public static final int color_et_app_search_solid_pressed = 0x7f0800de;
		public static final int color_et_app_search_stroke = 0x7f0800dd;
		public static final int color_et_app_search_stroke_pressed = 0x7f0800df;
		public static final int color_f6 = 0x7f0800b7;
		public static final int color_guide_content = 0x7f080098;
		public static final int color_guide_guesture_bg = 0x7f080099;
		public static final int color_hint_title = 0x7f0800e7;
		public static final int color_i_know_it = 0x7f0800ab;
		public static final int color_icon_text = 0x7f0800d7;
		public static final int color_icon_text_pressed = 0x7f0800d9;
		public static final int color_icon_text_switch_selected = 0x7f0800da;
		public static final int color_icon_text_switch_unselected = 0x7f0800db;
		public static final int color_icon_text_white = 0x7f0800d8;
		public static final int color_item_pressed = 0x7f0800b0;
		public static final int color_notify_time_color = 0x7f0800e8;
		public static final int color_recent_task_item_text = 0x7f0800e2;
		public static final int color_show_text = 0x7f0800e6;
		public static final int color_theme_button_download = 0x7f0800b4;
		public static final int color_theme_button_update = 0x7f0800b5;
		public static final int color_theme_preview_cover_defbg = 0x7f0800b6;
		public static final int color_toast_solid = 0x7f0800e4;
		public static final int color_toast_stroke = 0x7f0800e5;
		public static final int color_toast_text = 0x7f0800e3;
		public static final int commen_que_title = 0x7f080057;
		public static final int contact_color_1 = 0x7f0800b8;
		public static final int contact_color_10 = 0x7f0800c1;
		public static final int contact_color_11 = 0x7f0800c2;
		public static final int contact_color_12 = 0x7f0800c3;
		public static final int contact_color_13 = 0x7f0800c4;
		public static final int contact_color_14 = 0x7f0800c5;
		public static final int contact_color_15 = 0x7f0800c6;
		public static final int contact_color_16 = 0x7f0800c7;
		public static final int contact_color_2 = 0x7f0800b9;
		public static final int contact_color_3 = 0x7f0800ba;
		public static final int contact_color_4 = 0x7f0800bb;
		public static final int contact_color_5 = 0x7f0800bc;
		public static final int contact_color_6 = 0x7f0800bd;
		public static final int contact_color_7 = 0x7f0800be;
		public static final int contact_color_8 = 0x7f0800bf;
		public static final int contact_color_9 = 0x7f0800c0;
		public static final int default_background_color = 0x7f0800c8;
		public static final int default_highlight = 0x7f080074;
		public static final int default_progress_color = 0x7f0800c9;
		public static final int default_stroke_color = 0x7f0800ca;
		public static final int default_text_color = 0x7f0800cb;
		public static final int design_fab_shadow_end_color = 0x7f080041;
		public static final int design_fab_shadow_mid_color = 0x7f080040;
		public static final int design_fab_shadow_start_color = 0x7f08003f;
		public static final int design_fab_stroke_end_inner_color = 0x7f08003e;
		public static final int design_fab_stroke_end_outer_color = 0x7f08003d;
		public static final int design_fab_stroke_top_inner_color = 0x7f08003c;
		public static final int design_fab_stroke_top_outer_color = 0x7f08003b;
		public static final int design_snackbar_background_color = 0x7f080043;
		public static final int design_textinput_error_color = 0x7f080042;
		public static final int dim_foreground_disabled_material_dark = 0x7f080021;
		public static final int dim_foreground_disabled_material_light = 0x7f080022;
		public static final int dim_foreground_material_dark = 0x7f08001f;
		public static final int dim_foreground_material_light = 0x7f080020;
		public static final int drak_gray = 0x7f080066;
		public static final int five_star_title_colore = 0x7f080091;
		public static final int foreground_material_dark = 0x7f080004;
		public static final int foreground_material_light = 0x7f080005;
		public static final int gesture_select_divider = 0x7f080088;
		public static final int gray = 0x7f080050;
		public static final int help_divider = 0x7f080089;
		public static final int highlighted_text_material_dark = 0x7f080025;
		public static final int highlighted_text_material_light = 0x7f080026;
		public static final int hint_foreground_material_dark = 0x7f080023;
		public static final int hint_foreground_material_light = 0x7f080024;
		public static final int holo_blue_bright = 0x7f0800d5;
		public static final int holo_blue_dark = 0x7f0800cf;
		public static final int holo_blue_light = 0x7f0800cc;
		public static final int holo_green_dark = 0x7f0800d0;
		public static final int holo_green_light = 0x7f0800cd;
		public static final int holo_orange_dark = 0x7f0800d4;
		public static final int holo_orange_light = 0x7f0800d3;
		public static final int holo_purple = 0x7f0800d2;
		public static final int holo_red_dark = 0x7f0800d1;
		public static final int holo_red_light = 0x7f0800ce;
		public static final int input_bg = 0x7f08005a;
		public static final int item_custom_notificaton_pressed = 0x7f080075;
		public static final int item_question_selector = 0x7f0800f2;
		public static final int left_background = 0x7f080060;
		public static final int light_gray = 0x7f080051;
		public static final int line = 0x7f080071;
		public static final int loading_first = 0x7f080059;
		public static final int main_color = 0x7f08004c;
		public static final int material_blue_grey_800 = 0x7f080038;
		public static final int material_blue_grey_900 = 0x7f080039;
		public static final int material_blue_grey_950 = 0x7f08003a;
		public static final int material_deep_teal_200 = 0x7f080036;
		public static final int material_deep_teal_500 = 0x7f080037;
		public static final int material_grey_100 = 0x7f080034;
		public static final int material_grey_300 = 0x7f080033;
		public static final int material_grey_50 = 0x7f080035;
		public static final int material_grey_600 = 0x7f080032;
		public static final int material_grey_800 = 0x7f080031;
		public static final int material_grey_850 = 0x7f080030;
		public static final int material_grey_900 = 0x7f08002f;
		public static final int miui_line_bg = 0x7f08008a;
		public static final int miui_text_title = 0x7f08008b;
		public static final int nav_button_pressed = 0x7f080078;
		public static final int notification_color = 0x7f080094;
		public static final int notification_default_highlight = 0x7f080096;
		public static final int notification_item_pressed = 0x7f080095;
		public static final int previewdialog_linktext = 0x7f080097;
		public static final int primary_dark_material_dark = 0x7f08000c;
		public static final int primary_dark_material_light = 0x7f08000d;
		public static final int primary_material_dark = 0x7f08000a;
		public static final int primary_material_light = 0x7f08000b;
		public static final int primary_text_default_material_dark = 0x7f080029;
		public static final int primary_text_default_material_light = 0x7f080027;
		public static final int primary_text_disabled_material_dark = 0x7f08002d;
		public static final int primary_text_disabled_material_light = 0x7f08002b;
		public static final int question_press = 0x7f08005b;
		public static final int question_title_qq = 0x7f08005c;
		public static final int red_pink = 0x7f08006a;
		public static final int rippelColor = 0x7f08009b;
		public static final int rippelColor_dark = 0x7f08009c;
		public static final int ripple_color_alpha = 0x7f0800b1;
		public static final int ripple_material_dark = 0x7f08000e;
		public static final int ripple_material_light = 0x7f08000f;
		public static final int ripple_material_light_coner = 0x7f080010;
		public static final int root_detail_title = 0x7f08008d;
		public static final int search_dialog_name_color = 0x7f0800ad;
		public static final int secondary_text_default_material_dark = 0x7f08002a;
		public static final int secondary_text_default_material_light = 0x7f080028;
		public static final int secondary_text_disabled_material_dark = 0x7f08002e;
		public static final int secondary_text_disabled_material_light = 0x7f08002c;
		public static final int seekbar_bg = 0x7f080081;
		public static final int seekbar_progress = 0x7f080082;
		public static final int select_press_color = 0x7f08008e;
		public static final int selector_color_blue_white = 0x7f0800f3;
		public static final int selector_color_clearall = 0x7f0800f4;
		public static final int selector_color_icon = 0x7f0800f5;
		public static final int selector_color_icon_switch = 0x7f0800f6;
		public static final int selector_color_panel_setting_tab_text = 0x7f0800f7;
		public static final int selector_color_setting_panel = 0x7f0800f8;
		public static final int selector_color_tab_indicator_text = 0x7f0800f9;
		public static final int selector_color_text_btn_holo = 0x7f0800fa;
		public static final int selector_color_white_bule = 0x7f0800fb;
		public static final int separator = 0x7f080049;
		public static final int stroke_indicator_hided_app_launcher = 0x7f080068;
		public static final int switch_thumb_disabled_material_dark = 0x7f080017;
		public static final int switch_thumb_disabled_material_light = 0x7f080018;
		public static final int switch_thumb_material_dark = 0x7f0800fc;
		public static final int switch_thumb_material_light = 0x7f0800fd;
		public static final int switch_thumb_normal_material_dark = 0x7f080015;
		public static final int switch_thumb_normal_material_light = 0x7f080016;
		public static final int tab_indicator_text_selected = 0x7f080092;
		public static final int tab_indicator_text_unselected = 0x7f080093;
		public static final int text_email = 0x7f080087;
		public static final int text_main = 0x7f08006f;
		public static final int text_repeat_week_checked = 0x7f080052;
		public static final int text_repeat_week_uncheck = 0x7f080053;
		public static final int text_root_color = 0x7f08008c;
		public static final int text_secondary = 0x7f080073;
		public static final int text_theme = 0x7f080072;
		public static final int text_title = 0x7f080070;
		public static final int text_white_color = 0x7f08007a;
		public static final int trans_black = 0x7f080055;
		public static final int trans_main_color = 0x7f08004d;
		public static final int trans_white = 0x7f080054;
		public static final int translucent = 0x7f080079;
		public static final int transparent = 0x7f080056;
		public static final int user_message = 0x7f080058;
		public static final int vertical_divide_line = 0x7f080080;
		public static final int white = 0x7f08004e;
		public static final int white_translucent = 0x7f08009a;
	}
	public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 0x7f05002b;
        public static final int abc_action_bar_default_height_material = 0x7f05002a;
        public static final int abc_action_bar_default_padding_end_material = 0x7f05002d;
        public static final int abc_action_bar_default_padding_start_material = 0x7f05002c;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f05002e;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f050033;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f050032;
        public static final int abc_action_bar_progress_bar_size = 0x7f050008;
        public static final int abc_action_bar_stacked_max_height = 0x7f050007;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f050006;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f050030;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f05002f;
        public static final int abc_action_button_min_height_material = 0x7f050036;
        public static final int abc_action_button_min_width_material = 0x7f050035;
        public static final int abc_action_button_min_width_overflow_material = 0x7f050034;
        public static final int abc_alert_dialog_button_bar_height = 0x7f050020;
        public static final int abc_button_inset_horizontal_material = 0x7f050014;
        public static final int abc_button_inset_vertical_material = 0x7f050013;
        public static final int abc_button_padding_horizontal_material = 0x7f050016;
        public static final int abc_button_padding_vertical_material = 0x7f050015;
        public static final int abc_config_prefDialogWidth = 0x7f050005;
        public static final int abc_control_corner_material = 0x7f050019;
        public static final int abc_control_inset_material = 0x7f050017;
        public static final int abc_control_padding_material = 0x7f050018;
        public static final int abc_dialog_fixed_height_major = 0x7f050011;
        public static final int abc_dialog_fixed_height_minor = 0x7f050012;
        public static final int abc_dialog_fixed_width_major = 0x7f05000f;
        public static final int abc_dialog_fixed_width_minor = 0x7f050010;
        public static final int abc_dialog_list_padding_vertical_material = 0x7f050021;
        public static final int abc_dialog_min_width_major = 0x7f050023;
        public static final int abc_dialog_min_width_minor = 0x7f050024;
        public static final int abc_dialog_padding_material = 0x7f05001e;
        public static final int abc_dialog_padding_top_material = 0x7f05001f;
        public static final int abc_disabled_alpha_material_dark = 0x7f050048;
        public static final int abc_disabled_alpha_material_light = 0x7f050047;
        public static final int abc_dropdownitem_icon_width = 0x7f05000e;
        public static final int abc_dropdownitem_text_padding_left = 0x7f05000c;
        public static final int abc_dropdownitem_text_padding_right = 0x7f05000d;
        public static final int abc_edit_text_inset_bottom_material = 0x7f05001c;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f05001a;
        public static final int abc_edit_text_inset_top_material = 0x7f05001b;
        public static final int abc_floating_window_z = 0x7f050046;
        public static final int abc_list_item_padding_horizontal_material = 0x7f050031;
        public static final int abc_panel_menu_list_width = 0x7f050009;
        public static final int abc_search_view_preferred_width = 0x7f05000b;
        public static final int abc_search_view_text_min_width = 0x7f05000a;
        public static final int abc_seekbar_track_background_height_material = 0x7f050049;
        public static final int abc_seekbar_track_progress_height_material = 0x7f05004a;
        public static final int abc_select_dialog_padding_start_material = 0x7f050022;
        public static final int abc_switch_padding = 0x7f05001d;
        public static final int abc_text_size_body_1_material = 0x7f050040;
        public static final int abc_text_size_body_2_material = 0x7f05003f;
        public static final int abc_text_size_button_material = 0x7f050042;
        public static final int abc_text_size_caption_material = 0x7f050041;
        public static final int abc_text_size_display_1_material = 0x7f05003a;
        public static final int abc_text_size_display_2_material = 0x7f050039;
        public static final int abc_text_size_display_3_material = 0x7f050038;
        public static final int abc_text_size_display_4_material = 0x7f050037;
        public static final int abc_text_size_headline_material = 0x7f05003b;
        public static final int abc_text_size_large_material = 0x7f050043;
        public static final int abc_text_size_medium_material = 0x7f050044;
        public static final int abc_text_size_menu_material = 0x7f05003e;
        public static final int abc_text_size_small_material = 0x7f050045;
        public static final int abc_text_size_subhead_material = 0x7f05003d;
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f050029;
        public static final int abc_text_size_title_material = 0x7f05003c;
        public static final int abc_text_size_title_material_toolbar = 0x7f050028;
        public static final int activity_horizontal_margin = 0x7f050074;
        public static final int activity_vertical_margin = 0x7f050075;
        public static final int cancel_dialog_height = 0x7f05008e;
        public static final int cardview_compat_inset_shadow = 0x7f05006a;
        public static final int cardview_default_elevation = 0x7f050069;
        public static final int cardview_default_radius = 0x7f050068;
        public static final int common_text_size_large = 0x7f050087;
        public static final int common_text_size_middle = 0x7f050088;
        public static final int common_text_size_middle_2 = 0x7f050089;
        public static final int common_text_size_small = 0x7f05008a;
        public static final int common_text_size_small_2 = 0x7f05008b;
        public static final int common_text_size_small_3 = 0x7f05008c;
        public static final int default_pref_shadow_width = 0x7f050076;
        public static final int default_pref_swiping_edge_width = 0x7f050077;
        public static final int design_appbar_elevation = 0x7f050066;
        public static final int design_fab_border_width = 0x7f050050;
        public static final int design_fab_content_size = 0x7f05004d;
        public static final int design_fab_elevation = 0x7f05004b;
        public static final int design_fab_size_mini = 0x7f05004f;
        public static final int design_fab_size_normal = 0x7f05004e;
        public static final int design_fab_translation_z_pressed = 0x7f05004c;
        public static final int design_navigation_elevation = 0x7f050052;
        public static final int design_navigation_icon_padding = 0x7f050053;
        public static final int design_navigation_icon_size = 0x7f050054;
        public static final int design_navigation_max_width = 0x7f050051;
        public static final int design_navigation_padding_bottom = 0x7f050057;
        public static final int design_navigation_padding_top_default = 0x7f050056;
        public static final int design_navigation_separator_vertical_padding = 0x7f050055;
        public static final int design_snackbar_action_inline_max_width = 0x7f050064;
        public static final int design_snackbar_background_corner_radius = 0x7f05005f;
        public static final int design_snackbar_elevation = 0x7f05005e;
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f050063;
        public static final int design_snackbar_max_width = 0x7f05005d;
        public static final int design_snackbar_min_width = 0x7f05005c;
        public static final int design_snackbar_padding_horizontal = 0x7f050060;
        public static final int design_snackbar_padding_vertical = 0x7f050061;
        public static final int design_snackbar_padding_vertical_2lines = 0x7f050062;
        public static final int design_snackbar_text_size = 0x7f050065;
        public static final int design_tab_max_width = 0x7f050059;
        public static final int design_tab_scrollable_min_width = 0x7f050058;
        public static final int design_tab_text_size = 0x7f05005a;
        public static final int design_tab_text_size_2line = 0x7f05005b;
        public static final int disabled_alpha_material_dark = 0x7f050001;
        public static final int disabled_alpha_material_light = 0x7f050000;
        public static final int downloadlayout_height = 0x7f05007e;
        public static final int downloadlayout_textsize = 0x7f05007f;
        public static final int downloadlayout_width = 0x7f05007b;
        public static final int drawable_ring_size = 0x7f05007a;
        public static final int et_autostart_btn_height = 0x7f050086;
        public static final int global_screenshot_bg_padding = 0x7f050090;
        public static final int height_button_normal = 0x7f05006c;
        public static final int height_floating_panel_item = 0x7f0500a6;
        public static final int height_list_item = 0x7f050094;
        public static final int height_navigation = 0x7f05006d;
        public static final int height_recent_dialog = 0x7f050096;
        public static final int highlight_alpha_material_colored = 0x7f050004;
        public static final int highlight_alpha_material_dark = 0x7f050003;
        public static final int highlight_alpha_material_light = 0x7f050002;
        public static final int hint_y_offset = 0x7f050084;
        public static final int img_gold_left = 0x7f050082;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f050067;
        public static final int main_panel_select_height = 0x7f050083;
        public static final int notification_item_select_height = 0x7f050085;
        public static final int notification_large_icon_height = 0x7f050026;
        public static final int notification_large_icon_width = 0x7f050025;
        public static final int notification_subtext_size = 0x7f050027;
        public static final int padding_favor_panel = 0x7f050098;
        public static final int padding_setting_panel = 0x7f050099;
        public static final int padding_telphone_panel = 0x7f050097;
        public static final int page_margin_width = 0x7f05008d;
        public static final int panelsetting_marginbottom = 0x7f050079;
        public static final int panelsetting_margintop = 0x7f050078;
        public static final int preview_button_height = 0x7f05007d;
        public static final int preview_button_width = 0x7f05007c;
        public static final int preview_title_textsize = 0x7f050081;
        public static final int priviewlayout_textsize = 0x7f050080;
        public static final int radio_text = 0x7f0500a9;
        public static final int recycleview_item_spacing = 0x7f05008f;
        public static final int size_btn_delete_line = 0x7f050072;
        public static final int size_dialog = 0x7f050092;
        public static final int size_float_button = 0x7f050093;
        public static final int size_floating_panel_icon = 0x7f0500a7;
        public static final int size_floating_panel_icon_text = 0x7f0500a8;
        public static final int size_icon = 0x7f05006b;
        public static final int size_icon_app = 0x7f050091;
        public static final int size_indeterminate_progress = 0x7f050073;
        public static final int size_project_height = 0x7f0500a1;
        public static final int size_project_padding_bottom = 0x7f0500a3;
        public static final int size_project_padding_side = 0x7f0500a2;
        public static final int size_project_padding_top = 0x7f0500a4;
        public static final int size_project_width = 0x7f0500a0;
        public static final int size_search = 0x7f05009d;
        public static final int size_search_height = 0x7f05009b;
        public static final int size_search_interval = 0x7f05009c;
        public static final int size_search_padding_left_side = 0x7f05009e;
        public static final int size_search_padding_top_side = 0x7f05009f;
        public static final int size_search_width = 0x7f05009a;
        public static final int text_size_item_title = 0x7f05006e;
        public static final int text_size_setting_content = 0x7f050071;
        public static final int text_size_setting_title = 0x7f050070;
        public static final int text_size_toast = 0x7f05006f;
        public static final int width_floating_panel_item = 0x7f0500a5;
        public static final int width_recent_dialog = 0x7f050095;
	}
	public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
        public static final int abc_action_bar_item_background_material=0x7f020001;
        public static final int abc_btn_borderless_material=0x7f020002;
        public static final int abc_btn_check_material=0x7f020003;
        public static final int abc_btn_check_to_on_mtrl_000=0x7f020004;
        public static final int abc_btn_check_to_on_mtrl_015=0x7f020005;
        public static final int abc_btn_colored_material=0x7f020006;
        public static final int abc_btn_default_mtrl_shape=0x7f020007;
        public static final int abc_btn_radio_material=0x7f020008;
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f020009;
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f02000a;
        public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f02000b;
        public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000c;
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000d;
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000e;
        public static final int abc_cab_background_internal_bg=0x7f02000f;
        public static final int abc_cab_background_top_material=0x7f020010;
        public static final int abc_cab_background_top_mtrl_alpha=0x7f020011;
        public static final int abc_dialog_material_background_dark=0x7f020012;
        public static final int abc_dialog_material_background_light=0x7f020013;
        public static final int abc_edit_text_material=0x7f020014;
        public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020015;
        public static final int abc_ic_clear_mtrl_alpha=0x7f020016;
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020017;
        public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020018;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020019;
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f02001a;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f02001b;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001c;
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001d;
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001e;
        public static final int abc_ic_search_api_mtrl_alpha=0x7f02001f;
        public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f020020;
        public static final int abc_item_background_holo_dark=0x7f020021;
        public static final int abc_item_background_holo_light=0x7f020022;
        public static final int abc_list_divider_mtrl_alpha=0x7f020023;
        public static final int abc_list_focused_holo=0x7f020024;
        public static final int abc_list_longpressed_holo=0x7f020025;
        public static final int abc_list_pressed_holo_dark=0x7f020026;
        public static final int abc_list_pressed_holo_light=0x7f020027;
        public static final int abc_list_selector_background_transition_holo_dark=0x7f020028;
        public static final int abc_list_selector_background_transition_holo_light=0x7f020029;
        public static final int abc_list_selector_disabled_holo_dark=0x7f02002a;
        public static final int abc_list_selector_disabled_holo_light=0x7f02002b;
        public static final int abc_list_selector_holo_dark=0x7f02002c;
        public static final int abc_list_selector_holo_light=0x7f02002d;
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002e;
        public static final int abc_popup_background_mtrl_mult=0x7f02002f;
        public static final int abc_ratingbar_full_material=0x7f020030;
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f020031;
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f020032;
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f020033;
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f020034;
        public static final int abc_scrubber_track_mtrl_alpha=0x7f020035;
        public static final int abc_seekbar_thumb_material=0x7f020036;
        public static final int abc_seekbar_track_material=0x7f020037;
        public static final int abc_spinner_mtrl_am_alpha=0x7f020038;
        public static final int abc_spinner_textfield_background_material=0x7f020039;
        public static final int abc_switch_thumb_material=0x7f02003a;
        public static final int abc_switch_track_mtrl_alpha=0x7f02003b;
        public static final int abc_tab_indicator_material=0x7f02003c;
        public static final int abc_tab_indicator_mtrl_alpha=0x7f02003d;
        public static final int abc_text_cursor_material=0x7f02003e;
        public static final int abc_textfield_activated_mtrl_alpha=0x7f02003f;
        public static final int abc_textfield_default_mtrl_alpha=0x7f020040;
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020041;
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f020042;
        public static final int abc_textfield_search_material=0x7f020043;
        public static final int about_logo=0x7f020044;
        public static final int about_us_icon=0x7f020045;
        public static final int accessibility_action_return_normal=0x7f020046;
        public static final int accessibility_action_return_pressed=0x7f020047;
        public static final int accessibility_action_return_select=0x7f020048;
        public static final int accessibility_message_bg=0x7f020049;
        public static final int accessibility_message_icon1=0x7f02004a;
        public static final int accessibility_message_icon2=0x7f02004b;
        public static final int accessibility_setting_bg=0x7f02004c;
        public static final int accessibility_setting_btn_normal=0x7f02004d;
        public static final int accessibility_setting_btn_pressed=0x7f02004e;
        public static final int accessibility_setting_btn_select=0x7f02004f;
        public static final int add_app_checkbox_select=0x7f020050;
        public static final int all_select_add_background=0x7f020051;
        public static final int all_select_background=0x7f020052;
        public static final int app_add_notice_background=0x7f020053;
        public static final int app_background=0x7f020054;
        public static final int app_delete_background=0x7f020055;
        public static final int app_logo72=0x7f020056;
        public static final int app_not_found=0x7f020057;
        public static final int app_recommend=0x7f020058;
        public static final int app_select_background=0x7f020059;
        public static final int app_select_bg=0x7f02005a;
        public static final int app_select_bg_below=0x7f02005b;
        public static final int back=0x7f02005c;
        public static final int back_pressed=0x7f02005d;
        public static final int baikuang=0x7f02005e;
        public static final int bg03=0x7f02005f;
        public static final int bg_accessibility_activity=0x7f020060;
        public static final int bg_app_launcher=0x7f020061;
        public static final int bg_big_rocket=0x7f020062;
        public static final int bg_camera=0x7f020063;
        public static final int bg_dialog_tips=0x7f020064;
        public static final int bg_icon_panel_setting=0x7f020065;
        public static final int bg_recent_task=0x7f020066;
        public static final int bg_rocket=0x7f020067;
        public static final int bg_toolbar=0x7f020068;
        public static final int bg_touch=0x7f020069;
        public static final int bg_touch_bkg=0x7f02006a;
        public static final int bg_white_withcorner5=0x7f02006b;
        public static final int bgrongliang=0x7f02006c;
        public static final int border_last_picture=0x7f02006d;
        public static final int border_last_picture_normal=0x7f02006e;
        public static final int border_last_picture_pressed=0x7f02006f;
        public static final int bottom_back_btn=0x7f020070;
        public static final int bottom_back_press=0x7f020071;
        public static final int btn_app_close=0x7f020072;
        public static final int btn_app_close_pressed=0x7f020073;
        public static final int btn_assistivetouch=0x7f020074;
        public static final int btn_assistivetouch_pressed=0x7f020075;
        public static final int btn_check_off_disable_holo_dark=0x7f020076;
        public static final int btn_check_off_disabled_holo_dark=0x7f020077;
        public static final int btn_check_off_holo_dark=0x7f020078;
        public static final int btn_check_off_normal_holo_dark=0x7f020079;
        public static final int btn_check_on_disabled_holo_dark=0x7f02007a;
        public static final int btn_check_on_holo_dark=0x7f02007b;
        public static final int btn_ckx_off_themeupdatedialog=0x7f02007c;
        public static final int btn_ckx_on_themeupdatedialog=0x7f02007d;
        public static final int btn_default_disabled_holo_dark=0x7f02007e;
        public static final int btn_default_normal_holo_dark=0x7f02007f;
        public static final int btn_download=0x7f020080;
        public static final int btn_download_pressed=0x7f020081;
        public static final int btn_radio_off_disabled_holo_dark=0x7f020082;
        public static final int btn_radio_off_holo_dark=0x7f020083;
        public static final int btn_radio_on_disabled_holo_dark=0x7f020084;
        public static final int btn_radio_on_holo_dark=0x7f020085;
        public static final int btn_themeupdatestop=0x7f020086;
        public static final int btn_themeupdatestop_pressed=0x7f020087;
        public static final int button_pictures_key=0x7f020088;
        public static final int button_pictures_pressed_key=0x7f020089;
        public static final int button_sina=0x7f02008a;
        public static final int button_sina_pressed=0x7f02008b;
        public static final int camera_action_bg=0x7f02008c;
        public static final int camera_action_expand_normal=0x7f02008d;
        public static final int camera_action_expand_pressed=0x7f02008e;
        public static final int camera_action_expand_select=0x7f02008f;
        public static final int camera_action_panel_return_normal=0x7f020090;
        public static final int camera_action_panel_return_pressed=0x7f020091;
        public static final int camera_action_panel_return_select=0x7f020092;
        public static final int camera_action_return_normal=0x7f020093;
        public static final int camera_action_return_pressed=0x7f020094;
        public static final int camera_action_return_select=0x7f020095;
        public static final int camera_action_shrink_normal=0x7f020096;
        public static final int camera_action_shrink_pressed=0x7f020097;
        public static final int camera_action_shrink_select=0x7f020098;
        public static final int camera_hint_bk=0x7f020099;
        public static final int camera_photo_picture_normal=0x7f02009a;
        public static final int camera_photo_picture_pressed=0x7f02009b;
        public static final int camera_photo_picture_select=0x7f02009c;
        public static final int cancel_btn=0x7f02009d;
        public static final int cha=0x7f02009e;
        public static final int cha_pressed=0x7f02009f;
        public static final int changa_pic_btn_select=0x7f0200a0;
        public static final int clean_bg=0x7f0200a1;
        public static final int cleansuccess_icon=0x7f0200a2;
        public static final int clock_dial_big=0x7f0200a3;
        public static final int clock_hand_hour_big=0x7f0200a4;
        public static final int clock_hand_minute_big=0x7f0200a5;
        public static final int color_switch_dark=0x7f0200a6;
        public static final int color_thumb_dark=0x7f0200a7;
        public static final int color_thumb_light=0x7f0200a8;
        public static final int color_track_dark=0x7f0200a9;
        public static final int color_track_light=0x7f0200aa;
        public static final int contact_background=0x7f0200ab;
        public static final int contact_notice=0x7f0200ac;
        public static final int default_pressed = 0x7f02034d;
        public static final int design_fab_background=0x7f0200ad;
        public static final int design_snackbar_background=0x7f0200ae;
        public static final int dialog=0x7f0200af;
        public static final int dialog_btn=0x7f0200b0;
        public static final int dialog_update_bt_cancle=0x7f0200b1;
        public static final int dialog_update_bt_cancle1=0x7f0200b2;
        public static final int dialog_update_bt_cancle_pressed=0x7f0200b3;
        public static final int dialog_update_bt_ok=0x7f0200b4;
        public static final int display_seekbar_bg=0x7f0200b5;
        public static final int display_seekbar_progress=0x7f0200b6;
        public static final int et_alertdialog_bg=0x7f0200b7;
        public static final int et_app_search=0x7f0200b8;
        public static final int et_app_search_pressed=0x7f0200b9;
        public static final int feedback_3_5=0x7f0200ba;
        public static final int feedback_3_5_normal=0x7f0200bb;
        public static final int feedback_3_5_pressed=0x7f0200bc;
        public static final int first_letter_background=0x7f0200bd;
        public static final int five_star_closed=0x7f0200be;
        public static final int five_star_comment_no_select=0x7f0200bf;
        public static final int five_star_comment_yes_select=0x7f0200c0;
        public static final int five_star_cup=0x7f0200c1;
        public static final int five_star_good_comment_normal=0x7f0200c2;
        public static final int five_star_good_comment_pressed=0x7f0200c3;
        public static final int five_star_show_image=0x7f0200c4;
        public static final int focus_focus_failed=0x7f0200c5;
        public static final int focus_focused=0x7f0200c6;
        public static final int focus_focusing=0x7f0200c7;
        public static final int gesture_click=0x7f0200c8;
        public static final int gesture_double_click=0x7f0200c9;
        public static final int gesture_long_click=0x7f0200ca;
        public static final int gesture_select_title_bg=0x7f0200cb;
        public static final int global_horizontal_line=0x7f0200cc;
        public static final int guide_bg=0x7f0200cd;
        public static final int guide_enter_normal=0x7f0200ce;
    
        public static final int guide_enter_pressed = 2130837711;
        public static final int guide_enter_select = 2130837712;
        public static final int guide_et_logo = 2130837713;
        public static final int guide_guesture_item_bg = 2130837714;
        public static final int guide_iv_hand = 2130837715;
        public static final int guide_iv_point = 2130837716;
        public static final int guide_notification_arrow = 2130837717;
        public static final int guide_notification_hint = 2130837718;
        public static final int guide_panel_edit = 2130837719;
        public static final int guide_restart_normal = 2130837720;
        public static final int guide_restart_pressed = 2130837721;
        public static final int guide_restart_select = 2130837722;
        public static final int guide_start_normal = 2130837723;
        public static final int guide_start_pressed = 2130837724;
        public static final int guide_start_select = 2130837725;
        public static final int hd_close = 2130837726;
        public static final int hd_help = 2130837727;
        public static final int hd_input = 2130837728;
        public static final int hd_input_bg = 2130837729;
        public static final int hd_kefu_bg = 2130837730;
        public static final int hd_send_failed = 2130837731;
        public static final int hd_title_bg = 2130837732;
        public static final int hd_user_bg = 2130837733;
        public static final int help_3_5 = 2130837734;
        public static final int helpdesk_close = 2130837735;
        public static final int helpdesk_red_dot = 2130837736;
        public static final int home_back_btn = 2130837737;
        public static final int home_bottom_bkg = 2130837738;
        public static final int hp_send = 2130837739;
        public static final int hp_send_button_selector = 2130837740;
        public static final int hp_send_pressed = 2130837741;
        public static final int ic_acceleration = 2130837742;
        public static final int ic_acceleration_pressed = 2130837743;
        public static final int ic_activity_notification_setting_title = 2130837744;
        public static final int ic_activity_setting_initial = 2130837745;
        public static final int ic_activity_themeshop_title = 2130837746;
        public static final int ic_add_favor = 2130837747;
        public static final int ic_add_favor_pressed = 2130837748;
        public static final int ic_add_round = 2130837749;
        public static final int ic_addapp = 2130837750;
        public static final int ic_airplane_mode_off = 2130837751;
        public static final int ic_airplane_mode_off_pressed = 2130837752;
        public static final int ic_airplane_mode_on = 2130837753;
        public static final int ic_airplane_mode_pressed = 2130837754;
        public static final int ic_alarmclock = 2130837755;
        public static final int ic_alarmclock_pressed = 2130837756;
        public static final int ic_album = 2130837757;
        public static final int ic_album_pressed = 2130837758;
        public static final int ic_alert = 2130837759;
        public static final int ic_app_search = 2130837760;
        public static final int ic_apps = 2130837761;
        public static final int ic_apps_pressed = 2130837762;
        public static final int ic_appswitch = 2130837763;
        public static final int ic_appswitch_pressed = 2130837764;
        public static final int ic_arrow_forward = 2130837765;
        public static final int ic_assistant_touch_enable = 2130837766;
        public static final int ic_auto_orientation_off = 2130837767;
        public static final int ic_auto_orientation_off_pressed = 2130837768;
        public static final int ic_auto_orientation_on = 2130837769;
        public static final int ic_auto_orientation_pressed = 2130837770;
        public static final int ic_back = 2130837771;
        public static final int ic_back_key = 2130837772;
        public static final int ic_back_key_pressed = 2130837773;
        public static final int ic_back_pressed = 2130837774;
        public static final int ic_bar_mode = 2130837775;
        public static final int ic_bar_mode_pressed = 2130837776;
        public static final int ic_battery = 2130837777;
        public static final int ic_battery_pressed = 2130837778;
        public static final int ic_bluetooth_off = 2130837779;
        public static final int ic_bluetooth_off_pressed = 2130837780;
        public static final int ic_bluetooth_on = 2130837781;
        public static final int ic_bluetooth_pressed = 2130837782;
        public static final int ic_btn_search = 2130837783;
        public static final int ic_calculator = 2130837784;
        public static final int ic_calculator_pressed = 2130837785;
        public static final int ic_calendar = 2130837786;
        public static final int ic_calendar_pressed = 2130837787;
        public static final int ic_calls = 2130837788;
        public static final int ic_calls_pressed = 2130837789;
        public static final int ic_camera = 2130837790;
        public static final int ic_camera_pressed = 2130837791;
        public static final int ic_capacity = 2130837792;
        public static final int ic_capacity_pressed = 2130837793;
        public static final int ic_clean_memory = 2130837794;
        public static final int ic_clean_memory_pressed = 2130837795;
        public static final int ic_clean_success_check = 2130837796;
        public static final int ic_client_hide_when_screen_off = 2130837797;
        public static final int ic_client_lockscreen_type = 2130837798;
        public static final int ic_client_notification = 2130837799;
        public static final int ic_client_optional_position = 2130837800;
        public static final int ic_client_screenshot_setting = 2130837801;
        public static final int ic_client_smart_displacement = 2130837802;
        public static final int ic_client_smart_hide = 2130837803;
        public static final int ic_client_smart_hide_unenable = 2130837804;
        public static final int ic_client_vibrate_setting = 2130837805;
        public static final int ic_clock = 2130837806;
        public static final int ic_clock_pressed = 2130837807;
        public static final int ic_close = 2130837808;
        public static final int ic_close_search = 2130837809;
        public static final int ic_coin = 2130837810;
        public static final int ic_contacts = 2130837811;
        public static final int ic_contacts_pressed = 2130837812;
        public static final int ic_custom_action_setting = 2130837813;
        public static final int ic_custom_notification_select_app_shortcut = 2130837814;
        public static final int ic_daohang_background = 2130837815;
        public static final int ic_dial = 2130837816;
        public static final int ic_dial_pressed = 2130837817;
        public static final int ic_dialog_rate = 2130837818;
        public static final int ic_error = 2130837819;
        public static final int ic_fab_add = 2130837820;
        public static final int ic_favor = 2130837821;
        public static final int ic_favor_null = 2130837822;
        public static final int ic_favor_null_pressed = 2130837823;
        public static final int ic_favor_pressed = 2130837824;
        public static final int ic_flag_theme_bought = 2130837825;
        public static final int ic_flare_black = 2130837826;
        public static final int ic_flashlight_off = 2130837827;
        public static final int ic_flashlight_off_pressed = 2130837828;
        public static final int ic_flashlight_on = 2130837829;
        public static final int ic_flashlight_pressed = 2130837830;
        public static final int ic_floatpanel = 2130837831;
        public static final int ic_floatpanel_pressed = 2130837832;
        public static final int ic_gps_h_pressed = 2130837833;
        public static final int ic_gps_off = 2130837834;
        public static final int ic_gps_off_h = 2130837835;
        public static final int ic_gps_on = 2130837836;
        public static final int ic_gps_on_h = 2130837837;
        public static final int ic_gps_pressed = 2130837838;
        public static final int ic_help = 2130837839;
        public static final int ic_hide = 2130837840;
        public static final int ic_hide_app = 2130837841;
        public static final int ic_hide_pressed = 2130837842;
        public static final int ic_history_search = 2130837843;
        public static final int ic_home = 2130837844;
        public static final int ic_home_big_icon = 2130837845;
        public static final int ic_home_icon = 2130837846;
        public static final int ic_home_pressed = 2130837847;
        public static final int ic_indicator_my_coin = 2130837848;
        public static final int ic_kill_app = 2130837849;
        public static final int ic_kill_app_pressed = 2130837850;
        public static final int ic_launcher = 2130837851;
        public static final int ic_launcher_default = 2130837852;
        public static final int ic_launcher_uninstall = 2130837853;
        public static final int ic_like = 2130837854;
        public static final int ic_loading = 2130837855;
        public static final int ic_localtheme = 2130837856;
        public static final int ic_lock_notice = 2130837857;
        public static final int ic_main_program = 2130837858;
        public static final int ic_main_program_pressed = 2130837859;
        public static final int ic_menu = 2130837860;
        public static final int ic_menu_pressed = 2130837861;
        public static final int ic_mobile_network_off = 2130837862;
        public static final int ic_mobile_network_off_pressed = 2130837863;
        public static final int ic_mobile_network_on = 2130837864;
        public static final int ic_mobile_network_pressed = 2130837865;
        public static final int ic_mobilephone = 2130837866;
        public static final int ic_mobilephone_pressed = 2130837867;
        public static final int ic_n_app = 2130837868;
        public static final int ic_n_ariplane_light = 2130837869;
        public static final int ic_n_auto_rotation_light = 2130837870;
        public static final int ic_n_auto_sync_light = 2130837871;
        public static final int ic_n_bg = 2130837872;
        public static final int ic_n_bluetooth_light = 2130837873;
        public static final int ic_n_flashlight_light = 2130837874;
        public static final int ic_n_gps_light = 2130837875;
        public static final int ic_n_mobi_light = 2130837876;
        public static final int ic_n_ringer_mute_light = 2130837877;
        public static final int ic_n_ringer_normal_light = 2130837878;
        public static final int ic_n_ringer_vib_light = 2130837879;
        public static final int ic_n_screen_auto_light = 2130837880;
        public static final int ic_n_screen_half_light = 2130837881;
        public static final int ic_n_screen_max_light = 2130837882;
        public static final int ic_n_screen_min_light = 2130837883;
        public static final int ic_n_wifi_light = 2130837884;
        public static final int ic_new = 2130837885;
        public static final int ic_no_save = 2130837886;
        public static final int ic_notice = 2130837887;
        public static final int ic_notice_pressed = 2130837888;
        public static final int ic_notification = 2130837889;
        public static final int ic_notification_clean = 2130837890;
        public static final int ic_notification_push = 2130837891;
        public static final int ic_notification_screenshot = 2130837892;
        public static final int ic_notification_setting_custom_notification = 2130837893;
        public static final int ic_notification_setting_custom_notification_pressed = 2130837894;
        public static final int ic_notification_setting_custom_notification_select = 2130837895;
        public static final int ic_notification_transparent = 2130837896;
        public static final int ic_null = 2130837897;
        public static final int ic_one = 2130837898;
        public static final int ic_one_pressed = 2130837899;
        public static final int ic_panelsettings_small = 2130837900;
        public static final int ic_phone = 2130837901;
        public static final int ic_phone_pressed = 2130837902;
        public static final int ic_power_down = 2130837903;
        public static final int ic_power_down_pressed = 2130837904;
        public static final int ic_recent_app = 2130837905;
        public static final int ic_recent_app_pressed = 2130837906;
        public static final int ic_recommend_best = 2130837907;
        public static final int ic_red_heart = 2130837908;
        public static final int ic_ringer_normal = 2130837909;
        public static final int ic_ringer_normal_pressed = 2130837910;
        public static final int ic_ringer_silent = 2130837911;
        public static final int ic_ringer_silent_pressed = 2130837912;
        public static final int ic_ringer_vibration = 2130837913;
        public static final int ic_ringer_vibration_pressed = 2130837914;
        public static final int ic_root = 2130837915;
        public static final int ic_root_pressed = 2130837916;
        public static final int ic_sad = 2130837917;
        public static final int ic_save = 2130837918;
        public static final int ic_screen_light = 2130837919;
        public static final int ic_screen_light_off = 2130837920;
        public static final int ic_screen_light_pressed = 2130837921;
        public static final int ic_screen_lightness = 2130837922;
        public static final int ic_screen_lightness_normal = 2130837923;
        public static final int ic_screen_lightness_normal_pressed = 2130837924;
        public static final int ic_screen_lightness_pressed = 2130837925;
        public static final int ic_screen_timeout = 2130837926;
        public static final int ic_screen_timeout_pressed = 2130837927;
        public static final int ic_screenshot = 2130837928;
        public static final int ic_screenshot_pressed = 2130837929;
        public static final int ic_search = 2130837930;
        public static final int ic_search_pressed = 2130837931;
        public static final int ic_select_app = 2130837932;
        public static final int ic_select_app_pressed = 2130837933;
        public static final int ic_selfile = 2130837934;
        public static final int ic_selfile_presssed = 2130837935;
        public static final int ic_setting_question = 2130837936;
        public static final int ic_setting_system_advanced = 2130837937;
        public static final int ic_setting_system_diaplay = 2130837938;
        public static final int ic_settings_rate = 2130837939;
        public static final int ic_share = 2130837940;
        public static final int ic_shutdown = 2130837941;
        public static final int ic_shutdown_pressed = 2130837942;
        public static final int ic_sms = 2130837943;
        public static final int ic_sms_pressed = 2130837944;
        public static final int ic_splashscreen_logo = 2130837945;
        public static final int ic_star = 2130837946;
        public static final int ic_star_pressed = 2130837947;
        public static final int ic_sync_off = 2130837948;
        public static final int ic_sync_off_pressed = 2130837949;
        public static final int ic_sync_on = 2130837950;
        public static final int ic_sync_pressed = 2130837951;
        public static final int ic_systemtask = 2130837952;
        public static final int ic_systemtask_pressed = 2130837953;
        public static final int ic_task = 2130837954;
        public static final int ic_task_pressed = 2130837955;
        public static final int ic_theme = 2130837956;
        public static final int ic_theme_close = 2130837957;
        public static final int ic_theme_pressed = 2130837958;
        public static final int ic_toolbox = 2130837959;
        public static final int ic_toolbox_pressed = 2130837960;
        public static final int ic_topbar_back = 2130837961;
        public static final int ic_topbar_nav_menu = 2130837962;
        public static final int ic_two = 2130837963;
        public static final int ic_two_pressed = 2130837964;
        public static final int ic_video = 2130837965;
        public static final int ic_video_pressed = 2130837966;
        public static final int ic_volume_down = 2130837967;
        public static final int ic_volume_down_pressed = 2130837968;
        public static final int ic_volume_pressed = 2130837969;
        public static final int ic_volume_up = 2130837970;
        public static final int ic_volume_up_pressed = 2130837971;
        public static final int ic_wifi_off = 2130837972;
        public static final int ic_wifi_on = 2130837973;
        public static final int ic_wifi_pressed = 2130837974;
        public static final int icon = 2130837975;
        public static final int icon_background = 2130837976;
        public static final int icon_contacts = 2130837977;
        public static final int icon_mask = 2130837978;
        public static final int icon_rocket = 2130837979;
        public static final int icon_search = 2130837980;
        public static final int icon_to_notification_setting = 2130837981;
        public static final int image_blue_circle = 2130837982;
        public static final int image_circle_big = 2130837983;
        public static final int image_circle_little = 2130837984;
        public static final int image_direction_first = 2130837985;
        public static final int image_direction_first_pressed = 2130837986;
        public static final int image_direction_second_left = 2130837987;
        public static final int image_direction_second_left_pressed = 2130837988;
        public static final int image_direction_second_right = 2130837989;
        public static final int image_direction_second_right_pressed = 2130837990;
        public static final int image_direction_third = 2130837991;
        public static final int image_direction_third_pressed = 2130837992;
        public static final int image_fan_quick = 2130837993;
        public static final int image_fan_slow = 2130837994;
        public static final int item_border = 2130837995;
        public static final int item_custom_notification_setting_color_black = 2130837996;
        public static final int item_custom_notification_setting_color_white = 2130837997;
        public static final int item_selector_border = 2130837998;
        public static final int item_selector_default_highlight = 2130837999;
        public static final int item_share_selector_border = 2130838000;
        public static final int item_share_selector_highlight = 2130838001;
        public static final int item_themelist_fail = 2130838002;
        public static final int item_themelist_loading = 2130838003;
        public static final int iv_hp_send = 2130838004;
        public static final int iv_mask = 2130838005;
        public static final int jiazaitiao = 2130838006;
        public static final int jiazaitiaobg = 2130838007;
        public static final int label_new = 2130838008;
        public static final int layerlist_themepreview_topbg = 2130838009;
        public static final int line = 2130838010;
        public static final int line2 = 2130838011;
        public static final int list_selected_holo_dark = 2130838012;
        public static final int loadfail = 2130838013;
        public static final int loading = 2130838014;
        public static final int loading_icon = 2130838015;
        public static final int loading_wenzi = 2130838016;
        public static final int main_client_help_normal = 2130838017;
        public static final int main_client_help_pressed = 2130838018;
        public static final int main_client_item_4round_corner_normal = 2130838019;
        public static final int main_client_item_4round_corner_pressed = 2130838020;
        public static final int main_client_item_below_2round_corner_normal = 2130838021;
        public static final int main_client_item_below_2round_corner_pressed = 2130838022;
        public static final int main_client_item_help_select = 2130838023;
        public static final int main_client_item_mytheme_select = 2130838024;
        public static final int main_client_item_pressed = 2130838025;
        public static final int main_client_item_setting_select = 2130838026;
        public static final int main_client_item_theme_select = 2130838027;
        public static final int main_client_item_top_2round_corner_normal = 2130838028;
        public static final int main_client_item_top_2round_corner_pressed = 2130838029;
        public static final int main_client_item_uninstall_select = 2130838030;
        public static final int main_client_mytheme_normal = 2130838031;
        public static final int main_client_mytheme_pressed = 2130838032;
        public static final int main_client_setting_normal = 2130838033;
        public static final int main_client_setting_pressed = 2130838034;
        public static final int main_client_theme_normal = 2130838035;
        public static final int main_client_theme_pressed = 2130838036;
        public static final int main_item_4round_corner_select = 2130838037;
        public static final int main_item_below_2round_corner_select = 2130838038;
        public static final int main_item_select = 2130838039;
        public static final int main_item_top_2round_corner_select = 2130838040;
        public static final int mrl_ripplebg_selector = 2130838041;
        public static final int my_theme_bg = 2130838042;
        public static final int my_theme_point = 2130838043;
        public static final int my_theme_point2 = 2130838044;
        public static final int my_theme_selected = 2130838045;
        public static final int noticewindows_down = 2130838046;
        public static final int noticewindows_up = 2130838047;
        public static final int notification_app = 2130838048;
        public static final int notification_bg = 2130838049;
        public static final int notification_more = 2130838050;
        public static final int notification_notice = 2130838051;
        public static final int panel_bg = 2130838052;
        public static final int panel_line = 2130838053;
        public static final int panel_select_card = 2130838054;
        public static final int pannel_root_dont_hint_select = 2130838055;
        public static final int pannel_root_know_select = 2130838056;
        public static final int pannel_setting_cha_select = 2130838057;
        public static final int pannel_setting_direction_first_select = 2130838058;
        public static final int pannel_setting_direction_second_left_select = 2130838059;
        public static final int pannel_setting_direction_second_right_select = 2130838060;
        public static final int pannel_setting_direction_third_select = 2130838061;
        public static final int person = 2130838062;
        public static final int picture_circle_large = 2130838063;
        public static final int picture_empty112 = 2130838064;
        public static final int picture_empty48 = 2130838065;
        public static final int picture_empty96 = 2130838066;
        public static final int point = 2130838067;
        public static final int point2 = 2130838068;
        public static final int point_grey36 = 2130838069;
        public static final int point_yellow36 = 2130838070;
        public static final int pop_leftdown = 2130838071;
        public static final int pop_leftup = 2130838072;
        public static final int pop_rightdown = 2130838073;
        public static final int pop_rightup = 2130838074;
        public static final int previewdialog_bg = 2130838075;
        public static final int previewdialog_icon_link = 2130838076;
        public static final int progress_large_holo = 2130838077;
        public static final int qushezhi = 2130838078;
        public static final int qushezhi_pressed = 2130838079;
        public static final int radio_checked = 2130838080;
        public static final int radio_unckeck = 2130838081;
        public static final int recent_background_big = 2130838082;
        public static final int recent_background_small = 2130838083;
        public static final int redpoint2 = 2130838084;
        public static final int retangle_dialog_backgroud = 2130838085;
        public static final int retangle_gray_white = 2130838086;
        public static final int retangle_light_gray_gray = 2130838087;
        public static final int retangle_stroke_white_gray = 2130838088;
        public static final int retangle_white_gray = 2130838089;
        public static final int ripple_below_2round_corner_select = 2130838090;
        public static final int ripple_button_rectangle = 2130838091;
        public static final int ripple_colorbg_rectangle = 2130838092;
        public static final int ripple_lowversion_selector = 2130838093;
        public static final int ripple_main_panel_select = 2130838094;
        public static final int ripple_rectangle = 2130838095;
        public static final int ripple_rectangle_fillet_corner = 2130838096;
        public static final int ripple_round = 2130838097;
        public static final int ripple_theme_button_download = 2130838098;
        public static final int ripple_theme_button_free = 2130838099;
        public static final int ripple_theme_button_update = 2130838100;
        public static final int ripple_theme_button_using = 2130838101;
        public static final int ripple_white_button_select = 2130838102;
        public static final int root_dont_hint_normal = 2130838103;
        public static final int root_dont_hint_pressed = 2130838104;
        public static final int root_know_normal = 2130838105;
        public static final int root_know_pressed = 2130838106;
        public static final int rounded_corners = 2130838107;
        public static final int screenshot_panel = 2130838108;
        public static final int scrollbar_thumb_ver = 2130838109;
        public static final int search_add = 2130838110;
        public static final int search_app_background = 2130838111;
        public static final int search_app_center_background = 2130838112;
        public static final int search_app_first_background = 2130838113;
        public static final int search_app_last_background = 2130838114;
        public static final int search_app_out_background = 2130838115;
        public static final int search_bg = 2130838116;
        public static final int search_edit_bg = 2130838117;
        public static final int search_history_bg = 2130838118;
        public static final int search_logo = 2130838119;
        public static final int search_top_bg = 2130838120;
        public static final int searchpage_logo = 2130838121;
        public static final int seekbar_bg = 2130838122;
        public static final int seekbar_bg_350 = 2130838123;
        public static final int seekbar_bg_floatbutton = 2130838124;
        public static final int seekbar_bg_floatbutton_disable = 2130838125;
        public static final int seekbar_button_bg = 2130838126;
        public static final int seekbar_button_progress = 2130838127;
        public static final int seekbar_control = 2130838128;
        public static final int seekbar_control_350 = 2130838129;
        public static final int seekbar_control_float_button = 2130838130;
        public static final int seekbar_control_float_button_disable = 2130838131;
        public static final int seekbar_display_bg_normal = 2130838132;
        public static final int notification_template_icon_bg = 2130838348;
        public static final int seekbar_display_bg_pressed=0x7f020275;
        public static final int seekbar_primary=0x7f020276;
        public static final int seekbar_progress=0x7f020277;
        public static final int seekbar_secondary=0x7f020278;
        public static final int seekbar_thumb_button_normal=0x7f020279;
        public static final int seekbar_thumb_button_press=0x7f02027a;
        public static final int seekbar_thumb_disable=0x7f02027b;
        public static final int seekbar_thumb_normal=0x7f02027c;
        public static final int seekbar_thumb_press=0x7f02027d;
        public static final int seekbar_track=0x7f02027e;
        public static final int selected=0x7f02027f;
        public static final int selector_aboutus_sina=0x7f020280;
        public static final int selector_back=0x7f020281;
        public static final int selector_background_navigation_item=0x7f020282;
        public static final int selector_btn_app_close=0x7f020283;
        public static final int selector_btn_assistive=0x7f020284;
        public static final int selector_btn_blue=0x7f020285;
        public static final int selector_btn_check_holo=0x7f020286;
        public static final int selector_btn_check_holo_350=0x7f020287;
        public static final int selector_btn_default_holo=0x7f020288;
        public static final int selector_btn_dialog=0x7f020289;
        public static final int selector_btn_download=0x7f02028a;
        public static final int selector_btn_item_theme_shop=0x7f02028b;
        public static final int selector_btn_radio_holo_dark=0x7f02028c;
        public static final int selector_btn_radio_holo_dark_350=0x7f02028d;
        public static final int selector_btn_white=0x7f02028e;
        public static final int selector_ckx_themeupdatedialog=0x7f02028f;
        public static final int selector_ckx_zipdialog=0x7f020290;
        public static final int selector_default_highlight=0x7f020291;
        public static final int selector_default_item=0x7f020292;
        public static final int selector_default_notification_highlight=0x7f020293;
        public static final int selector_default_openapp_ckx=0x7f020294;
        public static final int selector_et_app_search=0x7f020295;
        public static final int selector_grid_item_app_launcher=0x7f020296;
        public static final int selector_ic_airplane=0x7f020297;
        public static final int selector_ic_airplane_mode_on=0x7f020298;
        public static final int selector_ic_alarmclock=0x7f020299;
        public static final int selector_ic_album=0x7f02029a;
        public static final int selector_ic_apps=0x7f02029b;
        public static final int selector_ic_appswitch=0x7f02029c;
        public static final int selector_ic_auto_orientation=0x7f02029d;
        public static final int selector_ic_auto_orientation_on=0x7f02029e;
        public static final int selector_ic_back=0x7f02029f;
        public static final int selector_ic_back_key=0x7f0202a0;
        public static final int selector_ic_battery=0x7f0202a1;
        public static final int selector_ic_bluetooth=0x7f0202a2;
        public static final int selector_ic_bluetooth_on=0x7f0202a3;
        public static final int selector_ic_btn_themeupdatestop=0x7f0202a4;
        public static final int selector_ic_cache_clean=0x7f0202a5;
        public static final int selector_ic_calculator=0x7f0202a6;
        public static final int selector_ic_calendar=0x7f0202a7;
        public static final int selector_ic_calls=0x7f0202a8;
        public static final int selector_ic_camera=0x7f0202a9;
        public static final int selector_ic_capacitance=0x7f0202aa;
        public static final int selector_ic_center_one=0x7f0202ab;
        public static final int selector_ic_center_two=0x7f0202ac;
        public static final int selector_ic_clean_memory=0x7f0202ad;
        public static final int selector_ic_clock=0x7f0202ae;
        public static final int selector_ic_contacts=0x7f0202af;
        public static final int selector_ic_dial=0x7f0202b0;
        public static final int selector_ic_favor=0x7f0202b1;
        public static final int selector_ic_favor_null=0x7f0202b2;
        public static final int selector_ic_flashlight=0x7f0202b3;
        public static final int selector_ic_flashlight_on=0x7f0202b4;
        public static final int selector_ic_floatpanel=0x7f0202b5;
        public static final int selector_ic_gps=0x7f0202b6;
        public static final int selector_ic_gps_h=0x7f0202b7;
        public static final int selector_ic_gps_h_on=0x7f0202b8;
        public static final int selector_ic_gps_on=0x7f0202b9;
        public static final int selector_ic_hide=0x7f0202ba;
        public static final int selector_ic_home=0x7f0202bb;
        public static final int selector_ic_main_program=0x7f0202bc;
        public static final int selector_ic_menu=0x7f0202bd;
        public static final int selector_ic_mobile_network=0x7f0202be;
        public static final int selector_ic_mobile_network_on=0x7f0202bf;
        public static final int selector_ic_mobilephone=0x7f0202c0;
        public static final int selector_ic_more=0x7f0202c1;
        public static final int selector_ic_mute=0x7f0202c2;
        public static final int selector_ic_nav_my_theme=0x7f0202c3;
        public static final int selector_ic_nav_panel_setting=0x7f0202c4;
        public static final int selector_ic_nav_setting=0x7f0202c5;
        public static final int selector_ic_nav_theme_shop=0x7f0202c6;
        public static final int selector_ic_notification=0x7f0202c7;
        public static final int selector_ic_null=0x7f0202c8;
        public static final int selector_ic_phone=0x7f0202c9;
        public static final int selector_ic_photograph=0x7f0202ca;
        public static final int selector_ic_power=0x7f0202cb;
        public static final int selector_ic_power_down=0x7f0202cc;
        public static final int selector_ic_recent_task=0x7f0202cd;
        public static final int selector_ic_ringer_normal=0x7f0202ce;
        public static final int selector_ic_ringer_silent=0x7f0202cf;
        public static final int selector_ic_ringer_vibration=0x7f0202d0;
        public static final int selector_ic_rootbox=0x7f0202d1;
        public static final int selector_ic_screen_light=0x7f0202d2;
        public static final int selector_ic_screen_light_on=0x7f0202d3;
        public static final int selector_ic_screen_lightness=0x7f0202d4;
        public static final int selector_ic_screenshot=0x7f0202d5;
        public static final int selector_ic_search=0x7f0202d6;
        public static final int selector_ic_selfile=0x7f0202d7;
        public static final int selector_ic_sms=0x7f0202d8;
        public static final int selector_ic_star=0x7f0202d9;
        public static final int selector_ic_sync=0x7f0202da;
        public static final int selector_ic_sync_on=0x7f0202db;
        public static final int selector_ic_systemtask=0x7f0202dc;
        public static final int selector_ic_theme_close=0x7f0202dd;
        public static final int selector_ic_themepanel=0x7f0202de;
        public static final int selector_ic_toolbox=0x7f0202df;
        public static final int selector_ic_video=0x7f0202e0;
        public static final int selector_ic_volume_down=0x7f0202e1;
        public static final int selector_ic_volume_up=0x7f0202e2;
        public static final int selector_ic_wifi=0x7f0202e3;
        public static final int selector_ic_wifi_on=0x7f0202e4;
        public static final int selector_item_custom_notification=0x7f0202e5;
        public static final int selector_item_my_theme=0x7f0202e6;
        public static final int selector_item_side_nav=0x7f0202e7;
        public static final int selector_leftbg=0x7f0202e8;
        public static final int selector_list_item=0x7f0202e9;
        public static final int selector_notification_item=0x7f0202ea;
        public static final int selector_qushezhi=0x7f0202eb;
        public static final int selector_seekbar_bg=0x7f0202ec;
        public static final int selector_seekbar_display_thumb=0x7f0202ed;
        public static final int selector_seekbar_thumb=0x7f0202ee;
        public static final int selector_settting_advance=0x7f0202ef;
        public static final int selector_settting_panel=0x7f0202f0;
        public static final int selector_settting_system=0x7f0202f1;
        public static final int selector_settting_system_about=0x7f0202f2;
        public static final int selector_settting_system_advance=0x7f0202f3;
        public static final int selector_settting_system_display=0x7f0202f4;
        public static final int selector_settting_system_genaral=0x7f0202f5;
        public static final int selector_text_button=0x7f0202f6;
        public static final int selector_themeshop_back=0x7f0202f7;
        public static final int selector_themeshop_bottombar=0x7f0202f8;
        public static final int selector_themeshop_count=0x7f0202f9;
        public static final int selector_themeshop_downloadanduse=0x7f0202fa;
        public static final int selector_themeshop_getgold=0x7f0202fb;
        public static final int selector_themeshop_limitfree=0x7f0202fc;
        public static final int selector_themeshop_update=0x7f0202fd;
        public static final int selector_yishezhi=0x7f0202fe;
        public static final int setting_advance_arrow=0x7f0202ff;
        public static final int setting_cb_checked=0x7f020300;
        public static final int setting_cb_uncheck=0x7f020301;
        public static final int setting_panel_normal=0x7f020302;
        public static final int setting_panel_press=0x7f020303;
        public static final int setting_system_about_normal=0x7f020304;
        public static final int setting_system_about_press=0x7f020305;
        public static final int setting_system_advance_normal=0x7f020306;
        public static final int setting_system_advance_press=0x7f020307;
        public static final int setting_system_display_normal=0x7f020308;
        public static final int setting_system_display_press=0x7f020309;
        public static final int setting_system_general_normal=0x7f02030a;
        public static final int setting_system_general_press=0x7f02030b;
        public static final int setting_system_normal=0x7f02030c;
        public static final int setting_system_press=0x7f02030d;
        public static final int shadow_side_navgation=0x7f02030e;
        public static final int shape_grid_item_app_launcher_pressed=0x7f02030f;
        public static final int shape_indicator_hided_app_launcher=0x7f020310;
        public static final int share_message_set=0x7f020311;
        public static final int share_pengyouquan_set=0x7f020312;
        public static final int share_qqhaoyou_set=0x7f020313;
        public static final int share_qzone_set=0x7f020314;
        public static final int share_weixinhaoyou_set=0x7f020315;
        public static final int share_xlweibo_set=0x7f020316;
        public static final int spinner_76_inner_holo=0x7f020317;
        public static final int spinner_76_outer_holo=0x7f020318;
        public static final int sui_bottom_bar_normal=0x7f020319;
        public static final int sui_bottom_bar_pressed=0x7f02031a;
        public static final int sui_bottom_bar_select=0x7f02031b;
        public static final int sui_progress_horizontal_style=0x7f02031c;
        public static final int sui_progress_spinner=0x7f02031d;
        public static final int sui_progress_spinner_default=0x7f02031e;
        public static final int talk=0x7f02031f;
        public static final int talk_horn=0x7f020320;
        public static final int textfield_default_holo_dark=0x7f020321;
        public static final int textfield_default_holo_light=0x7f020322;
        public static final int theme_download_progressbar=0x7f020323;
        public static final int theme_download_start=0x7f020324;
        public static final int theme_icbg=0x7f020325;
        public static final int themeshop_back=0x7f020326;
        public static final int themeshop_back_pressed=0x7f020327;
        public static final int themeshop_bottombar=0x7f020328;
        public static final int themeshop_bottombar_pressed=0x7f020329;
        public static final int themeshop_count=0x7f02032a;
        public static final int themeshop_count_pressed=0x7f02032b;
        public static final int themeshop_downloadanduse=0x7f02032c;
        public static final int themeshop_downloadanduse_pressed=0x7f02032d;
        public static final int themeshop_getgold=0x7f02032e;
        public static final int themeshop_getgold_pressed=0x7f02032f;
        public static final int themeshop_gold=0x7f020330;
        public static final int themeshop_limitfree=0x7f020331;
        public static final int themeshop_limitfree_pressed=0x7f020332;
        public static final int themeshop_progressbar_bg=0x7f020333;
        public static final int themeshop_progressbar_progress_bg=0x7f020334;
        public static final int themeshop_update=0x7f020335;
        public static final int themeshop_update_pressed=0x7f020336;
        public static final int themeshop_used_bg=0x7f020337;
        public static final int tiaorongliang=0x7f020338;
        public static final int tile_bg_app_launcher=0x7f020339;
        public static final int title_bg1=0x7f02033a;
        public static final int toast_frame=0x7f02033b;
        public static final int translucent_drawable=0x7f02033c;
        public static final int transparent=0x7f02033d;
        public static final int uninstall=0x7f02033e;
        public static final int uninstall_pressed=0x7f02033f;
        public static final int update_bg=0x7f020340;
        public static final int update_btn=0x7f020341;
        public static final int update_dialog=0x7f020342;
        public static final int update_progress=0x7f020343;
        public static final int updatedialog_progress=0x7f020344;
        public static final int updatedialog_progress_3_5=0x7f020345;
        public static final int weibo=0x7f020346;
        public static final int welcome_page_tag_set=0x7f020347;
        public static final int window_notice_bg=0x7f020348;
        public static final int window_notice_up_bg=0x7f020349;
        public static final int yishezhi=0x7f02034a;
        public static final int yishezhi_pressed=0x7f02034b;
	}
	public static final class id {
        public static final int BTN_TITLE_action=0x7f0b0281;
        public static final int BTN_TITLE_back=0x7f0b027f;
        public static final int BTN_bottom_back=0x7f0b022c;
        public static final int BTN_bottom_set=0x7f0b03bc;
        public static final int Bottom_bar=0x7f0b03bb;
        public static final int CustomAutoCompleteView=0x7f0b026b;
        public static final int TV_bottom_title=0x7f0b022d;
        public static final int a_11_content=0x7f0b01ea;
        public static final int a_12_content=0x7f0b01cd;
        public static final int a_14_content=0x7f0b01ec;
        public static final int a_18_content=0x7f0b01ee;
        public static final int a_19_content=0x7f0b01f1;
        public static final int abl=0x7f0b00ae;
        public static final int about_us_company=0x7f0b00a8;
        public static final int action0=0x7f0b03a0;
        public static final int action_about_us=0x7f0b0401;
        public static final int action_bar=0x7f0b0091;
        public static final int action_bar_activity_content=0x7f0b0003;
        public static final int action_bar_container=0x7f0b0090;
        public static final int action_bar_root=0x7f0b008c;
        public static final int action_bar_spinner=0x7f0b0002;
        public static final int action_bar_subtitle=0x7f0b0072;
        public static final int action_bar_title=0x7f0b0071;
        public static final int action_context_bar=0x7f0b0092;
        public static final int action_divider=0x7f0b03a4;
        public static final int action_feedback=0x7f0b03ff;
        public static final int action_layout=0x7f0b021f;
        public static final int action_menu_divider=0x7f0b0005;
        public static final int action_menu_presenter=0x7f0b0006;
        public static final int action_mode_bar=0x7f0b008e;
        public static final int action_mode_bar_stub=0x7f0b008d;
        public static final int action_mode_close_button=0x7f0b0073;
        public static final int action_uninstall=0x7f0b0402;
        public static final int action_update=0x7f0b0400;
        public static final int activity_chooser_view_content=0x7f0b0074;
        public static final int activity_main_collapsing=0x7f0b018a;
        public static final int activity_main_toolbar=0x7f0b018c;
        public static final int add_app_title=0x7f0b0233;
        public static final int adlink=0x7f0b01b2;
        public static final int advise_feedback_contact_way_edit=0x7f0b0283;
        public static final int advise_feedback_edit=0x7f0b0282;
        public static final int afterRelease=0x7f0b0059;
        public static final int alertTitle=0x7f0b0080;
        public static final int all_app_select_ok=0x7f0b0236;
        public static final int all_apps_iv_app_icon=0x7f0b0246;
        public static final int all_apps_iv_contacts_icon=0x7f0b0244;
        public static final int all_apps_sidebar=0x7f0b023a;
        public static final int all_apps_tv_app_title=0x7f0b0247;
        public static final int all_apps_tv_contacts_title=0x7f0b0245;
        public static final int all_contacts_sidebar=0x7f0b0241;
        public static final int all_select_title=0x7f0b0234;
        public static final int always=0x7f0b0031;
        public static final int app=0x7f0b00dc;
        public static final int app_icon=0x7f0b0227;
        public static final int app_icon_layout=0x7f0b0226;
        public static final int app_list_layout=0x7f0b0237;
        public static final int app_name=0x7f0b0229;
        public static final int app_notice_grid=0x7f0b0356;
        public static final int app_recommand_1=0x7f0b02d3;
        public static final int app_recommand_2=0x7f0b02d4;
        public static final int app_recommand_3=0x7f0b02d5;
        public static final int app_recommand_4=0x7f0b02d6;
        public static final int app_recommand_5=0x7f0b02d7;
        public static final int app_recommand_6=0x7f0b02d8;
        public static final int app_recommand_7=0x7f0b02d9;
        public static final int app_recommand_8=0x7f0b02da;
        public static final int app_recommand_back=0x7f0b02d2;
        public static final int app_select_icon=0x7f0b0228;
        public static final int app_share_detail=0x7f0b00c1;
        public static final int app_share_title=0x7f0b00c0;
        public static final int app_shortcut=0x7f0b00d7;
        public static final int app_title_layout=0x7f0b022e;
        public static final int appbar=0x7f0b0129;
        public static final int appname=0x7f0b02c8;
        public static final int arrow_left=0x7f0b0271;
        public static final int backdrop=0x7f0b018b;
        public static final int beginning=0x7f0b0036;
        public static final int bevel=0x7f0b005e;
        public static final int bold=0x7f0b0063;
        public static final int bold_italic=0x7f0b0064;
        public static final int bottom=0x7f0b003e;
        public static final int bottom_app_only_share=0x7f0b00bf;
        public static final int bottom_bar=0x7f0b00a1;
        public static final int bottom_bar_get_coin=0x7f0b0126;
        public static final int bottombar=0x7f0b02b1;
        public static final int bottomline=0x7f0b039e;
        public static final int bt_adid_ok=0x7f0b026a;
        public static final int bt_five_star_comment_no=0x7f0b0101;
        public static final int bt_five_star_comment_yes=0x7f0b0102;
        public static final int bt_main_panel_close=0x7f0b00d9;
        public static final int bt_setting_panel_close=0x7f0b01c9;
        public static final int btnCancel=0x7f0b025d;
        public static final int btnToSetup=0x7f0b025c;
        public static final int btn_access_cancel=0x7f0b00b6;
        public static final int btn_access_settings=0x7f0b00b7;
        public static final int btn_all_app_select=0x7f0b0235;
        public static final int btn_app_close=0x7f0b02cb;
        public static final int btn_app_delete_1=0x7f0b02e8;
        public static final int btn_app_delete_2=0x7f0b02ec;
        public static final int btn_app_delete_3=0x7f0b02f0;
        public static final int btn_app_delete_4=0x7f0b02f4;
        public static final int btn_app_delete_5=0x7f0b02f8;
        public static final int btn_app_delete_6=0x7f0b02fd;
        public static final int btn_app_delete_7=0x7f0b0302;
        public static final int btn_app_delete_8=0x7f0b0307;
        public static final int btn_back=0x7f0b039c;
        public static final int btn_back_camera_group=0x7f0b02dd;
        public static final int btn_back_favor=0x7f0b02e5;
        public static final int btn_back_recent=0x7f0b03b4;
        public static final int btn_back_root=0x7f0b030b;
        public static final int btn_back_screen_lightness=0x7f0b0312;
        public static final int btn_back_screen_lightness_layout=0x7f0b0311;
        public static final int btn_back_setting=0x7f0b031e;
        public static final int btn_back_telephone=0x7f0b033a;
        public static final int btn_back_toolbox=0x7f0b0341;
        public static final int btn_back_volumn=0x7f0b0348;
        public static final int btn_back_volumn_layout=0x7f0b0347;
        public static final int btn_camera_album=0x7f0b02e1;
        public static final int btn_camera_photograph=0x7f0b02e0;
        public static final int btn_camera_selfie=0x7f0b02de;
        public static final int btn_camera_video=0x7f0b02df;
        public static final int btn_cancel=0x7f0b0213;
        public static final int btn_change_pic=0x7f0b03c7;
        public static final int btn_clear=0x7f0b039d;
        public static final int btn_close=0x7f0b0018;
        public static final int btn_custom_notification_setting=0x7f0b01b7;
        public static final int btn_delete=0x7f0b036b;
        public static final int btn_done=0x7f0b0014;
        public static final int btn_dont_show=0x7f0b0222;
        public static final int btn_download=0x7f0b001d;
        public static final int btn_goMainPage=0x7f0b03f9;
        public static final int btn_goset=0x7f0b0279;
        public static final int btn_guide_left=0x7f0b0267;
        public static final int btn_guide_right=0x7f0b0268;
        public static final int btn_hasset=0x7f0b0278;
        public static final int btn_main_panel_0=0x7f0b028d;
        public static final int btn_main_panel_1=0x7f0b028e;
        public static final int btn_main_panel_2=0x7f0b028f;
        public static final int btn_main_panel_3=0x7f0b0290;
        public static final int btn_main_panel_4=0x7f0b0291;
        public static final int btn_main_panel_5=0x7f0b0292;
        public static final int btn_main_panel_6=0x7f0b0293;
        public static final int btn_main_panel_7=0x7f0b0294;
        public static final int btn_main_panel_8=0x7f0b0295;
        public static final int btn_nav=0x7f0b01a6;
        public static final int btn_navigation_back=0x7f0b000e;
        public static final int btn_nullpanel_back=0x7f0b0276;
        public static final int btn_nullpanel_back_layout=0x7f0b0275;
        public static final int btn_offer=0x7f0b02b3;
        public static final int btn_ok=0x7f0b0374;
        public static final int btn_open_baidu_url=0x7f0b0220;
        public static final int btn_root_back=0x7f0b030c;
        public static final int btn_root_menu=0x7f0b030d;
        public static final int btn_root_power=0x7f0b030f;
        public static final int btn_root_screenshot=0x7f0b030e;
        public static final int btn_second_panel_0=0x7f0b0297;
        public static final int btn_second_panel_1=0x7f0b0298;
        public static final int btn_second_panel_2=0x7f0b0299;
        public static final int btn_second_panel_3=0x7f0b029a;
        public static final int btn_second_panel_4=0x7f0b029b;
        public static final int btn_second_panel_5=0x7f0b029c;
        public static final int btn_second_panel_6=0x7f0b029d;
        public static final int btn_second_panel_7=0x7f0b029e;
        public static final int btn_second_panel_8=0x7f0b029f;
        public static final int btn_set_delete_1=0x7f0b0320;
        public static final int btn_set_delete_2=0x7f0b0322;
        public static final int btn_set_delete_3=0x7f0b0324;
        public static final int btn_set_delete_4=0x7f0b0326;
        public static final int btn_set_delete_5=0x7f0b0328;
        public static final int btn_set_delete_6=0x7f0b032a;
        public static final int btn_set_delete_7=0x7f0b032c;
        public static final int btn_set_delete_8=0x7f0b032e;
        public static final int btn_setting_1=0x7f0b02a1;
        public static final int btn_setting_2=0x7f0b02a2;
        public static final int btn_setting_3=0x7f0b02a3;
        public static final int btn_setting_4=0x7f0b02a4;
        public static final int btn_setting_5=0x7f0b02a5;
        public static final int btn_setting_6=0x7f0b02a6;
        public static final int btn_setting_7=0x7f0b02a7;
        public static final int btn_setting_8=0x7f0b02a8;
        public static final int btn_show_root_back=0x7f0b0337;
        public static final int btn_sure=0x7f0b03c1;
        public static final int btn_telephone_calls=0x7f0b033d;
        public static final int btn_telephone_contacts=0x7f0b033e;
        public static final int btn_telephone_dial=0x7f0b033b;
        public static final int btn_telephone_sms=0x7f0b033c;
        public static final int btn_toolbox_alarmclock=0x7f0b0345;
        public static final int btn_toolbox_calculator=0x7f0b0342;
        public static final int btn_toolbox_calendar=0x7f0b0344;
        public static final int btn_toolbox_flashlight=0x7f0b0343;
        public static final int btn_topbar_back=0x7f0b00a0;
        public static final int btn_txt=0x7f0b0181;
        public static final int btn_uninstall=0x7f0b0221;
        public static final int btnlayout=0x7f0b0100;
        public static final int buffer=0x7f0b0050;
        public static final int butt=0x7f0b005b;
        public static final int button1=0x7f0b00f9;
        public static final int button2=0x7f0b00f8;
        public static final int buttonPanel=0x7f0b007b;
        public static final int cancel_action=0x7f0b03a1;
        public static final int cb=0x7f0b035d;
        public static final int cb_assistant_touch_enable=0x7f0b02a9;
        public static final int cb_auto_open=0x7f0b0113;
        public static final int cb_auto_screen_lightness=0x7f0b0315;
        public static final int cb_auto_update=0x7f0b001c;
        public static final int cb_et_enable=0x7f0b010f;
        public static final int cb_fn_custom=0x7f0b01b6;
        public static final int cb_fn_main_ac=0x7f0b01b5;
        public static final int cb_fn_none=0x7f0b01b3;
        public static final int nav_rate = 2131427761;
        public static final int nav_settings = 2131427755;
        public static final int nav_theme_shop = 2131427753;
        public static final int nav_uninstall = 2131427758;
        public static final int navigation_header_container = 2131427926;
        public static final int never = 2131427380;
        public static final int none = 2131427367;
        public static final int normal = 2131427363;
        public static final int notice_layout = 2131428179;
        public static final int notification_large_icon = 2131428267;
        public static final int notification_listview = 2131428249;
        public static final int notification_small_icon = 2131428270;
        public static final int notification_text = 2131428269;
        public static final int notification_title = 2131428268;
        public static final int nullView = 2131428301;
        public static final int one_click = 2131427619;
        public static final int oval = 2131427413;
        public static final int pager = 2131428205;
        public static final int panel_camera_expand = 2131427777;
        public static final int panel_camera_focus_rectangle = 2131427781;
        public static final int panel_camera_preview = 2131427780;
        public static final int panel_camera_return = 2131427775;
        public static final int panel_camera_review_thumbnail = 2131427776;
        public static final int panel_cameraloading = 2131427782;
        public static final int panel_direction_title = 2131428221;
        public static final int panel_lay_camera_action = 2131427774;
        public static final int panel_lay_camera_top = 2131427773;
        public static final int panel_lay_frame_camera = 2131427778;
        public static final int panel_tv_floatbutton_camerahint = 2131427783;
        public static final int parallax = 2131427406;
        public static final int parentPanel = 2131427453;
        public static final int pb_theme = 2131427715;
        public static final int pic = 2131428039;
        public static final int pieview_center = 2131427439;
        public static final int pieview_radial = 2131427440;
        public static final int pin = 2131427407;
        public static final int proceed_to_panel_setting = 2131427956;
        public static final int progress = 2131427346;
        public static final int progress_circular = 2131427335;
        public static final int progress_horizontal = 2131427336;
        public static final int progresslayout = 2131428323;
        public static final int pulldown_footer_loading = 2131428275;
        public static final int pulldown_footer_text = 2131428274;
        public static final int q_1 = 2131427798;
        public static final int q_10 = 2131427816;
        public static final int q_11 = 2131427817;
        public static final int q_12 = 2131427788;
        public static final int q_13 = 2131427797;
        public static final int q_14 = 2131427819;
        public static final int q_15 = 2131427803;
        public static final int q_16 = 2131427800;
        public static final int q_17 = 2131427794;
        public static final int q_18 = 2131427821;
        public static final int q_19 = 2131427824;
        public static final int q_2 = 2131427806;
        public static final int q_20 = 2131427791;
        public static final int q_3 = 2131427807;
        public static final int q_4 = 2131427809;
        public static final int q_5 = 2131427811;
        public static final int q_6 = 2131427812;
        public static final int q_7 = 2131427813;
        public static final int q_8 = 2131427814;
        public static final int q_9 = 2131427815;
        public static final int qascroll = 2131427787;
        public static final int query = 2131427411;
        public static final int radio = 2131427467;
        public static final int radio1 = 2131428341;
        public static final int radio2 = 2131428342;
        public static final int radio3 = 2131428343;
        public static final int radio4 = 2131428344;
        public static final int rb_mode_default = 2131427832;
        public static final int rb_mode_power_home = 2131427833;
        public static final int rb_mode_power_volume = 2131427834;
        public static final int rb_normal = 2131427569;
        public static final int rb_quick = 2131427570;
        public static final int rb_radio = 2131427964;
        public static final int rb_root = 2131427877;
        public static final int rb_slow = 2131427568;
        public static final int rb_voice_close = 2131427831;
        public static final int rb_voice_open = 2131427830;
        public static final int re_above = 2131428278;
        public static final int re_below = 2131428279;
        public static final int re_bg = 2131428234;
        public static final int re_bottom = 2131428304;
        public static final int re_info = 2131428305;
        public static final int rectangle = 2131427414;
        public static final int rg_anim_speed = 2131427567;
        public static final int rg_lockscreen_type = 2131428012;
        public static final int rg_nav_content = 2131428331;
        public static final int rg_screencut_dir_dcim = 2131427839;
        public static final int rg_screencut_dir_et = 2131427842;
        public static final int rg_screencut_dir_image = 2131427836;
        public static final int rg_screenshot_delay_0 = 2131427844;
        public static final int rg_screenshot_delay_10 = 2131427847;
        public static final int rg_screenshot_delay_20 = 2131427848;
        public static final int rg_screenshot_delay_3 = 2131427845;
        public static final int rg_screenshot_delay_5 = 2131427846;
        public static final int right = 2131427398;
        public static final int rightIcon = 2131427917;
        public static final int rl_activity_notification_setting_title = 2131427729;
        public static final int rl_activity_setting_initial = 2131427727;
        public static final int rl_activity_themeshop_title = 2131427728;
        public static final int rl_app_recommand_back = 2131428049;
        public static final int rl_assistant_touch_enable = 2131427726;
        public static final int rl_auto_open = 2131427602;
        public static final int rl_btn_back = 2131428251;
        public static final int rl_btn_back_camera_group = 2131428060;
        public static final int rl_btn_back_favor = 2131428068;
        public static final int rl_btn_back_root = 2131428106;
        public static final int rl_btn_back_setting = 2131428125;
        public static final int rl_btn_back_telephone = 2131428153;
        public static final int rl_btn_back_toolbox = 2131428160;
        public static final int rl_btn_ok = 2131428211;
        public static final int rl_clearall = 2131428250;
        public static final int rl_content = 2131428255;
        public static final int rl_custom_action_setting = 2131427730;
        public static final int rl_et_enabled = 2131427598;
        public static final int rl_guide_layout = 2131427530;
        public static final int rl_help = 2131427735;
        public static final int rl_hide_when_screen_off = 2131427514;
        public static final int rl_nav = 2131428330;
        public static final int rl_notification_switch = 2131428216;
        public static final int rl_nullpanel = 2131427954;
        public static final int rl_optional_position = 2131427516;
        public static final int rl_root = 2131427829;
        public static final int rl_setting_1 = 2131428127;
        public static final int rl_setting_2 = 2131428129;
        public static final int rl_setting_3 = 2131428131;
        public static final int rl_setting_4 = 2131428133;
        public static final int rl_setting_5 = 2131428135;
        public static final int rl_setting_6 = 2131428137;
        public static final int rl_setting_7 = 2131428139;
        public static final int rl_setting_8 = 2131428141;
        public static final int rl_setting_system_advanced = 2131427732;
        public static final int rl_setting_system_diaplay = 2131427731;
        public static final int rl_settings_rate = 2131427733;
        public static final int rl_share = 2131427734;
        public static final int rl_smart_displacement = 2131427513;
        public static final int rl_smart_hide = 2131427515;
        public static final int rl_title = 2131427950;
        public static final int rootview = 2131428190;
        public static final int round = 2131427420;
        public static final int rtl = 2131427426;
        public static final int sb_alpha = 2131427572;
        public static final int sb_alpha2 = 2131427573;
        public static final int sb_screen_lightness = 2131428119;
        public static final int sb_screen_timeout = 2131428122;
        public static final int sb_size = 2131427571;
        public static final int sb_volumn_alarm = 2131428175;
        public static final int sb_volumn_media = 2131428173;
        public static final int sb_volumn_ringer = 2131428171;
        public static final int sb_volumn_voice_call = 2131428177;
        public static final int screen = 2131427373;
        public static final int scroll = 2131427404;
        public static final int scrollIndicatorDown = 2131427461;
        public static final int scrollIndicatorUp = 2131427458;
        public static final int scrollView = 2131427459;
        public static final int scrollable = 2131427387;
        public static final int scrollview = 2131428299;
        public static final int search_badge = 2131427477;
        public static final int search_bar = 2131427476;
        public static final int search_button = 2131427478;
        public static final int search_cancel = 2131427888;
        public static final int search_close_btn = 2131427483;
        public static final int search_edit_frame = 2131427479;
        public static final int search_go_btn = 2131427485;
        public static final int search_mag_icon = 2131427480;
        public static final int search_plate = 2131427481;
        public static final int search_src_text = 2131427482;
        public static final int search_voice_btn = 2131427486;
        public static final int searchlayout = 2131427849;
        public static final int searchtext = 2131427851;
        public static final int second_panel = 2131427978;
        public static final int seek_bar = 2131428296;
        public static final int seek_bar_panel = 2131428298;
        public static final int select_dialog_listview = 2131427487;
        public static final int selected = 2131428042;
        public static final int selectlayout = 2131428188;
        public static final int setting_arrow_emui_autostart = 2131427644;
        public static final int setting_arrow_emui_protect = 2131427641;
        public static final int setting_arrow_meizu3_autostart = 2131427650;
        public static final int setting_arrow_meizu3_protect = 2131427647;
        public static final int setting_arrow_miui5 = 2131427635;
        public static final int setting_arrow_miui6 = 2131427638;
        public static final int settings_panel = 2131427979;
        public static final int settingswitch = 2131427918;
        public static final int sfPreview = 2131428193;
        public static final int share_icon = 2131428023;
        public static final int share_name = 2131428024;
        public static final int share_title = 2131427868;
        public static final int shere = 2131427759;
        public static final int shop_icon = 2131428025;
        public static final int shop_name = 2131428026;
        public static final int shortcut = 2131427466;
        public static final int showCustom = 2131427368;
        public static final int showHome = 2131427369;
        public static final int showTitle = 2131427370;
        public static final int single = 2131427435;
        public static final int snackbar_action = 2131427925;
        public static final int snackbar_text = 2131427924;
        public static final int snap = 2131427405;
        public static final int sp_screenshot_delay = 2131427857;
        public static final int sp_screenshot_dir = 2131427855;
        public static final int sp_screenshot_mode = 2131427854;
        public static final int sp_screenshot_sound_switcher = 2131427853;
        public static final int spacer = 2131427452;
        public static final int splashscreen = 2131428029;
        public static final int split_action_bar = 2131427332;
        public static final int square = 2131427421;
        public static final int src_atop = 2131427374;
        public static final int src_in = 2131427375;
        public static final int src_over = 2131427376;
        public static final int src_pic = 2131428191;
        public static final int start = 2131427399;
        public static final int status_bar_latest_event_content = 2131428258;
        public static final int submit_area = 2131427484;
        public static final int sui_common_title_text = 2131427968;
        public static final int sui_layout_common_title = 2131427966;
        public static final int tabMode = 2131427364;
        public static final int tab_layout = 2131428317;
        public static final int tab_theme_edit_layout = 2131428285;
        public static final int tab_theme_layout = 2131428235;
        public static final int text = 2131428264;
        public static final int text2 = 2131428263;
        public static final int textSpacerNoButtons = 2131427460;
        public static final int text_tip1 = 2131427574;
        public static final int text_tip2 = 2131427575;
        public static final int textView1 = 2131427931;
        public static final int textview = 2131427913;
        public static final int theme_0 = 2131427651;
        public static final int theme_1 = 2131427658;
        public static final int theme_2 = 2131427665;
        public static final int theme_3 = 2131427672;
        public static final int theme_4 = 2131427679;
        public static final int theme_5 = 2131427685;
        public static final int theme_6 = 2131427691;
        public static final int theme_7 = 2131427697;
        public static final int theme_8 = 2131427703;
        public static final int theme_download = 2131427712;
        public static final int theme_edit_viewpager = 2131428286;
        public static final int themeupdate_stop_dialog_text = 2131428319;
        public static final int themeupdatestop_cancel = 2131428321;
        public static final int themeupdatestop_ok = 2131428320;
        public static final int til_pwd = 2131427627;
        public static final int time = 2131428261;
        public static final int tip = 2131428328;
        public static final int tiplayout = 2131428327;
        public static final int title = 2131427450;
        public static final int title_template = 2131427455;
        public static final int titlelayout = 2131428287;
        public static final int titlelayout2 = 2131428334;
        public static final int toolbar = 2131427503;
        public static final int top = 2131427400;
        public static final int topPanel = 2131427454;
        public static final int topbar = 2131427749;
        public static final int topline = 2131428248;
        public static final int touch = 2131427415;
        public static final int tv = 2131428233;
        public static final int tv_action_double_click = 2131427615;
        public static final int tv_action_long_click = 2131427617;
        public static final int tv_action_one_click = 2131427613;
        public static final int tv_adid_message = 2131427945;
        public static final int tv_app_name_1 = 2131428073;
        public static final int tv_app_name_2 = 2131428077;
        public static final int tv_app_name_3 = 2131428081;
        public static final int tv_app_name_4 = 2131428085;
        public static final int tv_app_name_5 = 2131428089;
        public static final int tv_app_name_6 = 2131428094;
        public static final int tv_app_name_7 = 2131428099;
        public static final int tv_app_name_8 = 2131428104;
        public static final int tv_author_name = 2131428309;
        public static final int tv_authorhome = 2131428311;
        public static final int tv_auto_screen_desc = 2131428118;
        public static final int tv_current_version = 2131427491;
        public static final int tv_des = 2131427919;
        public static final int tv_desc = 2131427353;
        public static final int tv_download = 2131428312;
        public static final int tv_email = 2131427498;
        public static final int tv_error = 2131427973;
        public static final int tv_five_star_title = 2131427583;
        public static final int tv_floattip_text = 2131428215;
        public static final int tv_guesture_title = 2131427535;
        public static final int tv_guide_content = 2131427537;
        public static final int tv_guide_message_content = 2131427936;
        public static final int tv_guide_title = 2131427935;
        public static final int tv_info = 2131427349;
        public static final int tv_lockscreen_type = 2131427876;
        public static final int tv_main_panel_title = 2131427546;
        public static final int tv_message = 2131427952;
        public static final int tv_my_coins = 2131428018;
        public static final int tv_name = 2131427341;
        public static final int tv_no_custom_theme = 2131428240;
        public static final int tv_no_recent = 2131428229;
        public static final int tv_notification_app_title = 2131428180;
        public static final int tv_notification_enable_text = 2131428218;
        public static final int tv_price = 2131427718;
        public static final int tv_progress = 2131427974;
        public static final int tv_progress_info = 2131427350;
        public static final int tv_qq = 2131427500;
        public static final int tv_radio = 2131427965;
        public static final int tv_recent = 2131428227;
        public static final int tv_screen_timeout = 2131428121;
        public static final int tv_screencut_dir_dcim = 2131427840;
        public static final int tv_screencut_dir_et = 2131427843;
        public static final int tv_screencut_dir_image = 2131427837;
        public static final int tv_screenshot_dir = 2131427856;
        public static final int tv_search_hint = 2131428292;
        public static final int tv_setting_about = 2131427866;
        public static final int tv_setting_advanced = 2131427865;
        public static final int tv_setting_display = 2131427864;
        public static final int tv_setting_feedback = 2131427580;
        public static final int tv_setting_general = 2131427863;
        public static final int tv_setting_help = 2131427581;
        public static final int tv_setting_panel = 2131427860;
        public static final int tv_setting_panel_title = 2131427784;
        public static final int tv_setting_system = 2131427861;
        public static final int tv_show_noback_root_summary = 2131428146;
        public static final int tv_show_noback_root_title = 2131428145;
        public static final int tv_show_root_summary = 2131428150;
        public static final int tv_show_root_title = 2131428149;
        public static final int tv_skip_guide = 2131427531;
        public static final int tv_smart_hide_content = 2131427607;
        public static final int tv_smart_hide_title = 2131427606;
        public static final int tv_theme_download_progress = 2131428015;
        public static final int tv_theme_edit_title = 2131428288;
        public static final int tv_theme_name = 2131428308;
        public static final int tv_time = 2131427951;
        public static final int tv_title = 2131427528;
        public static final int tv_topbar_title = 2131427751;
        public static final int tv_unit = 2131427719;
        public static final int tv_update_title = 2131428322;
        public static final int tv_update_title2 = 2131428335;
        public static final int tv_version = 2131427497;
        public static final int tv_volumn_alarm = 2131428174;
        public static final int tv_volumn_media = 2131428172;
        public static final int tv_volumn_ringer = 2131428170;
        public static final int tv_volumn_voice_call = 2131428176;
        public static final int tv_website = 2131427499;
        public static final int txt_gold = 2131427714;
        public static final int untilRelease = 2131427418;
        public static final int up = 2131427329;
        public static final int update_content_scrollview = 2131428333;
        public static final int useLogo = 2131427371;
        public static final int user_content = 2131428038;
        public static final int user_error_flag = 2131428037;
        public static final int user_time = 2131428036;
        public static final int view = 2131427600;
        public static final int viewFlipper = 2131428339;
        public static final int view_offset_helper = 2131427337;
        public static final int wave = 2131427416;
        public static final int webview = 2131427852;
        public static final int welcome_page_group = 2131428340;
        public static final int welcome_view = 2131428338;
        public static final int withText = 2131427381;
        public static final int wrap_content = 2131427361;
        public static final int zipdialg_checkBox = 2131428348;
        public static final int zipdialoglayout = 2131428346;
        public static final int zipdialog_bt = 2131428350;
        public static final int zipdialog_cancel = 2131428349;
        public static final int zipdialog_description = 2131428347;
	}
	public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131361793;
        public static final int abc_config_activityShortDur = 2131361792;
        public static final int abc_max_action_buttons = 2131361796;
        public static final int cancel_button_image_alpha = 2131361795;
        public static final int default_pref_fade_max_value = 2131361798;
        public static final int default_pref_fling_delay = 2131361799;
        public static final int design_snackbar_text_max_lines = 2131361797;
        public static final int mainpanle_app_corner = 2131361802;
        public static final int mainpanle_button_ripple_duration = 2131361800;
        public static final int mainpanle_button_ripple_duration_quick = 2131361801;
        public static final int status_bar_notification_info_maxnum = 2131361794;
	}
	public static final class xml {
        public static final int accessibility_service_config = 2131034112;
        public static final int lock_screen_admin = 2131034113;				//锁屏
        public static final int nav_states = 2131034114;
	}
	//风格
	public static final class style {
        public static final int ListView = 2131558794;						//listView
        public static final int MMTheme_DataSheet = 2131558864;
        public static final int MainPanel_Icon = 2131558879;
        public static final int Material = 2131558726;
        public static final int Material_App = 2131558729;
        public static final int Material_App_BottomSheetDialog = 2131558793;
        public static final int Material_App_Dialog = 2131558773;
        public static final int Material_App_Dialog_DatePicker = 2131558787;
        public static final int Material_App_Dialog_DatePicker_Light = 2131558788;
        public static final int Material_App_Dialog_Light = 2131558774;
        public static final int Material_App_Dialog_Simple = 2131558777;
        public static final int Material_App_Dialog_Simple_Light = 2131558778;
        public static final int Material_App_Dialog_TimePicker = 2131558781;
        public static final int Material_App_Dialog_TimePicker_Light = 2131558782;
        public static final int Material_Drawable = 2131558727;
        public static final int Material_Drawable_CheckBox = 2131558756;
        public static final int Material_Drawable_CircularProgress = 2131558731;
        public static final int Material_Drawable_CircularProgress_Determinate = 2131558732;
        public static final int Material_Drawable_LinearProgress = 2131558733;
        public static final int Material_Drawable_LinearProgress_Buffer = 2131558736;
        public static final int Material_Drawable_LinearProgress_Determinate = 2131558734;
        public static final int Material_Drawable_LinearProgress_Query = 2131558735;
        public static final int Material_Drawable_NavigationDrawer = 2131558753;
        public static final int Material_Drawable_NavigationDrawerIcon = 2131558751;
        public static final int Material_Drawable_NavigationDrawerIcon_Light = 2131558752;
        public static final int Material_Drawable_NavigationDrawer_Light = 2131558754;
        public static final int Material_Drawable_RadioButton = 2131558755;
        public static final int Material_Drawable_Ripple = 2131558744;
        public static final int Material_Drawable_Ripple_Touch = 2131558745;
        public static final int Material_Drawable_Ripple_Touch_Light = 2131558747;
        public static final int Material_Drawable_Ripple_Touch_MatchView = 2131558746;
        public static final int Material_Drawable_Ripple_Touch_MatchView_Light = 2131558748;
        public static final int Material_Drawable_Ripple_Wave = 2131558749;
        public static final int Material_Drawable_Ripple_Wave_Light = 2131558750;
        public static final int Material_TextAppearance = 2131558730;
        public static final int Material_TextAppearance_SimpleDialog = 2131558775;
        public static final int Material_TextAppearance_SimpleDialog_Light = 2131558776;
        public static final int Material_Widget = 2131558728;
        public static final int Material_Widget_DatePicker = 2131558785;
        public static final int Material_Widget_DatePicker_Light = 2131558786;
        public static final int Material_Widget_EditText = 2131558789;
        public static final int Material_Widget_EditText_Light = 2131558790;
        public static final int Material_Widget_FloatingActionButton = 2131558764;
        public static final int Material_Widget_FloatingActionButton_Light = 2131558765;
        public static final int Material_Widget_FloatingActionButton_Mini = 2131558766;
        public static final int Material_Widget_FloatingActionButton_Mini_Light = 2131558767;
        public static final int Material_Widget_ProgressView = 2131558737;
        public static final int Material_Widget_ProgressView_Circular = 2131558738;
        public static final int Material_Widget_ProgressView_Circular_Determinate = 2131558739;
        public static final int Material_Widget_ProgressView_Linear = 2131558740;
        public static final int Material_Widget_ProgressView_Linear_Buffer = 2131558743;
        public static final int Material_Widget_ProgressView_Linear_Determinate = 2131558741;
        public static final int Material_Widget_ProgressView_Linear_Query = 2131558742;
        public static final int Material_Widget_Slider = 2131558758;
        public static final int Material_Widget_Slider_Discrete = 2131558759;
        public static final int Material_Widget_SnackBar = 2131558768;
        public static final int Material_Widget_SnackBar_Mobile = 2131558769;
        public static final int Material_Widget_SnackBar_Mobile_MultiLine = 2131558770;
        public static final int Material_Widget_SnackBar_Tablet = 2131558771;
        public static final int Material_Widget_SnackBar_Tablet_MultiLine = 2131558772;
        public static final int Material_Widget_Spinner = 2131558791;
        public static final int Material_Widget_Spinner_Light = 2131558792;
        public static final int Material_Widget_Switch = 2131558757;
        public static final int Material_Widget_TabPageIndicator = 2131558760;
        public static final int Material_Widget_TabPageIndicator_Fixed = 2131558762;
        public static final int Material_Widget_TabPageIndicator_Fixed_Light = 2131558763;
        public static final int Material_Widget_TabPageIndicator_Light = 2131558761;
        public static final int Material_Widget_TimePicker = 2131558779;
        public static final int Material_Widget_TimePicker_Light = 2131558780;
        public static final int Material_Widget_YearPicker = 2131558783;
        public static final int Material_Widget_YearPicker_Light = 2131558784;
        public static final int MyDialog = 2131558847;						//我的自定义对话框
        public static final int Navigation_Bar = 2131558832;
        public static final int NoDimDialog = 2131558881;
        public static final int NoticeDialog = 2131558848;
        public static final int PanelCamera_Theme = 2131558868;
        public static final int Platform_AppCompat = 2131558665;
        public static final int Platform_AppCompat_Light = 2131558666;
        public static final int Platform_ThemeOverlay_AppCompat = 2131558685;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131558687;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131558688;
        public static final int Platform_V11_AppCompat = 2131558693;
        public static final int Platform_V11_AppCompat_Light = 2131558694;
        public static final int Platform_V14_AppCompat = 2131558697;
        public static final int Platform_V14_AppCompat_Light = 2131558698;
        public static final int Platform_Widget_AppCompat_Spinner = 2131558548;
        public static final int PreviewDialog = 2131558865;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131558645;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131558638;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131558644;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131558641;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131558642;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131558643;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131558632;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131558633;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131558635;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131558636;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131558634;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131558637;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131558639;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131558640;
        public static final int SeekBarVolumn = 2131558822;
        public static final int Separator = 2131558795;
        public static final int SeparatorVertical = 2131558796;
        public static final int SeparatorVertical_White = 2131558797;
        public static final int Separator_Blue = 2131558830;
        public static final int Separator_Default = 2131558835;
        public static final int Separator_Default_350 = 2131558858;
        public static final int Separator_Holo = 2131558829;
        public static final int Separator_Light_Gray = 2131558801;
        public static final int Separator_Topbar = 2131558836;
        public static final int Side_Navigation_Item = 2131558833;
        public static final int Side_Navigation_Item_Text = 2131558834;
        public static final int Telphone = 2131558816;
        public static final int TextAppearanceDialogWindowTitle = 2131558802;
        public static final int TextAppearance_AppCompat = 2131558475;
        public static final int TextAppearance_AppCompat_Body1 = 2131558486;
        public static final int TextAppearance_AppCompat_Body2 = 2131558485;
        public static final int TextAppearance_AppCompat_Button = 2131558496;
        public static final int TextAppearance_AppCompat_Caption = 2131558487;
        public static final int TextAppearance_AppCompat_Display1 = 2131558479;
        public static final int TextAppearance_AppCompat_Display2 = 2131558478;
        public static final int TextAppearance_AppCompat_Display3 = 2131558477;
        public static final int TextAppearance_AppCompat_Display4 = 2131558476;
        public static final int TextAppearance_AppCompat_Headline = 2131558480;
        public static final int TextAppearance_AppCompat_Inverse = 2131558489;
        public static final int TextAppearance_AppCompat_Large = 2131558490;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131558491;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131558505;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131558504;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131558443;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131558444;
        public static final int TextAppearance_AppCompat_Medium = 2131558492;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131558493;
        public static final int TextAppearance_AppCompat_Menu = 2131558488;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131558446;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131558445;
        public static final int TextAppearance_AppCompat_Small = 2131558494;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131558495;
        public static final int TextAppearance_AppCompat_Subhead = 2131558483;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131558484;
        public static final int TextAppearance_AppCompat_Title = 2131558481;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131558482;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131558421;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131558405;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131558407;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131558404;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131558406;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131558424;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131558508;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131558423;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131558507;
        public static final int TextAppearance_AppCompat_Widget_Button = 2131558497;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131558498;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131558425;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131558441;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131558442;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131558499;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131558500;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131558721;
        public static final int TextAppearance_Design_Counter = 2131558714;
        public static final int TextAppearance_Design_Counter_Overflow = 2131558715;
        public static final int TextAppearance_Design_Error = 2131558713;
        public static final int TextAppearance_Design_Hint = 2131558712;
        public static final int TextAppearance_Design_Snackbar_Message = 2131558716;
        public static final int TextAppearance_Design_Tab = 2131558710;
        public static final int TextAppearance_StatusBar_EventContent = 2131558519;
        public static final int TextAppearance_StatusBar_EventContent_Info = 2131558522;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131558521;
        public static final int TextAppearance_StatusBar_EventContent_Time = 2131558523;
        public static final int TextAppearance_StatusBar_EventContent_Title = 2131558520;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131558433;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131558472;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131558471;
        public static final int TextSettingItemContent = 2131558827;
        public static final int TextSettingItemContent350 = 2131558855;
        public static final int TextSettingItemTitle = 2131558826;
        public static final int TextSettingItemTitle18sp = 2131558856;
        public static final int TextSettingItemTitle350 = 2131558854;
        public static final int TextSettingSection = 2131558825;
        public static final int TextView_Normal_Black = 2131558799;			//TextView_Black
        public static final int TextView_Normal_Blue = 2131558798;			//TextView
        public static final int TextView_Normal_Gray = 2131558800;			//TextView_Gray
        public static final int Text_Main_Default = 2131558840;
        public static final int Text_Navigation_Title = 2131558831;
        public static final int ThemeOverlay_AppCompat = 2131558660;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131558663;
        public static final int ThemeOverlay_AppCompat_Dark = 2131558662;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131558664;
        public static final int ThemeOverlay_AppCompat_Light = 2131558661;
        public static final int Theme_AppCompat = 2131558646;
        public static final int Theme_AppCompat_CompactMenu = 2131558659;
        public static final int Theme_AppCompat_Dialog = 2131558653;
        public static final int Theme_AppCompat_DialogWhenLarge = 2131558651;
        public static final int Theme_AppCompat_Dialog_Alert = 2131558655;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131558657;
        public static final int Theme_AppCompat_Light = 2131558647;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131558648;
        public static final int Theme_AppCompat_Light_Dialog = 2131558654;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131558652;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131558656;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131558658;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131558650;
        public static final int Theme_AppCompat_NoActionBar = 2131558649;
        public static final int Theme_CustomAlertDialog = 2131558808;
        public static final int Theme_Image = 2131558818;
        public static final int Theme_Text = 2131558819;
        public static final int Widget_AppCompat_ActionBar = 2131558400;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131558402;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131558413;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131558417;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131558415;
        public static final int Widget_AppCompat_ActionButton = 2131558410;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131558411;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131558412;
        public static final int Widget_AppCompat_ActionMode = 2131558422;
        public static final int Widget_AppCompat_ActivityChooserView = 2131558448;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131558447;
        public static final int Widget_AppCompat_Button = 2131558456;
        public static final int Widget_AppCompat_ButtonBar = 2131558462;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131558463;
        public static final int Widget_AppCompat_Button_Borderless = 2131558458;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131558459;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131558460;
        public static final int Widget_AppCompat_Button_Colored = 2131558461;
        public static final int Widget_AppCompat_Button_Small = 2131558457;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131558453;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131558454;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131558452;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131558418;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131558430;
        public static final int Widget_AppCompat_EditText = 2131558451;
        public static final int Widget_AppCompat_ImageButton = 2131558464;
        public static final int Widget_AppCompat_Light_ActionBar = 2131558401;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131558403;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131558501;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131558414;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131558502;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131558419;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131558420;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131558416;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131558503;
        public static final int Widget_AppCompat_Light_ActionButton = 2131558511;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131558513;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131558512;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131558506;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131558518;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131558517;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131558509;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131558516;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131558515;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131558438;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131558436;
        public static final int Widget_AppCompat_Light_SearchView = 2131558510;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131558514;
        public static final int Widget_AppCompat_ListPopupWindow = 2131558434;
        public static final int Widget_AppCompat_ListView = 2131558431;
        public static final int Widget_AppCompat_ListView_DropDown = 2131558432;
        public static final int Widget_AppCompat_ListView_Menu = 2131558439;
        public static final int Widget_AppCompat_PopupMenu = 2131558437;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131558435;
        public static final int Widget_AppCompat_PopupWindow = 2131558440;
        public static final int Widget_AppCompat_ProgressBar = 2131558409;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131558408;
        public static final int Widget_AppCompat_RatingBar = 2131558455;
        public static final int Widget_AppCompat_SearchView = 2131558449;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131558450;
        public static final int Widget_AppCompat_SeekBar = 2131558468;
        public static final int Widget_AppCompat_Spinner = 2131558426;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131558428;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131558429;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131558427;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131558465;
        public static final int Widget_AppCompat_Toolbar = 2131558469;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131558470;
        public static final int Widget_Design_AppBarLayout = 2131558719;
        public static final int Widget_Design_CollapsingToolbar = 2131558718;
        public static final int Widget_Design_CoordinatorLayout = 2131558720;
        public static final int Widget_Design_FloatingActionButton = 2131558705;
        public static final int Widget_Design_NavigationView = 2131558707;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 2131558706;
        public static final int Widget_Design_Snackbar = 2131558717;
        public static final int Widget_Design_TabLayout = 2131558708;
        public static final int Widget_Design_TextInputLayout = 2131558711;
        public static final int Widget_GifMoviewView = 2131558888;
        public static final int activityTheme = 2131558861;
        public static final int dialogWindowAnim = 2131558850;
        public static final int favorUIAppBtnDelete = 2131558876;
        public static final int favorUIAppName = 2131558875;
        public static final int favorUIIcon = 2131558874;
        public static final int favorUILevel01 = 2131558871;
        public static final int favorUILevel01_nobackground = 2131558872;
        public static final int favorUILevel02 = 2131558873;
        public static final int help_title = 2131558859;
        public static final int mainPanelBtnDelete = 2131558884;
        public static final int mainPanelLebel = 2131558885;
        public static final int mainPanelLevel = 2131558883;
        public static final int mainPanel_icon_theme_panel = 2131558880;
        public static final int maindialogWindowAnim = 2131558851;
        public static final int settingUIAppBtnDelete = 2131558877;
        public static final int sui_progressbar = 2131558867;
	}
}
