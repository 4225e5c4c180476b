package com.calbevex.easytouch;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.calbevex.assistivetouch.adapter.MainPanelAdapter;
import com.calbevex.assistivetouch.bean.EasyTouchMessage;
import com.calbevex.assistivetouch.bean.LayoutItem;
import com.calbevex.assistivetouch.bean.SettingItem;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.Haptics;
import com.calbevex.assistivetouch.helper.ScreenSizeUtils;
import com.calbevex.assistivetouch.messagenotification.ui.NotificationPopup;
import com.calbevex.assistivetouch.recenttask.RecentTaskWindow;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.CleanMasterAnimNewView;
import com.calbevex.assistivetouch.ui.CleanSuccessDialog;
import com.calbevex.assistivetouch.ui.FloatImageButton;
import com.calbevex.assistivetouch.ui.LongPressPanelGuildDialog;
import com.calbevex.assistivetouch.ui.ViewPager;
import com.calbevex.simpletools.common.pref.LocalPref;
import com.calbevex.simpletools.common.PreferenceUtil;
import com.calbevex.assistivetouch.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 1. 浮动球的参数修改设置
 * 2. 面板控制
 */
public class EasyTouchService extends Service implements SurfaceHolder.Callback, View.OnClickListener, View.OnLongClickListener {
	
	public static List<EasyTouchMessage> messages = new ArrayList<EasyTouchMessage>();
	public EasyTouchMessage selectedMessage;
	public static int currentMode = -1;
	public static final String ACTION_ANIMATION_SETTING_CHANGED = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ANIMATION_SETTING_CHANGED";
	public static final String ACTION_APP_LAUNCHER_CHANGED = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".APP_LAUNCHER_CHANGED";
	public static final String ACTION_OPEN_TOUCH = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_TOUCH";
	public static final String ACTION_ADD_ICON = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_ADD_ICON";
	public static final String ACTION_SHOW_FLOATBUTTON = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".SHOW_FLOATBUTTON";
	public static final String ACTION_OPEN_MINI_CAMERA = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_MINI_CAMERA";
	public static final String ACTION_OPEN_FLOAT_DIALOG = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".OPEN_FLOAT_DIALOG";
	/**
	 * 更新主面板的广播。
	 */
	public static final String ACTION_EDIT_MAIN_PANEL_ITEM = "com.calbevex.assistivetouch." + EasyTouchService.class.getName() + ".ACTION_EDIT_MAIN_PANEL_ITEM";
	private static LocalPref fileCache = null;
	
	public DeviceSettings settingsHelper;
	
	public View mainPanelView;
	public View hiddenPanelView;
	public CleanMasterAnimNewView animNewView;
	public ViewPager viewPager;
	public MainPanelAdapter panelAdapter;
	LongPressPanelGuildDialog longPressGuideDialog;
	Notification notification;
	AppLauncherPanel pendingTask;
	RecentTaskWindow appLauncherManager;
	private AbsoluteLayout.LayoutParams savedLayoutParams;
	private int savedOrientation;
	long cleanedBytes;
	int offsetX;
	int offsetY;
	private int lastOrientation;
	NotificationPopup messagePanel;
	ThemeManager resourceHelper;
	ViewGroup easyTouchLayout;
	FloatImageButton floatButton;
	public int margin;
	
	public HashMap<Integer,ArrayList<LayoutItem>> panelItemsById= new HashMap<Integer, ArrayList<LayoutItem>>();
	
	/**处于编辑模式。*/
	public boolean inEditMode = false;
	
	/**页面是否已经初始化*/
	boolean panelInitialized = false;
	public Handler handler=new PanelHandler(this);
	
	/**判断是否是打开第一次子面板*/
	boolean firstRun = true;
	/**锁定操作*/
	boolean actionsLocked = false;
	
	/**
	 * 切换自定义面板的编辑模式
	 * @param forceInCustomPanel 是否处在编辑中
	 */
	public final void refreshCustomPanel(boolean forceInCustomPanel) {
		// Only on the first opening, the stored value is raised to at least 3. A value that is
		// already 3 or more is left as it is.
		if(firstRun) {
			int lastTime = PreferenceUtil.getInt("selected_second_panel_v450", 0);
			if(lastTime<3) PreferenceUtil.putInt("selected_second_panel_v450", 3);
		}
		
		if (forceInCustomPanel) {
			Haptics.vibrate(this);
		}
		
		ThemeManager.getInstance();
		panelAdapter.editMode = forceInCustomPanel;
		
		ArrayList<LayoutItem> items = panelItemsById.get(R.id.lay_main_custom);
		if(items!=null){
			refreshFavorItems(items, forceInCustomPanel);
			
			// In edit mode, when the first page has no buttons, the pager jumps to page 2 so there
			// is something to edit. The false argument skips the scroll animation.
			if(forceInCustomPanel&&panelAdapter.hasEmptyFirstPanel) 
				//第一个页面没有按钮时, 跳到第二页
				viewPager.setCurrentItem(1, false);
		}
	}
	 
	public final void resumeCleaner() {
    	handler.postDelayed(new CancelAndHideRunnable(this), 0);
    }
	 
	//update the setting items and their delete buttons
    public final void updateSettingPanel(boolean forceEdit) {
    	if(firstRun) {
			int lastTime = PreferenceUtil.getInt("selected_second_panel_v450", 0);
			if(lastTime<3) PreferenceUtil.putInt("selected_second_panel_v450", 3);
		}
    	
    	if(forceEdit&&!panelInitialized) 
    		Haptics.vibrate(this);
    	
    	View view=mainPanelView.findViewById(R.id.rl_btn_back_setting);
		if(forceEdit)
			view.setBackgroundDrawable(null);
		int idnumber = 0;
		View rlSetItem;
		boolean showAppLauncherNull = true;
		// Only items whose tag is a SettingItem are updated. Type 0 marks an empty slot, which
		// shows a placeholder in edit mode and is hidden otherwise.
		for(LayoutItem layoutItem: panelItemsById.get(R.id.lay_setting)){
			Object userData=layoutItem.view.getTag();
			if(userData instanceof SettingItem){
				SettingItem setting = (SettingItem) userData;
				rlSetItem = layoutItem.view;
				idnumber = getSettingIndex(layoutItem.id);
				
				// The text and delete views are looked up by name from the setting index, for
				// example "btn_setting_2". This works only if layout ids with those names exist.
				int textViewID=getResources().getIdentifier("btn_setting_"+idnumber, "id", getPackageName());
				TextView tv_up = (TextView) layoutItem.view.findViewById(textViewID);
				int ivID=getResources().getIdentifier("btn_set_delete_"+idnumber, "id", getPackageName());
				ImageView ivDelete = (ImageView) rlSetItem.findViewById(ivID);
				if(setting.type==0){
					tv_up.setText("");
					resourceHelper.setTextViewDrawable(tv_up, getApplicationContext(), "drawable", "selector_ic_favor_null");
					tv_up.setVisibility(forceEdit?View.VISIBLE:View.GONE);
					if(forceEdit){
						rlSetItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));
					}else{
						rlSetItem.setBackgroundDrawable(null);
					}
						
				}else{
					ivDelete.setVisibility(forceEdit?View.VISIBLE:View.GONE);
					if(forceEdit) ivDelete.setOnClickListener(this);
					if(forceEdit) {
						//在编辑模式, 无背景, 显示删除按钮.
						rlSetItem.setBackgroundDrawable(null);
					}else
						rlSetItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.ripple_rectangle));	
					showAppLauncherNull = false;
				}
		
				rlSetItem.setClickable(true);
				rlSetItem.setOnClickListener(this);
			}
		}
    	 
		inEditMode = forceEdit;
		
		// The empty-panel hint is shown only outside edit mode, and only when no slot holds a real
		// setting.
		if(!forceEdit) {
			showSettingNullPanel(showAppLauncherNull);
		} else {
			showSettingNullPanel(false);
		}
    }
    
    public final void hideFloatButton() {
    	if(floatButton!=null)
    		floatButton.setVisibility(View.GONE);
    }
    
    /**转入通知栏*/
    public final void hideToNotificationBar() {
    	ensurePanelShown();
		postNotification(10001,notification);
		PreferenceUtil.putBoolean("hide_to_notification_bar", false);
	}
    
    /**重建悬浮按钮与主面板*/
    public final void recreateViews(){
    	// The old button window is removed before showFloatButton, because that method builds a
    	// new button only when floatButton is null.
    	WindowManager wm=(WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    	
    	if(floatButton!=null){
    		wm.removeView(floatButton);
    		floatButton=null;
    	}
    	showFloatButton();
    	//恢复主面板view内容
    	if(mainPanelView!=null){
    		// Themes at version 12 or below get the panel_bg drawable only when the theme is this
    		// app's own package. Other old themes get a transparent background.
    		if(ThemeManager.readVersionInfo(ThemeManager.getCurrentThemePackage(getApplicationContext()))<=12)
    		{
    			if(!getPackageName().equals(ThemeManager.getCurrentThemePackage(getApplicationContext())))
    				mainPanelView.setBackgroundResource(R.color.transparent);
    			else
    				resourceHelper.setViewBackground(mainPanelView, getApplicationContext(), "drawable-hdpi", "panel_bg");
    		}else
    			resourceHelper.setViewBackground(mainPanelView, getApplicationContext(), "drawable-hdpi", "panel_bg");
    		
    		resourceHelper.setViewBackground(hiddenPanelView, getApplicationContext(), "drawable-hdpi", "bg_touch");
    		mainPanelView.invalidate();
    		
    		startLoadTask();
    		
    		panelAdapter = new MainPanelAdapter(this);
	    	viewPager.setAdapter(panelAdapter);
	    	viewPager.invalidate();
    	}
    	
    	if(messagePanel!=null){
    		messagePanel.removePopupView();
    		messagePanel=null;
    	}
    	if(animNewView!=null) animNewView.refreshImages();
    }
    
    
    /**显示float button*/
    public final void showFloatButton() {
    	if(floatButton==null){
    		
	    	WindowManager wm=(WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	    	DeviceSettings.getInstance();
	    	WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	    	// The window type and flags depend on the device settings. The alternate IME flag is
	    	// applied only with the 2003 type.
	    	if(DeviceSettings.isSystemErrorWindowEnabled())
	    		lp.type = 2010;
	    	else
	    		lp.type = 2003;
	    	DeviceSettings.getInstance();
	    	// 40 = FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL, 131112 additionally sets FLAG_ALT_FOCUSABLE_IM
	    	if(DeviceSettings.isAltFocusableImEnabled()&&lp.type==2003)
	    		lp.flags = 131112;
	    	else
	    		lp.flags = 40;
			floatButton= new FloatImageButton(this, wm);
			floatButton.setHomeListener(new ServiceActionCallback(this));
			
			// The button size is half the base dimension plus the user's size setting. The window
			// adds a dot margin on each side for the red dot.
			int dimension = getResources().getDimensionPixelSize(R.dimen.size_float_button)/2;
			dimension +=DeviceSettings.getFloatButtonSize(this);
			lp.width=floatButton.getDotMargin()*2+dimension;
			lp.height=floatButton.getDotMargin()*2+dimension;
			lp.format = PixelFormat.TRANSLUCENT;
			lp.gravity=Gravity.TOP | Gravity.LEFT;
			lp.windowAnimations = android.R.style.Animation_Toast;
			
			int lastXCoord = PreferenceUtil.getInt("float_button_x", -1);
			int lastYCoord = PreferenceUtil.getInt("float_button_y", -1);
			
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);
			// The -1/-1 pair means nothing was saved yet. The default spot is the right edge, a
			// little above the vertical middle.
			if(lastXCoord==-1&&lastYCoord==-1){
				lastXCoord = metrics.widthPixels-dimension;
				lastYCoord = metrics.heightPixels/2 -dimension;
			}
			
			// A saved position can come from another orientation or screen size, so it is clamped
			// to the visible area before use.
			int maxX = metrics.widthPixels - dimension - floatButton.getEdgeMargin();
			int maxY = metrics.heightPixels - dimension - floatButton.getEdgeMargin() - floatButton.getTopOffset();
			if (lastXCoord<floatButton.getEdgeMargin()) {
				lastXCoord = (floatButton.getEdgeMargin());
			}else if (lastXCoord>maxX) {
				lastXCoord = (maxX);
			}
			if (lastYCoord < floatButton.getEdgeMargin()) {
				lastYCoord = floatButton.getEdgeMargin();
			}else if (lastYCoord>maxY) {
				lastYCoord = maxY;
			}
			
			// A second clamp on y keeps a dot margin above the button and two dot margins below
			// maxY. It runs after the edge clamp, so a short screen can push y above maxY.
			if(lastYCoord<floatButton.getDotMargin()){
				lastYCoord = floatButton.getDotMargin();
			}else if(lastYCoord>maxY - floatButton.getDotMargin() * 2){
				lastYCoord = maxY - floatButton.getDotMargin() * 2 ;
			}
			lp.x = lastXCoord;
			lp.y = lastYCoord;
			
			resourceHelper.setImageBackgroundAt(floatButton.getButton(), 
					getApplicationContext(),
					"drawable",
					"selector_btn_assistive", 0);
			
			floatButton.setDragListener(new ModeCallbackHolder(this));
			floatButton.setTouchCallback(new VibrateCallback(this,this));
			floatButton.setMoveListener(new ServiceSecondModeCallback(this));
			wm.addView(floatButton, lp);
    	}else {
			resourceHelper.setImageBackgroundAt(floatButton.getButton(), 
					getApplicationContext(),
					"drawable",
					"selector_btn_assistive", 0);
    		floatButton.setVisibility(View.VISIBLE);
    	}
    	floatButton.setRedDotVisible(selectedMessage!=null);
    	
		scheduleAutoHide();
    }
    
    /**
     * Any pending message 8 is removed first, so every call restarts the full 5 second timer
     * instead of adding a second one.
     */
    public final void scheduleAutoHide() {
    	handler.removeMessages(8);
    	handler.postDelayed(new ButtonAlphaRunnable(this), 10);
    	handler.sendEmptyMessageDelayed(8, 5000);
	}
	
 	/**隐藏浮动布局, 并显示清理结果*/
	protected final void showCleanResult() {
		easyTouchLayout.setVisibility(View.GONE);
		mainPanelView.setVisibility(View.VISIBLE);
		actionsLocked = false;
		// When the cleaned amount is 0 or less, a failure message is shown instead of the size.
		String text = cleanedBytes>0
				? getString(R.string.cleaned_ram_n, Formatter.formatFileSize(getApplicationContext(), cleanedBytes))
				: getString(R.string.error_clean_memory_cleanly);
		CleanSuccessDialog dialog = new CleanSuccessDialog(getApplicationContext(), text);
		dialog.show();
	}

	/**Just update Data*/
	public final void refreshPanelAdapter() {
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.invalidate();
	}

	/**显示主面板*/
	public final void ensurePanelShown() {
		if(easyTouchLayout==null){
			easyTouchLayout = (ViewGroup) LayoutInflater
					.from(getApplicationContext())
					.inflate(R.layout.layout_easytouch, null);
		}
		
		// Opening the panel when it is already visible does nothing. Otherwise the float button is
		// made visible first, and the panel is shown after 200 ms.
		if(easyTouchLayout.getVisibility()!= View.VISIBLE){
			if(floatButton==null || floatButton.getVisibility()!=View.VISIBLE) {
				showFloatButton();
			}
			
			handler.postDelayed(new ShowPanelRunnable(this), 200);
		}
	}
	
	public final void sendForceShowBroadcast() {
    	Intent intent = new Intent();
    	intent.setAction(ACTION_SHOW_FLOATBUTTON);
    	intent.putExtra("force_show", 1);
    	sendBroadcast(intent);
	}
	
	public final boolean isScreenLightActive() {
		try {
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); 
	
			int n=1;
			 List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(n);
				// Only the top task is checked. Any failure, such as an empty list, is treated as
				// not active.
				if(taskInfo.get(0).topActivity.getClassName().equals("com.calbevex.easytouch.ScreenLightActivity"))
					return true;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 按命令返回Binder
	 */
 	@Override
	public IBinder onBind(Intent intent) {
		// Only command 0 returns a binder, the shared LocalPref, which is created once and kept
		// for the life of the process. Any other command returns null.
		int commond = intent.getIntExtra("com.calbevex.assistivetouch", -1);
		switch (commond) {
			case 0:
				if(fileCache==null) fileCache=new LocalPref(getApplicationContext().getFilesDir().getAbsolutePath());
				return fileCache;
			default:
				break;
		}
		return null;
	}
 	
	@Override
	public void onClick(View v) {
		// Each click restarts the 30 second timer for message 15.
		handler.removeMessages(15);
		handler.sendEmptyMessageDelayed(15,1000*30);
		// From API 21 on, click handling is delayed by 230 ms, likely to let the ripple effect
		// play first.
		if(Build.VERSION.SDK_INT<21)handleViewClick(v);
		else handler.postDelayed(new ViewRefreshTask(this, v), 230);
	}

	/**屏幕旋转*/
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// Whether the app launcher panel was open is read before the rotation is handled, so it
		// can be brought back afterwards. The value -1 means there was no panel.
		int appLauncherVisibility = -1;
		if(useRecentTaskWindow()){
			if(appLauncherManager!=null){
				appLauncherVisibility = appLauncherManager.getPanelVisibility();
			}
		}else{
			if(pendingTask!=null)
				appLauncherVisibility = pendingTask.getPanelVisibility();
		}
		
		// The on-screen position is read before super.onConfigurationChanged, while it still holds
		// the coordinates from the old orientation.
		if(floatButton!=null){
			int[] xy = new int[2];
			floatButton.getLocationOnScreen(xy);
			floatButton.dragX = xy[0];
			floatButton.dragY = xy[1];
		}
		
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation ;
		
		if(floatButton!=null){
			if(floatButton.getOrientation()!=orientation){
				floatButton.setOrientation(orientation);
				floatButton.snapToEdge();
			}
		}
		
		if(messagePanel!=null&&messagePanel.isPopupShowing()) messagePanel.hidePopup(true);
				
		// The panel is placed again only when the orientation really changed. Other configuration
		// changes leave it where it is.
		if(lastOrientation!=orientation){
			lastOrientation=orientation;
			
			if(appLauncherVisibility ==View.VISIBLE){
				useRecentTaskWindow();
				resumeCleaner();
			}
			
			if(easyTouchLayout!=null && easyTouchLayout.getVisibility() == View.VISIBLE){
				DeviceSettings.getInstance();
				boolean smartDisplacement = PreferenceUtil.getBoolean("smart_displacement", false);
				AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mainPanelView.getLayoutParams();
				int[] screenSize = ScreenSizeUtils.getScreenSize(getApplicationContext());
				int width = lp.width;
				int dialogHeight = getResources().getDimensionPixelSize(R.dimen.size_dialog);
				int statusBarHeight = Resources.getSystem().getDimensionPixelSize(
                Resources.getSystem().getIdentifier("status_bar_height","dimen","android"));
				int x,y;
				if(smartDisplacement){
					if(savedLayoutParams!=null){
						if(savedOrientation==orientation){
							x = savedLayoutParams.x;
							y = savedLayoutParams.y;
						}else{
							if(orientation == Configuration.ORIENTATION_PORTRAIT){
								// Converting saved coordinates into portrait: y is scaled by
								// height/width and x by width/height, so a point keeps its
								// relative place. With a 1920x1080 screen, a saved y of 540
								// becomes 540*1080/1920 = 303.
								y = (int) (savedLayoutParams.y*((float)screenSize[1])/screenSize[0]);
								x = (int) (savedLayoutParams.x*((float)screenSize[0])/screenSize[1]);
							}else{
								// Going into landscape, the saved x and y are swapped, and y is
								// mirrored against screenSize[0], so the position turns with the
								// screen instead of being scaled.
								x = savedLayoutParams.y;
								y = screenSize[0]- savedLayoutParams.x;
							}
						}
					}else{
						x = (screenSize[0] - width)/2;
						y = (screenSize[1] - width)/2;
					}
				}else{
					x = (screenSize[0] - width)/2;
					y = (screenSize[1] - width)/2;
				}
				// Clamp the panel inside the screen, allowing for the offsets and the margin. The
				// bottom check also leaves out the status bar height, so the panel never sits
				// under the status bar.
				if(x - margin < 0 - offsetX) x = 0 - offsetX + margin;
				if(x + dialogHeight + margin >= screenSize[0]) x = screenSize[0] - dialogHeight- offsetX - margin;
				if(y - margin < 0 - offsetY) y = 0 - offsetY + margin;
				if(y + dialogHeight + margin >= screenSize[1]  - statusBarHeight) y = screenSize[1] - dialogHeight - statusBarHeight - offsetY - margin;
				lp.x = x;
				lp.y = y;
				mainPanelView.setLayoutParams(lp);
				
				if(longPressGuideDialog!=null){
					longPressGuideDialog.setPosition(x+offsetX, y+offsetY);
					longPressGuideDialog.updateLayout(newConfig);
				}
			}
		}
	}
	
}
